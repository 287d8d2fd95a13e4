package app.folder;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.database.AppDatabase;
import app.model.AppInfo;
import app.ui.changeapp.RoundedBorderLayout;
import iconview.BaseIconView;
import app.util.AppLauncherUtils;
import app.util.ButtonConfig;
import app.util.PageGuard;
import app.util.SetupHolder;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import com.lw.highstylelauncher.utils.WrapContentGridLayoutManager;

import java.util.List;

/**
 * Overlay shown when a folder icon is opened; it becomes the launcher's active page state so
 * the Back and Home keys are routed through onBackKey and onHomeKey.
 */
public final class FolderOverlay implements PageGuard {
    /**
     * Shared across instances and cleared only in FolderAnimationListener.onAnimationEnd, so it
     * stays true until the slide-down finishes and blocks a second closeFolder from onBackKey.
     */
    public static boolean closing = false;
    public List<AppInfo> apps;
    public RelativeLayout rootLayout;
    public RelativeLayout folderView;
    public ImageView editIcon;
    public FolderNameEditText nameEdit;
    public AppGridAdapter adapter;

    /**
     * Removes the folder overlay view from the launcher, making it invisible to the user.
     *
     * This method hides the folder overlay view by removing it from its parent view. It also
     * resets the status and navigation bars to their original, transparent state.
     *
     * @see #closeFolder()
     * @see #onBackKey()
     */
    public final void removeFolderView() {
        // Does nothing when the overlay was never built or folderView is not currently attached to
        // rootLayout, so repeated calls are harmless.
        if (this.rootLayout!=null){
            if (this.folderView == null) {
                return;
            } else if (this.folderView.getParent() == this.rootLayout) {
                AppLauncherUtils.setTransparentBars();
                this.rootLayout.removeView(this.folderView);
            }
        }

    }

    /**
     * Closes the folder overlay, initiating a slide-down animation and returning the user to the home screen.
     *
     * This method hides the on-screen keyboard, animates the folder overlay's exit, and then
     * transitions the user back to the main home screen of the launcher.
     *
     * @see #removeFolderView()
     * @see FolderAnimationListener
     */
    public final void closeFolder() {
        // Only a visible overlay is animated; calling this on a hidden or unbuilt overlay leaves
        // closing false.
        if (rootLayout != null && rootLayout.getVisibility() == View.VISIBLE) {
            closing = true;
            AppLauncherUtils.hideKeyboard();
            Animation animation = AnimationUtils.loadAnimation(Launcher.instance, R.anim.bottom_down);
            // Fill-after keeps the overlay at its slid-down position until the listener clears the
            // page, avoiding a one-frame flash back into place.
            animation.setFillAfter(true);
            rootLayout.startAnimation(animation);
            // The listener is attached after startAnimation; onAnimationEnd is what resets closing
            // and returns to home.
            animation.setAnimationListener(new FolderAnimationListener());
        }
    }

