/*
 * Builds the theme color page and applies a chosen color to the launcher. createContentView fills
 * the 35-entry colors list and lays it out as a 7-by-5 grid of swatches, plus a button that opens
 * a color picker and a hidden overlay; the swatch and picker listeners start ApplyThemeTask. That
 * task shows a progress panel on the overlay, runs applyColor on a background thread to store the
 * hex and redraw the pattern wallpaper, then reports the result. While the task runs, the applying
 * flag makes onBackKey and onHomeKey return true.
 */
package themecolor;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.m_2;

import colorpicker.ColorPickerDialog;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.util.ArrayList;
import java.util.Objects;

import app.util.AppLauncherUtils;
import app.util.PageGuard;

import app.about.ActionButton;
import app.about.BaseAboutPage;
import app.about.PanelView;

import app.pattern.PatternFactory;

public final class ThemeColorPage extends BaseAboutPage implements PageGuard {

    /**
     * Raw list of six-digit hex strings without a leading #; a swatch's grid position is its index
     * here, and ColorItemClickListener casts the entry back to String.
     */
    public final ArrayList colors = new ArrayList();
    /**
     * Full-screen layer that holds the progress panel and then the result panel;
     * CancelClickListener empties and hides it.
     */
    public RelativeLayout overlay;
    /**
     * True from the end of ApplyThemeTask.onPreExecute until onPostExecute or CancelClickListener
     * clears it; while it is true, both key handlers return true.
     */
    public boolean applying = false;
    /**
     * The last dialog opened by PickerClickListener; it stays null until the picker button is
     * first tapped.
     */
    public ColorPickerDialog picker;

    public final View createContentView() {

        initTheme();

        // There are exactly 35 entries, one for each cell of the 7-by-5 grid built below, so the
        // item index reads past the end if entries are removed without changing the loop bounds.
        colors.add("FF0000");
        colors.add("FFCD02");
        colors.add("0BD318");
        colors.add("87CEFA");
        colors.add("01FDD7");
        colors.add("FF2D55");
        colors.add("C86EDF");
        colors.add("808000");
        colors.add("E91E63");
        colors.add("F0A30A");
        colors.add("A04000");
        colors.add("647687");
        colors.add("EF4DB6");
        colors.add("b3ffb3");
        colors.add("6A00FF");
        colors.add("A20025");
        colors.add("FFFFFF");
        colors.add("CCCCCC");
        colors.add("76608A");
        colors.add("87794E");
        colors.add("D80073");
        colors.add("6D8764");
        colors.add("825A2C");
        colors.add("4d79ff");
        colors.add("ff6600");
        colors.add("AA00FF");
        colors.add("1BA1E2");
        colors.add("026911");
        colors.add("82305f");
        colors.add("9e8c00");
        colors.add("f5b66e");
        colors.add("d3fc19");
        colors.add("b0e69a");
        colors.add("217f8a");
        colors.add("abe7eb");

        // Registers this page as the launcher's current page before any view is built.
        Launcher.instance.currentPage = this;

        LinearLayout page = new LinearLayout(launcher);
        page.setLayoutParams(contentLayout.getLayoutParams());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.BLACK);
        page.setPadding(0, barHeight, 0, iconMargin);
        contentLayout.addView(page);

        View uddHeader = AppLauncherUtils.createLoadingOverlay(screenWidth, iconMargin, launcher.getString(R.string.please_wait), "#BFFFFFFF", "#000000");
        contentLayout.addView(uddHeader);
        uddHeader.setVisibility(View.GONE);

        addHeader(launcher.getString(R.string.themeColor));

        // Leaving by the back button resumes the banner ad before popping this screen, which
        // matches onBackKey when no task is applying.
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Launcher.instance.resumeBannerAd();

