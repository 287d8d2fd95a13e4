package app.folder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.util.List;

import app.frame.OptionsPopupView;
import app.model.AppInfo;
import app.util.AppLauncherUtils;
import app.util.ButtonConfig;
import app.util.IconClickListener;
import iconfactory.IconViewFactory;
import iconview.BaseIconView;

/**
 * The grid of a folder's apps in the folder overlay. A tap starts the app; a long press opens,
 * over the folder, a card with the app's name and two rows: remove it from the folder and app
 * info. That card is the overlay's folderView, so back or a tap beside it closes only the card.
 */
public final class AppGridAdapter extends RecyclerView.Adapter {
    public List<AppInfo> apps;
    public final ButtonConfig config;
    /** Horizontal margin on each side of a cell, in pixels. */
    public final int spacing;
    /** The folder's icon on the home page. */
    public final BaseIconView folderIcon;
    public final RelativeLayout rootLayout;
    public final FolderOverlay owner;

    public AppGridAdapter(List<AppInfo> apps, ButtonConfig config, int spacing, BaseIconView folderIcon,
                          RelativeLayout rootLayout, FolderOverlay owner) {
        this.apps = apps;
        this.config = config;
        this.spacing = spacing;
        this.folderIcon = folderIcon;
        this.rootLayout = rootLayout;
        this.owner = owner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each cell is a new icon view in the launcher's current icon style, sized by config.
        BaseIconView appView = IconViewFactory.createIconView(Launcher.instance, this.config, Launcher.instance.iconStyle);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(this.config.width, this.config.height);
        // Both sides get the margin, so neighbouring cells sit 2 * spacing apart.
        params.setMargins(this.spacing, 0, this.spacing, 0);
        appView.setLayoutParams(params);
        return new FolderAppHolder(appView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderAppHolder appHolder = (FolderAppHolder) holder;
        // The guard skips a stale or out-of-range position and a null list. The recycled view then
        // keeps the app it showed before.
        int adapterPosition = appHolder.getAdapterPosition();
        if (this.apps != null && adapterPosition >= 0 && adapterPosition < this.apps.size()) {
            appHolder.appView.setConfiguredApp(this.apps.get(adapterPosition));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid.
        return this.apps == null ? 0 : this.apps.size();
    }

    /**
     * Shows the card for one app of the folder over the overlay and makes it the overlay's
     * folderView.
     */
    public final void showAppOptions(BaseIconView appView) {
        Launcher launcher = Launcher.instance;
        // The system bars take the backdrop colour, D9 black, about 85% opaque.
        AppLauncherUtils.setStatusAndNavColor("D9000000", "D9000000");
        int padding = launcher.screenWidth / 40;
        // Same proportions as the other option cards: 900 wide on a 1080 screen, rows 720 by 128.
        int cardWidth = launcher.screenWidth - launcher.screenWidth / 6;
        // On a 1080 screen the padding is 27 and the card is 675 high.
        int cardHeight = cardWidth * 75 / 100;
        int itemWidth = cardWidth - cardWidth / 5;
        int itemHeight = cardWidth / 7;

        RelativeLayout options = new RelativeLayout(launcher);
        options.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        options.setBackgroundColor(Color.parseColor("#D9000000"));
        // A tap beside the card closes the card; the folder stays open.
        options.setOnClickListener(new CloseFolderListener(this.owner));

        OptionsPopupView card = new OptionsPopupView(launcher, cardWidth, cardHeight, launcher.getThemeColor());
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
        cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        card.setLayoutParams(cardParams);
        card.setBackgroundColor(Color.TRANSPARENT);
        // Clickable so that taps on the card do not reach the closing backdrop.
        card.setClickable(true);
        options.addView(card);

        TextView label = new TextView(launcher);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(-1, -2);
        labelParams.setMargins(padding, padding * 2, padding, padding);
        label.setLayoutParams(labelParams);
        label.setGravity(Gravity.CENTER);
        // Non-null here because onLongClick only calls this for a cell with an app.
        label.setText(appView.getConfiguredApp().getLabel());
        AppLauncherUtils.styleText(label, 16, launcher.getFontSize(), "FFFFFF", launcher.getTypeface(), Typeface.BOLD);
        card.addView(label);

        LinearLayout removeItem = this.owner.createMenuItem(launcher, padding, cardWidth, itemWidth, itemHeight,
                R.drawable.ic_delete, launcher.getString(R.string.remove_from_folder));
        // With a 675 card and 128 rows, the remove row's top is at 171.1 and the info row's top is
        // at 388.7, leaving a 89.6 px gap between the rows.
        removeItem.setY(cardHeight / 2.0f - itemHeight * 1.3f);
        removeItem.setOnClickListener(new RemoveAppListener(this.owner, appView, this.folderIcon));
        card.addView(removeItem);

        LinearLayout infoItem = this.owner.createMenuItem(launcher, padding, cardWidth, itemWidth, itemHeight,
                R.drawable.ic_appinfo, launcher.getString(R.string.appInfo));
        infoItem.setY(cardHeight / 2.0f + itemHeight * 0.4f);
        infoItem.setOnClickListener(new ConfigureClickListener(appView));
        card.addView(infoItem);

        // Kept as the owner's folderView so that the card can be taken down again. It is added
        // last, so it is drawn over the folder grid.
        this.owner.folderView = options;
        this.rootLayout.addView(options);
    }

    public final class FolderAppHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        public final BaseIconView appView;

        public FolderAppHolder(BaseIconView appView) {
            super(appView);
            this.appView = appView;
            appView.setOnClickListener(this);
            appView.setOnLongClickListener(this);
        }

        /**
         * Closes the folder, then starts the app as a tap on its home icon does (through the app
         * lock).
         */
        @Override
        public void onClick(View view) {
            // An empty cell ignores taps.
            if (this.appView.getConfiguredApp() == null) {
                return;
            }
            AppLauncherUtils.clearToHome();
            new IconClickListener().onClick(this.appView);
        }

        @Override
        public boolean onLongClick(View view) {
            if (this.appView.getConfiguredApp() != null) {
                showAppOptions(this.appView);
            }
            // Returns true even for an empty cell, so the long press is consumed and no click
            // follows it.
            return true;
        }
    }
}
