/*
 * Handles taps and long presses on home-screen icons, where each clicked view is assumed to be a
 * BaseIconView. A tap opens the folder overlay for a "FOLDER" icon, or launches the app for an
 * icon with a package name, via AppLauncherUtils. A long press builds a full-screen dimmed overlay
 * holding an OptionsPopupView: app icons get three action tiles, and folders get a delete
 * confirmation with No and Yes buttons. Both paths read shared state from Launcher.instance and
 * DragState, and both do nothing while a drag is in progress.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import app.bindapp.AppTileFactory;
import app.bindapp.BindAppClickListener;
import app.bindapp.CreateFolderClickListener;
import app.bindapp.DefaultClickListener;
import app.bindapp.LaunchAppClickListener;
import app.folder.ActionClickListener;
import app.folder.ConfirmCallback;
import app.folder.FolderOverlay;
import app.folder.SaveFolderClickListener;
import app.folder.SecondaryClickListener;
import iconview.BaseIconView;
import app.ui.changeapp.RoundedBorderLayout;
import app.frame.OptionsPopupView;

/**
 * One instance can serve as both click and long-click listener; it keeps no per-icon state, so the
 * same object can be shared across icons.
 */
public final class IconClickListener implements View.OnLongClickListener, View.OnClickListener {
    /**
     * Captured from Launcher.instance when constructed, so the listener must be created after the
     * launcher has set its instance; onClick uses this field for the window while the rest of the
     * code reads Launcher.instance directly.
     */
    public final Launcher launcher;

    public IconClickListener() {
        launcher = Launcher.instance;
    }


    /**
     * Handles click events on icon views, launching apps or opening folders based on the icon's type and package name.
     */
    @Override
    public final void onClick(View v) {
        // Taps are ignored while DragState.dragging is set, so ending a drag over an icon does not
        // also open or launch it.
        if (!DragState.dragging && v != null) {
            BaseIconView icon_view = (BaseIconView) v;
            // The type is compared as an exact string; null-checking first avoids calling equals
            // on a missing type.
            if (icon_view.getIconType() != null && icon_view.getIconType().equals("FOLDER")) {
                if (icon_view.getFolderList() != null) {
                    Window window = launcher.getWindow();
                    // The window flag lets the status and navigation bar colors set next take
                    // effect behind the folder overlay.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setNavigationBarColor(Color.parseColor("#33000000"));
                    window.setStatusBarColor(Color.parseColor("#33000000"));

                    // When a drag view exists, the pager is hidden with INVISIBLE, which keeps its
                    // layout space, so only the folder overlay shows.
                    if (DragState.dragView != null) {
                        View pager = Launcher.instance.pager;
                        if (pager != null) {
                            pager.setVisibility(View.INVISIBLE);
                        }
                    }

                    // The overlay is built from the tapped icon and shown under the
                    // "DIALOG_FOLDER_LIST" tag.
                    AppLauncherUtils.showPage(new FolderOverlay().buildFolderView(icon_view), "DIALOG_FOLDER_LIST");
                }
            } else if (icon_view.getPkgName() != null) {
                // The IconInfo gets the icon's label in packageName, its package name in
                // className, its activity name in drawableName and enabled set to false, then goes
                // with the pager to launchAppWithLockCheck.
                IconInfo iconInfo = new IconInfo();
                iconInfo.packageName = icon_view.getConfiguredApp().getLabel();
                iconInfo.className = icon_view.getPkgName();
                iconInfo.drawableName = icon_view.getActivityName();
                iconInfo.enabled = false;
                AppLauncherUtils.launchAppWithLockCheck(iconInfo, Launcher.instance.pager);
            }
        }

    }