    /**
     * Constructs and displays the folder overlay user interface.
     *
     * This method creates a complex view hierarchy to act as a full-screen folder overlay.
     * It includes an editable folder name, a grid of the folder's apps, and a button
     * to add more apps. It also sets up listeners for various user interactions like clicks
     * on the folder name and the add apps button.
     *
     * @param icon The {@link BaseIconView} that represents the folder.
     * @return The constructed {@link RelativeLayout} representing the folder overlay.
     */
    public final RelativeLayout buildFolderView(BaseIconView icon) {
        // Registered before any view exists so navigation during construction already reaches this
        // overlay.
        Launcher.instance.currentPage = this;
        // apps holds the same list the adapter and RemoveAppListener mutate; renaming takes the
        // folder id from the folder's own entry, so it also works on an empty folder.
        this.apps = icon.getFolderList();
        String folderName = icon.getFolderName();

        // Create the overlay
        RelativeLayout overlay = new RelativeLayout(Launcher.instance);
        rootLayout = overlay;
        int padding = Launcher.instance.screenWidth / 40;
        // Example: screenWidth 1080 gives padding 27 and (1080 - 162) / 5 = 183, used as the title
        // row height and a third of it as top margin.
        int verticalPadding = (Launcher.instance.screenWidth - (padding * 6)) / 5;
        int contentWidth = Launcher.instance.screenWidth - (Launcher.instance.screenWidth / 8);
        int[] folderLayout = {12};
        // Four columns with five 5% gaps: contentWidth 945 gives (945 - 47*5) / 4 = 177 px per
        // cell.
        int iconSize = (contentWidth - (contentWidth * 5 / 100) * 5) / 4;
        // Cell height is 170% of cell width to leave room for the label under the icon, e.g. 177
        // becomes 300.
        int gridHeight = 170 * iconSize / 100;
        AppLauncherUtils.setTransparentBars();
        androidx.activity.m_2.h(-1, -1, overlay);
        // Tapping the dimmed background outside the content closes the folder.
        overlay.setOnClickListener(view -> closeFolder());

        // Main content layout
        RelativeLayout contentLayout = new RelativeLayout(Launcher.instance);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(-1, -1);
        contentParams.addRule(12);
        contentParams.addRule(14);
        contentLayout.setGravity(1);
        contentLayout.setLayoutParams(contentParams);
        contentParams.setMargins(0, verticalPadding / 3, 0, padding);
        overlay.addView(contentLayout);

        // Add a vertical LinearLayout for the main content
        int margin = (int) (iconSize*1.5f);
        LinearLayout verticalLayout = new LinearLayout(Launcher.instance);
        RelativeLayout.LayoutParams verticalParams = new RelativeLayout.LayoutParams(-2, -2);
        verticalParams.addRule(12);
        verticalParams.addRule(14);
        verticalLayout.setOrientation(LinearLayout.VERTICAL);
        verticalLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        verticalParams.setMargins(0, 0, 0, margin);
        verticalLayout.setLayoutParams(verticalParams);
        contentLayout.addView(verticalLayout);

        // Create the title layout
        RelativeLayout titleLayout = new RelativeLayout(Launcher.instance);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(contentWidth, verticalPadding);
        titleLayout.setLayoutParams(titleParams);
        verticalLayout.addView(titleLayout);

        // Create the folder name field
        int height = Launcher.instance.screenWidth / 10;
        nameEdit = new FolderNameEditText(Launcher.instance);
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        nameParams.addRule(RelativeLayout.ALIGN_LEFT);
        nameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        nameEdit.setLayoutParams(nameParams);
        nameEdit.setText(folderName);
        nameEdit.setPadding(3 *padding / 2, 0, 0, 0);
        // Gravity 19 is CENTER_VERTICAL | LEFT.
        nameEdit.setGravity(19);
        nameEdit.setBackgroundColor(Color.TRANSPARENT);
        nameEdit.setSingleLine(true);
        nameEdit.setMaxLines(1);
        nameEdit.setLines(1);
        nameEdit.clearFocus();
        AppLauncherUtils.styleText(nameEdit,24, Launcher.instance.getFontSize(), Launcher.instance.fontColor, Launcher.instance.getTypeface(), 0);
        titleLayout.addView(nameEdit);
        // Not focusable until touched, so the keyboard does not open when the overlay appears;
        // TouchFocusListener enables focus on first touch.
        nameEdit.setFocusable(false);
        nameEdit.hasFocus();
        nameEdit.setOnTouchListener(new TouchFocusListener());

        // Create the edit icon
        editIcon = new ImageView(Launcher.instance);
        RelativeLayout.LayoutParams editViewParams = new RelativeLayout.LayoutParams(height, height);
        editViewParams.setMargins(0, 0, padding *3/2, 0);
        editIcon.setLayoutParams(editViewParams);
        editIcon.setImageResource(R.drawable.edit);
        editViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        editViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        editIcon.setVisibility(View.INVISIBLE);
        titleLayout.addView(editIcon);
        // The edit icon is only visible while editing, so this click acts as "confirm": it saves
        // the name, restores the narrow layout and re-enables focus for the next edit.
        editIcon.setOnClickListener(view -> {
            icon.setAppName(nameEdit.getText().toString());
            nameEdit.setEnabled(false);
            nameEdit.clearFocus();
            nameEdit.setBackgroundColor(Color.TRANSPARENT);
            editIcon.setImageResource(R.drawable.edit);
            editIcon.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams newParams = new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, height);
            newParams.setMargins(0, 0, 0 , 0);
            newParams.addRule(RelativeLayout.ALIGN_LEFT);
            newParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            nameEdit.setLayoutParams(newParams);
            // The new name is written to every row sharing the folder's id.
            updateFolderName(FolderOverlay.this, icon.getConfiguredApp(), nameEdit);
            nameEdit.setFocusable(true);
            nameEdit.setFocusableInTouchMode(true);
        });