                Launcher.instance.popScreen();
            }
        });

        overlay = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams oparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(oparams);
        overlay.setBackgroundColor(Color.parseColor("#D9000000"));
        // Because the overlay is clickable, it takes touches while visible, so taps do not reach
        // the grid beneath; it starts hidden.
        overlay.setClickable(true);
        contentLayout.addView(overlay);
        overlay.setVisibility(View.GONE);

        ScrollView scrollView = new ScrollView(launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Grid sizing with screenWidth 1080 and iconMargin 27: the column is 972 wide and shifted
        // 54 to the right, each cell is 194 square and each swatch is 113 square.
        int scrollLinearWidth = screenWidth - (4 * iconMargin);
        LinearLayout scrollLinear = new LinearLayout(launcher);
        RelativeLayout.LayoutParams scrollLinearP = new RelativeLayout.LayoutParams(scrollLinearWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        scrollLinear.setLayoutParams(scrollLinearP);
        scrollLinear.setX(2 * iconMargin);
        scrollLinear.setY(iconMargin);
        scrollLinearP.addRule(RelativeLayout.CENTER_IN_PARENT);
        scrollLinear.setOrientation(LinearLayout.VERTICAL);
        scrollLinear.setBackgroundColor(Color.TRANSPARENT);
        scrollView.addView(scrollLinear);
        int swidth = scrollLinearWidth / 5;
        int viewWidth = swidth - (3 * iconMargin);
        int item = 0;
        // Seven rows of five cells; item counts from 0 to 34 across the rows, so each swatch maps
        // to one colors entry.
        for (int i = 0; i < 7; i++) {
            LinearLayout row = new LinearLayout(launcher);
            row.setLayoutParams(new LinearLayout.LayoutParams(scrollLinearWidth, swidth));
            scrollLinear.addView(row);
            row.setBackgroundColor(Color.TRANSPARENT);
            for (int j = 0; j < 5; j++) {
                RelativeLayout container = new RelativeLayout(launcher);
                container.setLayoutParams(new RelativeLayout.LayoutParams(swidth, swidth));
                container.setBackgroundColor(Color.TRANSPARENT);
                // The fourth argument fills the swatch's colorHex slot with themeColor; its ring
                // color is replaced on setLabel.
                ColorSwatchView itemOuter = new ColorSwatchView(launcher, viewWidth, viewWidth, themeColor, themeSettings);
                RelativeLayout.LayoutParams itemOuterParams = new RelativeLayout.LayoutParams(viewWidth, viewWidth);
                itemOuterParams.addRule(RelativeLayout.CENTER_IN_PARENT);//center
                itemOuter.setLayoutParams(itemOuterParams);
                itemOuter.setBackgroundColor(Color.TRANSPARENT);
                container.addView(itemOuter);
                // The palette entry for this cell goes to setCircleBackground, and the listener
                // below gets the same item index, so both read one colors entry.
                AppLauncherUtils.setCircleBackground(itemOuter, (String) colors.get(item), "00000000", iconMargin);

                row.addView(container);
                itemOuter.setOnClickListener(new ColorItemClickListener(this, item));
                item++;
            }

        }

        // With screenWidth 1080, the picker button is 648 by 154 and is placed at x 162, with
        // margins of half an iconMargin on the left and right.
        int moreBtnHeight = screenWidth / 7;
        ActionButton moreButton = new ActionButton(launcher, screenWidth * 60 / 100, moreBtnHeight, themeColor);
        LinearLayout.LayoutParams moreButtonParams = new LinearLayout.LayoutParams(screenWidth * 60 / 100, moreBtnHeight);
        moreButtonParams.setMargins(iconMargin / 2, iconMargin * 2, iconMargin / 2, iconMargin);
        moreButton.setLayoutParams(moreButtonParams);
        moreButton.setX(screenWidth * 15 / 100.0F);
        moreButton.setBackgroundColor(Color.TRANSPARENT);
        TextView moreButtonTextView = new TextView(launcher);
        RelativeLayout.LayoutParams moreButtonTextViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, moreBtnHeight);
        moreButtonTextViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);//center
        moreButtonTextView.setLayoutParams(moreButtonTextViewParams);
        moreButtonTextView.setText(launcher.getString(R.string.more) + " " + launcher.getString(R.string.themeColor));
        moreButtonTextView.setGravity(Gravity.CENTER);
        moreButtonTextView.setPadding(10, 10, 10, 10);
        AppLauncherUtils.styleText(moreButtonTextView, 16, textSize, textColor, typeface, Typeface.NORMAL);
        moreButton.addView(moreButtonTextView);
        // The listener sits on the text view, which fills the button's width, rather than on the
        // ActionButton itself.
        moreButtonTextView.setOnClickListener(new PickerClickListener(this));
        scrollLinear.addView(moreButton);

        page.addView(scrollView);

        // The banner ad is resumed once the page is built; the picker and the apply task hide it
        // again.
        Launcher.instance.resumeBannerAd();

        return contentLayout;
    }

    /**
     * Stores colorHex as the launcher's theme color and under three settings keys, and resets the
     * wallpaper color index to -1. It is called from ApplyThemeTask.doInBackground, so it runs off
     * the UI thread.
     */
    public static void applyColor(ThemeColorPage page, String colorHex) {
        Objects.requireNonNull(page);
        Launcher launcherInstance = Launcher.instance;
        launcherInstance.themeColor = colorHex;
        launcherInstance.prefs.putString2(R.string.pref_key__theme_color, colorHex);
        page.themeSettings.putString2(R.string.pref_key__icon_shape_color, colorHex);
        page.themeSettings.setWallpaperColorIndex(-1);
        page.themeSettings.putString2(R.string.pref_key__wallpaper_color, colorHex);
        // A wallpaper number of -1 skips the redraw; any other number selects the pattern that is
        // redrawn in the new color.
        int number = page.themeSettings.getWallpaperNumber();
        if (-1 != number) {
            DisplayMetrics metrics = new DisplayMetrics();
            // If launcherRef is null, the metrics are not read from the display and keep their
            // initial values.
            Activity activity = page.launcherRef;
            if (activity != null) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            }
            int holo_width = metrics.widthPixels;
            int holo_height = metrics.heightPixels;
            // This is integer division: a 1080-by-2340 display gives a ratio of 0, so with a
            // 63-pixel status bar the image is 1080 by 2403, and only the height grows by the
            // status bar.
            int screenWidthRatio = holo_width / holo_height;
            holo_height = holo_height + AppLauncherUtils.getStatusBarHeight();
            int holo_width_with_wallpaper = holo_width + (AppLauncherUtils.getStatusBarHeight() * screenWidthRatio);
            try {
                View wallpaperImage = PatternFactory.createPattern(number, page.launcher, holo_width_with_wallpaper, holo_height, colorHex, -1, false);
                RelativeLayout.LayoutParams wallpaperParams = new RelativeLayout.LayoutParams(holo_width_with_wallpaper, holo_height);
                wallpaperImage.setLayoutParams(wallpaperParams);
                wallpaperImage.setBackgroundColor(Color.TRANSPARENT);
                AppLauncherUtils.setWallpaperFromView(wallpaperImage, page.launcher, holo_width_with_wallpaper, holo_height);
            } catch (Exception ex) {
                View wallpaperImage = PatternFactory.createPattern(1, page.launcher, holo_width_with_wallpaper, holo_height, colorHex, -1, false);
                RelativeLayout.LayoutParams wallpaperParams = new RelativeLayout.LayoutParams(holo_width_with_wallpaper, holo_height);
                wallpaperImage.setLayoutParams(wallpaperParams);
                wallpaperImage.setBackgroundColor(Color.TRANSPARENT);
                AppLauncherUtils.setWallpaperFromView(wallpaperImage, page.launcher, holo_width_with_wallpaper, holo_height);
            }
        }
    }

    /**
     * Cancels any open picker dialog first. While a task is applying it returns true without
     * calling clearToHome; otherwise it calls clearToHome and returns false.
     */
    @Override
    public final boolean onHomeKey() {
        if (null != picker) {
            picker.dialog.cancel();
        }
        if (applying) {
            return true;
        }
        AppLauncherUtils.clearToHome();
        return false;
    }

    /**
     * While a task is applying it returns true and leaves the banner hidden; otherwise it resumes
     * the banner and returns false.
     */
    @Override
    public final boolean onBackKey() {
        if (applying) {
            return true;
        } else {
            Launcher.instance.resumeBannerAd();
        }
        return false;
    }

    /**
     * Applies one hex color: onPreExecute shows the progress panel, doInBackground runs
     * applyColor, and onPostExecute sets the launcher theme color and shows the result. Each
     * instance is created for a single execute call, since an AsyncTask instance runs only once.
     */
    public final class ApplyThemeTask extends AsyncTask<Void, Void, Void> {

        /**
         * A six-digit hex string without #, as stored in colors or built by PickerClickListener.
         */
        public String colorHex;

        public ApplyThemeTask(String colorHex) {
            this.colorHex = colorHex;
        }

        @Override
        public final void onPreExecute() {// running on the UI thread
            super.onPreExecute();
            // Clearing first drops any panel left from an earlier run before the progress panel is
            // added.
            overlay.removeAllViews();
            overlay.setVisibility(View.VISIBLE);
            final ViewGroup container = overlay;
            final String msg = launcher.getString(R.string.applying_theme);
            Launcher.instance.hideBannerAd();
            AppLauncherUtils.setStatusAndNavColor("D9000000", "D9000000");
            // Panel sizing for screenWidth 1080: the width is 1080 - 27*4 = 972, the height is 486
            // + 194 = 680, and the spinner is 180 square.
            int messageLinearWidth = screenWidth - (screenWidth / 40) * 4;
            int messageLinearHeight = (messageLinearWidth / 2) + (messageLinearWidth / 5);
            PanelView messageLinear = new PanelView(launcher, messageLinearWidth, messageLinearHeight, themeColor);
            RelativeLayout.LayoutParams messageLinearParams = new RelativeLayout.LayoutParams(messageLinearWidth, messageLinearHeight);
            messageLinearParams.addRule(RelativeLayout.CENTER_HORIZONTAL);// center in parent
            messageLinearParams.addRule(RelativeLayout.CENTER_IN_PARENT);// center in parent
            messageLinear.setLayoutParams(messageLinearParams);
            messageLinear.setClickable(true);
            messageLinear.setBackgroundColor(Color.parseColor("#" + headerColor));
            ProgressBar spinner = new ProgressBar(launcher);
            int prgrLnrWidth = screenWidth / 6;
            RelativeLayout.LayoutParams pbrParams = new RelativeLayout.LayoutParams(prgrLnrWidth, prgrLnrWidth);
            pbrParams.addRule(RelativeLayout.CENTER_IN_PARENT);// center in parent
            spinner.getIndeterminateDrawable().setColorFilter(m_2.c(new StringBuilder("#"), textColor), android.graphics.PorterDuff.Mode.MULTIPLY);
            spinner.setLayoutParams(pbrParams);
            // From the centred start, the spinner is lifted by screenWidth/12 and the message is
            // lowered by the same amount plus iconMargin, so they separate: -90 and +117 for width
            // 1080 and margin 27.
            spinner.setY(-screenWidth / 12.0F);
            messageLinear.addView(spinner);
            TextView messageView = new TextView(launcher);
            RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            messageParams.addRule(RelativeLayout.CENTER_IN_PARENT);// center in parent
            messageView.setLayoutParams(messageParams);
            messageView.setText(msg);
            AppLauncherUtils.styleText(messageView, 16, textSize, textColor, typeface, Typeface.BOLD);
            messageView.setGravity(Gravity.CENTER);
            messageView.setY(screenWidth / 12.0F + iconMargin);
            messageLinear.addView(messageView);
            container.addView(messageLinear);
            // The flag is set last, after the overlay is in place, so the key handlers start
            // returning true only once the panel is shown.
            applying = true;
        }

        /**
         * Runs on a worker thread; any exception from applyColor is printed and swallowed, so
         * onPostExecute still runs with the same colorHex.
         */
        @Override
        public final Void doInBackground(Void... voids) {

            try {
                applyColor(ThemeColorPage.this, colorHex);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;

        }

        @Override
        public final void onPostExecute(Void result) {// running on the UI thread
            super.onPostExecute(result);
            // On Android 12 (API 31, S) and later, the task goes straight to clearToHome and an
            // interstitial ad; earlier versions show a result panel with an OK button instead.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                applying = false;
                overlay.removeAllViews();
                overlay.setVisibility(View.VISIBLE);

                Launcher.instance.setThemeColor(colorHex);
                AppLauncherUtils.clearToHome();
                Launcher.instance.showInterstitialAd();
            } else {
                applying = false;
                overlay.removeAllViews();
                overlay.setVisibility(View.VISIBLE);
                final ViewGroup container = overlay;

                Launcher.instance.setThemeColor(colorHex);

                final String msg = launcher.getString(R.string.theme_color_applied);
                Launcher.instance.hideBannerAd();
                AppLauncherUtils.setStatusAndNavColor("D9000000", "D9000000");

                // Result panel sizing for screenWidth 1080: 972 by 486, with a button height of
                // 121 and a label width of 486 - 121 = 365.
                int messageLinearWidth = screenWidth - (screenWidth / 40) * 4;
                int messageLinearHeight = (messageLinearWidth / 2);
                int buttonSize = messageLinearWidth / 8;

                int labelWidth = messageLinearHeight - buttonSize;

                PanelView messageLinear = new PanelView(launcher, messageLinearWidth, messageLinearHeight, themeColor);
                RelativeLayout.LayoutParams messageLinearParams = new RelativeLayout.LayoutParams(messageLinearWidth, messageLinearHeight);
                messageLinearParams.addRule(RelativeLayout.CENTER_HORIZONTAL);// center in parent
                messageLinearParams.addRule(RelativeLayout.CENTER_IN_PARENT);// center in parent
                messageLinear.setLayoutParams(messageLinearParams);
                messageLinear.setClickable(true);
                messageLinear.setBackgroundColor(Color.parseColor("#" + headerColor));
                TextView messageView = new TextView(launcher);
                RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                messageParams.setMargins(2 * (screenWidth / 40), 4 * (screenWidth / 40), 2 * (screenWidth / 40), screenWidth / 40);
                messageView.setLayoutParams(messageParams);

                messageView.setText(msg);
                messageView.setGravity(Gravity.CENTER);
                AppLauncherUtils.styleText(messageView, 16, textSize, textColor, typeface, Typeface.BOLD);

                messageView.setMaxLines(Integer.MAX_VALUE);
                messageLinear.addView(messageView);

                ActionButton cbtbtn = new ActionButton(launcher, labelWidth, buttonSize, themeColor);
                RelativeLayout.LayoutParams cbtbtnLnrP = new RelativeLayout.LayoutParams(labelWidth, buttonSize);
                cbtbtn.setLayoutParams(cbtbtnLnrP);
                cbtbtnLnrP.addRule(RelativeLayout.CENTER_VERTICAL);
                cbtbtn.setBackgroundColor(Color.TRANSPARENT);
                // Centres the button horizontally: x = 486 - 182.5 = 303.5 and y = 81 with the
                // sizes above.
                cbtbtn.setX(messageLinearWidth / 2.0F - labelWidth / 2.0F);
                cbtbtn.setY(messageLinearHeight / 6);
                messageLinear.addView(cbtbtn);

                TextView cbtbtntext = new TextView(launcher);
                RelativeLayout.LayoutParams cbtbtntextLnrP = new RelativeLayout.LayoutParams(labelWidth, labelWidth);
                cbtbtntextLnrP.addRule(RelativeLayout.CENTER_IN_PARENT);
                cbtbtntext.setLayoutParams(cbtbtntextLnrP);
                String submitTxt = launcher.getString(R.string.ok);
                cbtbtntext.setText(submitTxt);
                cbtbtntext.setGravity(Gravity.CENTER);
                // The OK text is a separate view, 365 square, pushed down 84 (70% of 121) from the
                // panel centre; it is not a child of the ActionButton.
                cbtbtntext.setY((buttonSize * 70 / 100));
                cbtbtntext.setBackgroundColor(Color.TRANSPARENT);
                AppLauncherUtils.styleText(cbtbtntext, 15, textSize, "FFFFFF", typeface, Typeface.BOLD);
                messageLinear.addView(cbtbtntext);

                // Tapping this text runs CancelClickListener, which clears applying again and
                // hides the overlay.
                cbtbtntext.setOnClickListener(new CancelClickListener(ThemeColorPage.this));
                container.addView(messageLinear);
                // The interstitial ad is requested as soon as the panel is added, as in the other
                // branch.
                Launcher.instance.showInterstitialAd();
            }
        }
    }

}