    /**
     * Handles long press on an icon view: shows an options dialog for an app icon,
     * or a delete confirmation dialog for a folder.
     */
    @Override
    public final boolean onLongClick(View v) {
        // A long press only builds a dialog when no drag is active and
        // Launcher.instance.scaleFactor is exactly 0 or 1; in any other case nothing is shown, yet
        // the method still returns true.
        if (!DragState.dragging) {
            if (Launcher.instance.scaleFactor == 0.0f || Launcher.instance.scaleFactor == 1.0f) {

                // App options need both a package name and the type "ICON"; a folder is handled by
                // the next branch only if its folder list is present.
                if (((BaseIconView) v).getPkgName() != null && ((BaseIconView) v).getIconType() != null && ((BaseIconView) v).getIconType().equals("ICON")) {
                    AppTileFactory tileFactory = new AppTileFactory();

                    // The tile factory is recorded as the launcher's current page before the
                    // overlay is shown.
                    Launcher.instance.currentPage = tileFactory;
                    AppLauncherUtils.setStatusAndNavColor("D9000000", "D9000000");

                    int screenWidth = Launcher.instance.screenWidth;
                    // Sizes scale with screen width. For a 1080 px screen: padding 27, dialogWidth
                    // 1080 - 180 = 900, dialogHeight 990, buttonWidth 720, buttonHeight 900 / 7 =
                    // 128.
                    int padding = screenWidth / 40;
                    int dialogWidth = screenWidth - screenWidth / 6;
                    int iconWidth = Launcher.instance.iconWidth;
                    int dialogHeight = (dialogWidth * 110) / 100;
                    int buttonWidth = dialogWidth - (dialogWidth / 5);
                    int buttonHeight = dialogWidth / 7;

                    RelativeLayout overlayLayout = new RelativeLayout(Launcher.instance);
                    RelativeLayout.LayoutParams overlayLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    overlayLayout.setLayoutParams(overlayLayoutParams);
                    overlayLayout.setBackgroundColor(Color.parseColor("#D9000000"));
                    // Taps on the dimmed area outside the dialog go to DefaultClickListener.
                    overlayLayout.setOnClickListener(new DefaultClickListener());


                    OptionsPopupView dialog = new OptionsPopupView(Launcher.instance, dialogWidth, dialogHeight, Launcher.instance.getThemeColor());
                    RelativeLayout.LayoutParams dialogLayoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
                    dialogLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    dialog.setLayoutParams(dialogLayoutParams);
                    // A clickable dialog consumes touches inside it, so they do not fall through
                    // to the overlay's listener.
                    dialog.setClickable(true);
                    dialog.setBackgroundColor(Color.TRANSPARENT);


                    ImageView appIcon = new ImageView(Launcher.instance);
                    // The icon box is iconWidth + padding square and sits 2 * padding from the
                    // top, so its bottom edge is at 3 * padding + iconWidth.
                    RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(iconWidth + padding, iconWidth + padding);
                    iconLayoutParams.setMargins(0, padding * 2, 0, 0);
                    iconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    appIcon.setLayoutParams(iconLayoutParams);

                    ((View) v).setDrawingCacheEnabled(true);
                    Bitmap iconBitmap = Bitmap.createBitmap(((View) v).getDrawingCache());
                    ((View) v).setDrawingCacheEnabled(false);
                    appIcon.setImageBitmap(iconBitmap);
                    dialog.addView(appIcon);

                    TextView appTitle = new TextView(Launcher.instance);
                    RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // A top margin of padding * 3 + iconWidth places the title just under the icon
                    // box.
                    titleLayoutParams.setMargins(padding, padding * 3 + iconWidth, padding, padding);
                    appTitle.setLayoutParams(titleLayoutParams);
                    titleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    appTitle.setText(((BaseIconView) v).getConfiguredApp().getLabel());
                    appTitle.setGravity(Gravity.CENTER);
                    AppLauncherUtils.styleText(appTitle, 16, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), 1);
                    dialog.addView(appTitle);


                    View changeAppButton = tileFactory.createTile(Launcher.instance, padding, dialogWidth, buttonWidth, buttonHeight, R.drawable.ic_change_app, Launcher.instance.getString(R.string.changeApp));
                    // The three tiles stack upward from the bottom, one buttonHeight + 2 * padding
                    // apart. With the 1080 px numbers they sit at y 380, 562 and 744, each 182 px
                    // apart.
                    changeAppButton.setY(dialogHeight - 3.5f * buttonHeight - padding * 6);
                    dialog.addView(changeAppButton);

                    View addToFolderButton = tileFactory.createTile(Launcher.instance, padding, dialogWidth, buttonWidth, buttonHeight, R.drawable.ic_create_folder, Launcher.instance.getString(R.string.create_folder));
                    addToFolderButton.setY(dialogHeight - 2.5f * buttonHeight - padding * 4);
                    dialog.addView(addToFolderButton);

                    View appInfoButton = tileFactory.createTile(Launcher.instance, padding, dialogWidth, buttonWidth, buttonHeight, R.drawable.ic_appinfo, Launcher.instance.getString(R.string.appInfo));
                    appInfoButton.setY(dialogHeight - 1.5f * buttonHeight - padding * 2);
                    dialog.addView(appInfoButton);

                    // Each tile listener is handed the pressed icon so it acts on that icon.
                    changeAppButton.setOnClickListener(new BindAppClickListener((BaseIconView) v));
                    addToFolderButton.setOnClickListener(new CreateFolderClickListener((BaseIconView) v));
                    appInfoButton.setOnClickListener(new LaunchAppClickListener((BaseIconView) v));

                    overlayLayout.addView(dialog);
                    AppLauncherUtils.showPage(overlayLayout, "BIND_APP_DIALOG");

                } else if (((BaseIconView) v).getIconType() != null && ((BaseIconView) v).getIconType().equals("FOLDER") && ((BaseIconView) v).getFolderList() != null) {

                    // For a folder the confirm callback becomes the current page instead of a tile
                    // factory.
                    ConfirmCallback callback = new ConfirmCallback();
                    Launcher.instance.currentPage = callback;
                    AppLauncherUtils.setStatusAndNavColor("D9000000", "D9000000");

                    int screenWidth = Launcher.instance.screenWidth;
                    int padding = screenWidth / 40;
                    // For a 1080 px screen: padding 27, dialogWidth 972, dialogHeight 729,
                    // subDialogWidth 486, subDialogHeigth 972 / 8 = 121, btnSpace 365.
                    int dialogWidth = screenWidth - padding * 4;
                    int dialogHeight = (dialogWidth * 75) / 100;
                    int subDialogWidth = (dialogWidth / 2);
                    int subDialogHeigth = (dialogWidth / 8);
                    int btnSpace = subDialogWidth - subDialogHeigth;
                    int iconWidthWithPadding = Launcher.instance.iconWidth;

                    RelativeLayout main = new RelativeLayout(Launcher.instance);
                    RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    main.setLayoutParams(mainParams);
                    main.setBackgroundColor(Color.parseColor("#D9000000"));
                    // Taps on the dimmed background go to ActionClickListener.
                    main.setOnClickListener(new ActionClickListener());

                    OptionsPopupView dialog = new OptionsPopupView(Launcher.instance, dialogWidth, dialogHeight, Launcher.instance.getThemeColor());

                    RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
                    dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    dialog.setLayoutParams(dialogParams);
                    dialog.setClickable(true);
                    dialog.setBackgroundColor(Color.TRANSPARENT);

                    ImageView icon = new ImageView(Launcher.instance);
                    RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams(iconWidthWithPadding + padding, iconWidthWithPadding + padding);
                    iconParam.setMargins(0, padding * 2, 0, 0);
                    iconParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    icon.setLayoutParams(iconParam);
                    ((View) v).setDrawingCacheEnabled(true);
                    Bitmap b = Bitmap.createBitmap(((View) v).getDrawingCache());
                    ((View) v).setDrawingCacheEnabled(false);
                    icon.setImageBitmap(b);
                    dialog.addView(icon);

                    TextView confirmTxt = new TextView(Launcher.instance);
                    // The message spans 80 % of the dialog width. Its top margin of padding * 5 +
                    // iconWidth leaves 2 * padding below the icon box, and the unlimited max lines
                    // let the text wrap.
                    RelativeLayout.LayoutParams confirmTxtParams = new RelativeLayout.LayoutParams((dialogWidth * 80) / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    confirmTxtParams.setMargins(padding, padding * 5 + iconWidthWithPadding, padding, padding);
                    confirmTxt.setLayoutParams(confirmTxtParams);
                    confirmTxtParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    confirmTxt.setText(Launcher.instance.getString(R.string.delete_folder));
                    confirmTxt.setGravity(Gravity.CENTER);
                    confirmTxt.setPadding(5, 0, 5, 0);
                    AppLauncherUtils.styleText(confirmTxt, 16, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), 1);
                    confirmTxt.setMaxLines(Integer.MAX_VALUE);
                    dialog.addView(confirmTxt);


                    RoundedBorderLayout no = new RoundedBorderLayout(Launcher.instance, Launcher.instance.getThemeColor());
                    LinearLayout.LayoutParams noParams = new LinearLayout.LayoutParams(btnSpace, subDialogHeigth);
                    no.setLayoutParams(noParams);
                    no.setOrientation(LinearLayout.HORIZONTAL);
                    // No and Yes share a y of dialogHeight - 1.5 * subDialogHeigth - 2 * padding,
                    // about 493 with the 1080 px numbers.
                    no.setY(dialogHeight - subDialogHeigth * 1.5f - padding * 2);
                    // No ends padding left of the dialog's centre line, at x 486 - 365 - 27 = 94.
                    no.setX(subDialogWidth - btnSpace - padding);
                    no.setGravity(Gravity.CENTER_VERTICAL);
                    no.setBackgroundColor(Color.TRANSPARENT);
                    dialog.addView(no);
                    TextView noTxt = new TextView(Launcher.instance);
                    RelativeLayout.LayoutParams noParam = new RelativeLayout.LayoutParams(btnSpace, subDialogHeigth);
                    noTxt.setLayoutParams(noParam);
                    noTxt.setText(Launcher.instance.getString(R.string.no));
                    noTxt.setGravity(Gravity.CENTER);
                    AppLauncherUtils.styleText(noTxt, 16, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), 1);
                    no.addView(noTxt);
                    // The listener is on the inner text, which fills the whole button at btnSpace
                    // by subDialogHeigth.
                    noTxt.setOnClickListener(new SecondaryClickListener());

                    RoundedBorderLayout yes = new RoundedBorderLayout(Launcher.instance, Launcher.instance.getThemeColor());
                    LinearLayout.LayoutParams yesParams = new LinearLayout.LayoutParams(btnSpace, subDialogHeigth);
                    yes.setLayoutParams(yesParams);
                    yes.setOrientation(LinearLayout.HORIZONTAL);
                    yes.setY(dialogHeight - subDialogHeigth * 1.5f - padding * 2);
                    // Yes starts padding right of the centre line, at x 513, which leaves a 2 *
                    // padding gap between the two buttons.
                    yes.setX(subDialogWidth + padding);
                    yes.setGravity(Gravity.CENTER_VERTICAL);
                    yes.setBackgroundColor(Color.TRANSPARENT);
                    dialog.addView(yes);
                    TextView yesTxt = new TextView(Launcher.instance);
                    RelativeLayout.LayoutParams yesParam = new RelativeLayout.LayoutParams(btnSpace, subDialogHeigth);
                    yesTxt.setLayoutParams(yesParam);
                    yesTxt.setText(Launcher.instance.getString(R.string.yes));
                    yesTxt.setGravity(Gravity.CENTER);
                    AppLauncherUtils.styleText(yesTxt, 16, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), 1);
                    yes.addView(yesTxt);
                    // Only Yes receives the pressed folder icon, through SaveFolderClickListener.
                    yesTxt.setOnClickListener(new SaveFolderClickListener((BaseIconView) v));

                    main.addView(dialog);
                    AppLauncherUtils.showPage(main, "DELETE_FOLDER_DIALOG");
                }
            }
        }

        // Returning true marks every long press as consumed, so Android does not also deliver a
        // click for it.
        return true;
    }
}
