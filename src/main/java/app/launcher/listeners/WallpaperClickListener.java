/*
 * Opens the wallpaper picker. A banner ad load is requested first, then the page is built and
 * shown under the tag "WALLPAPER", and the status bar theme is applied after the new page is
 * shown.
 */
package app.launcher.listeners;

public final class WallpaperClickListener implements android.view.View.OnClickListener
{
    public final com.lw.highstylelauncher.Launcher launcher;

    public WallpaperClickListener(
            final com.lw.highstylelauncher.Launcher launcherRef) {
        this.launcher = launcherRef;
    }

    @Override
    public void onClick(final android.view.View source) {
        this.launcher.loadBannerAd();
        app.util.AppLauncherUtils.showPage(
                new app.wallpaper.WallpaperPickerPage()
                        .createView(), "WALLPAPER"
        );
        app.util.AppLauncherUtils.applyStatusBarTheme();
    }
}