        // Set focus change listener for the EditText
        nameEdit.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                RelativeLayout.LayoutParams newParams = new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, height);
                // While editing, the right margin of two icon heights keeps the text clear of the
                // confirm icon.
                newParams.setMargins(0, 0, (height*2) , 0);
                newParams.addRule(RelativeLayout.ALIGN_LEFT);
                newParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                nameEdit.setLayoutParams(newParams);
                editIcon.setVisibility(View.VISIBLE);
                editIcon.setImageResource(R.drawable.right);
                nameEdit.setBackgroundColor(Color.parseColor("#33FFFFFF"));
            } else {
                nameEdit.setBackgroundColor(Color.TRANSPARENT);
                editIcon.setImageResource(R.drawable.edit);
                editIcon.setVisibility(View.INVISIBLE);
                // Re-enables the field after the back key or confirm disabled it, so a later touch
                // can edit again.
                nameEdit.setEnabled(true);
            }
        });

        nameEdit.setOnEditorActionListener((textView, actionId, event) -> {
            // Covers both hardware Enter and the IME Done action; some keyboards send only one of
            // them.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                // Perform action on key press
                nameEdit.clearFocus();
                editIcon.setVisibility(View.INVISIBLE);
                editIcon.setImageResource(R.drawable.edit);

                // Save the folder name
                icon.setAppName(nameEdit.getText().toString());

                // Update the database
                updateFolderName(FolderOverlay.this, icon.getConfiguredApp(), nameEdit);
                nameEdit.setBackgroundColor(Color.TRANSPARENT);
            }
            // Returning false lets the default handling continue, such as closing the soft
            // keyboard.
            return false;
        });

        // Add RecyclerView for folder apps
        RecyclerView drawerApps2 = new RecyclerView(Launcher.instance, null);
        drawerApps2.setLayoutParams(new LinearLayout.LayoutParams(contentWidth, -2));
        verticalLayout.addView(drawerApps2);

        // Add "Add apps to folder" button
        LinearLayout addAppsButton = new LinearLayout(Launcher.instance);
        RelativeLayout.LayoutParams buttonParams1 = new RelativeLayout.LayoutParams(margin, margin);
        buttonParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addAppsButton.setLayoutParams(buttonParams1);
        addAppsButton.setOrientation(LinearLayout.VERTICAL);
        addAppsButton.setGravity(Gravity.CENTER);
        contentLayout.addView(addAppsButton);
        addAppsButton.setOnClickListener(new AddAppsClickListener(icon));

        // Add icon for the button
        ImageView addIcon = new ImageView(Launcher.instance);
        int addIconSize = iconSize * 70 / 100;
        addIcon.setLayoutParams(new LinearLayout.LayoutParams(addIconSize, addIconSize));
        addIcon.setImageResource(R.drawable.ic_add_circle);
        addIcon.setPadding(padding, padding, padding, padding);
        addAppsButton.addView(addIcon);

        // Add text for the button
        TextView addText = new TextView(Launcher.instance);
        addText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addText.setGravity(1);
        AppLauncherUtils.styleText(addText, 14, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), 0);
        addText.setText(R.string.add_apps);
        addAppsButton.addView(addText);

        // Configure RecyclerView with button configuration
        ButtonConfig buttonConfig = new ButtonConfig();
        buttonConfig.width = iconSize;
        buttonConfig.height = gridHeight;
        buttonConfig.margin = Launcher.instance.iconSize;
        buttonConfig.iconWidthPercent = 90;
        buttonConfig.iconHeightPercent = 90;
        buttonConfig.innerWidthPercent = SetupHolder.getSettings().getIconImageWidthPer();
        buttonConfig.innerHeightPercent = SetupHolder.getSettings().getIconImageHeightPer();
        buttonConfig.textSize = Launcher.instance.getFontSize();
        buttonConfig.textColor = Launcher.instance.fontColor;
        buttonConfig.typeface = Launcher.instance.getTypeface();
        buttonConfig.showLabel = true;
        buttonConfig.offsetX = 0;
              buttonConfig.offsetY = 0;
            buttonConfig.labelOffset = 0;
        buttonConfig.rules = folderLayout;
        buttonConfig.showIcon = true;
        buttonConfig.clickable = false;
        buttonConfig.color = Launcher.instance.iconColor;
        // The last argument to the adapter is half of one 5% gap, e.g. 945 gives 23 px of spacing
        // per side.
        this.adapter = new AppGridAdapter(this.apps, buttonConfig, contentWidth * 5 / 100 / 2, icon, rootLayout, this);
        drawerApps2.setAdapter(this.adapter);
        LinearLayoutManager layoutManager2 = new WrapContentGridLayoutManager(Launcher.instance, 4);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        drawerApps2.setLayoutManager(layoutManager2);
        // Only the inner content slides up; the overlay background appears at once.
        contentLayout.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.bottom_up));

        return rootLayout;
    }

    /**
     * Builds a row holding a white-tinted icon and a label, centred horizontally within the given parent width.
     */
    public final LinearLayout createMenuItem(Context context, int padding, int parentWidth, int width, int height, int iconRes, String label) {
        String themeColor = Launcher.instance.getThemeColor();
        RoundedBorderLayout item = new RoundedBorderLayout(context, themeColor);
        item.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setX(parentWidth / 2 - width / 2);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setBackgroundColor(Color.TRANSPARENT);
        ImageView iconView = new ImageView(context);
        // The icon is square with a side of the item height minus padding, so it fits vertically
        // with the label.
        int iconSide = height - padding;
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSide, iconSide);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconView.setLayoutParams(iconParams);
        iconView.setImageResource(iconRes);
        item.addView(iconView);
        iconView.setPadding(padding, 0, 0, 0);
        iconView.setColorFilter(ContextCompat.getColor(context, R.color.white));
        TextView labelView = new TextView(context);
        labelView.setLayoutParams(new RelativeLayout.LayoutParams(-1, height));
        labelView.setText(label);
        labelView.setGravity(19);
        labelView.setPadding(padding, 0, 0, 0);
        AppLauncherUtils.styleText(labelView, 14, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), 1);
        item.addView(labelView);
        return item;
    }

    // Removes the folder view when it is shown, otherwise closes the overlay unless it is already closing.
    @Override
    public final boolean onBackKey() {
        // An inner view shown over the folder is dismissed first; the folder itself stays open.
        if (rootLayout != null && folderView != null && folderView.getParent() == rootLayout) {
            removeFolderView();
            return true;
        }
        // Back while already closing is absorbed so the exit animation is not restarted.
        if (!closing) {
            closeFolder();
        }
        return true;
    }


    @Override
    public final boolean onHomeKey() {
        // Moving backward always drops to home and reports that no previous page was handled here.
        AppLauncherUtils.clearToHome();
        return false;
    }

    /**
     * Renames by FOLDER_ID, so every app row in the folder receives the same APP_NAME.
     */
    public static void updateFolderName(FolderOverlay folder, AppInfo appInfo, EditText editText) {
        String folderId = appInfo.folderId;
        String name = editText.getText().toString();
        AppDatabase database = AppDatabase.instance;
        ContentValues values = new ContentValues();
        values.put("APP_NAME", name);
        database.database.update("TAB_APP_INFO", values, "FOLDER_ID=?", new String[]{String.valueOf(folderId)});
    }

    @SuppressLint("AppCompatCustomView")
    public final class FolderNameEditText extends EditText {
        public FolderNameEditText(Context context) {
            super(context);
        }

        @Override
        public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
            // Back while the keyboard is up ends editing: the field is disabled, then losing focus
            // re-enables it for the next touch; returning false still lets the IME close itself.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                nameEdit.setEnabled(false);
                nameEdit.clearFocus();
                nameEdit.setBackgroundColor(Color.TRANSPARENT);
                editIcon.setImageResource(R.drawable.edit);
                editIcon.setVisibility(View.INVISIBLE);
            }
            return false;
        }

    }

}
