package app.wallpaper;

import android.view.View;

import app.util.SettingsStore;

/**
 * The "wallpaper brightness" settings row: the apply page of the pattern wallpaper now set, in its
 * stored colour and at its stored brightness.
 */
public final class WallpaperBrightnessPage {

    public final View buildView() {
        SettingsStore settings = SettingsStore.instance;
        WallpaperApplyPage page = new WallpaperApplyPage();
        // mode is the pattern number and style the colour index, as when a picker tile is tapped.
        page.mode = settings.getWallpaperNumber();
        page.style = settings.getWallpaperColorIndex();
        View view = page.buildView();
        // The bar's listener redraws the preview at the stored brightness.
        page.brightness = settings.getWallpaperBrightness();
        page.brightnessBar.setProgress(page.brightness);
        return view;
    }
}
