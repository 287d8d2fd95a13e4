/*
 * Shows a checklist of apps, where each row pairs an icon view with a tinted check box, and
 * tapping anywhere on the row flips both the box and the checked flag of the matching AppInfo in
 * the shared list. onBindViewHolder copies the row's position, label, package, activity and
 * checked state into view tags. CheckHolder.onClick reads those tags back, so a row must have been
 * bound before a tap on it can change anything.
 */
package app.appselect;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.about.KeyboardListLayout;
import iconfactory.IconViewFactory;
import iconview.BaseIconView;
import app.model.AppInfo;
import app.util.ButtonConfig;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.util.List;

public final class AppSelectAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<AppInfo> apps;
    public final int width;
    /**
     * Hex colour without the leading '#', taken from the theme; onCreateViewHolder adds the '#'
     * before parsing it.
     */
    public final String accentColor;
    public final String colorHex;
    public final ButtonConfig theme;

    public AppSelectAdapter(Context context, List apps, int width, ButtonConfig theme, String colorHex) {
        this.context = context;
        this.apps = apps;
        this.width = width;
        this.theme = theme;
        this.colorHex = colorHex;
        this.accentColor = theme.color;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckHolder vh = (CheckHolder) holder;
        // The holder's adapter position is used, and binding is skipped when it is -1 (no
        // position) or past the end of the list.
        int adapterPos = vh.getAdapterPosition();
        if (apps != null && adapterPos >= 0 && adapterPos < apps.size()) {
            vh.itemView.setTag(R.string.TAG_POSITION, adapterPos);
            vh.itemView.setTag(R.string.TAG_APP_NAME, apps.get(adapterPos).getLabel());
            vh.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(adapterPos).packageName);
            vh.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(adapterPos).activityName);

            // Both branches store the checked flag under TAG_TRUE_FALSE, and onClick treats that
            // tag as the row's current state.
            if (apps.get(position).checked) {
                vh.itemView.setTag(R.string.TAG_TRUE_FALSE, apps.get(position).checked);
                vh.checkBox.setChecked(true);
            } else {
                vh.itemView.setTag(R.string.TAG_TRUE_FALSE, apps.get(position).checked);
                vh.checkBox.setChecked(false);
            }
            vh.appView.setConfiguredApp(apps.get(adapterPos));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int index) {
        // The row is 96% of the width and 1.35 times the theme height. With width 1000 and theme
        // height 100 that is 960 by 135, and setX of 2% (20) centres it with 20 free on each side.
        KeyboardListLayout layout = new KeyboardListLayout(context, width * 96 / 100, (int) (theme.height * 1.35F), colorHex);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width * 96 / 100, (int) (theme.height * 1.35F));
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.setX((float) width * 2 / 100);
        layout.setBackgroundColor(Color.TRANSPARENT);

        BaseIconView appView = IconViewFactory.createIconView(context, theme, Launcher.instance.iconStyle);
        appView.setListType("LIST_TYPE");
        // The icon view takes 83% of the full width (830 for width 1000), which leaves the right
        // end of the row for the check box.
        appView.setLayoutParams(new RelativeLayout.LayoutParams((int) ((double) width * 0.83D), theme.height));
        layout.addView(appView);

        CheckBox checkBox = new CheckBox(context);
        RelativeLayout.LayoutParams cbParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cbParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        cbParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Shifted left by the theme margin so the box sits in from the row's right edge.
        checkBox.setX(-theme.margin);
        checkBox.setLayoutParams(cbParams);
        checkBox.setFocusable(false);
        checkBox.setFocusableInTouchMode(false);
        // The box cannot take focus or clicks, so taps fall through to the row, whose click
        // listener keeps the box and the model in step.
        checkBox.setClickable(false);
        checkBox.setGravity(Gravity.RIGHT);
        // Color.parseColor needs the '#' prefix and throws IllegalArgumentException if accentColor
        // is not a valid hex colour.
        ColorStateList colorSelector = ColorStateList.valueOf(Color.parseColor("#" + accentColor));
        checkBox.setButtonTintList(colorSelector);
        layout.addView(checkBox);
        return new CheckHolder(layout);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public final class CheckHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public BaseIconView appView;
        public CheckBox checkBox;

        /**
         * The child indexes must match the order onCreateViewHolder adds them: icon view first,
         * check box second.
         */
        public CheckHolder(LinearLayout layout) {
            super(layout);
            appView = (BaseIconView) layout.getChildAt(0);
            checkBox = (CheckBox) layout.getChildAt(1);
            layout.setOnClickListener(this);
            layout.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                // Any exception in this block is caught and dropped, so the tap ends with whatever
                // steps already ran.
                int position = (int) view.getTag(R.string.TAG_POSITION);
                checkBox.setTag(position);
                checkBox.setChecked(!checkBox.isChecked());
                // The stored tag, not the box, decides the new flag. If the tag was false, the
                // AppInfo becomes checked and the tag is rewritten to true, so a second tap
                // unchecks it.
                boolean isSelected = (boolean) view.getTag(R.string.TAG_TRUE_FALSE);
                apps.get(position).checked = !isSelected;
                itemView.setTag(R.string.TAG_TRUE_FALSE, apps.get(position).checked);
            } catch (Exception ignored) {
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning true consumes the long press so no click follows it.
            return true;
        }
    }
}
