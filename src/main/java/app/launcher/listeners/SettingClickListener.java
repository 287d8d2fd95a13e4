/*
 * Opens the theme color page. A banner ad load is requested first, then the page is built and
 * shown under the tag "THEME_COLOR", and the status bar theme is applied after the new page is
 * shown.
 */
package app.launcher.listeners;

public final class SettingClickListener implements android.view.View.OnClickListener
{
    public final com.lw.highstylelauncher.Launcher launcher;

    public SettingClickListener(
            final com.lw.highstylelauncher.Launcher launcherRef) {
        this.launcher = launcherRef;
    }

    @Override
    public void onClick(final android.view.View source) {
        this.launcher.loadBannerAd();
        app.util.AppLauncherUtils.showPage(
                new themecolor.ThemeColorPage()
                        .createContentView(), "THEME_COLOR"
        );
        app.util.AppLauncherUtils.applyStatusBarTheme();
    }
}
