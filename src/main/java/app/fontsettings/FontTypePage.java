package app.fontsettings;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.m_2;

import app.about.BaseAboutPage;
import app.util.AppLauncherUtils;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Font type page of the font settings (page 0 of FontSettingsFragment.FontPagerAdapter): a header
 * with the sample text, and under it the fonts of assets/fonts to choose from.
 */
public final class FontTypePage extends BaseAboutPage {
    public LinearLayout rootLayout;
    public TextView sampleText;

    /**
     * The part under the header: one row per font file in assets/fonts, its name written in that
     * font, the rows split by divider lines. The font in use carries the check mark. A tap applies
     * the font to the launcher (Launcher.applyFont stores it as the font name and typeface) and
     * shows it on the sample text.
     */
    public final View createDivider() {
        ScrollView scrollView = new ScrollView(launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, -1));
        LinearLayout list = new LinearLayout(launcher);
        list.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, -2));
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);

        String[] files;
        try {
            // A missing or unreadable fonts folder gives an empty list and so no rows.
            files = launcher.getAssets().list("fonts");
        } catch (IOException e) {
            files = new String[0];
        }
        if (files == null) files = new String[0];
        // Sorted so that the rows come in name order whatever order list returns.
        Arrays.sort(files);

        // checks and paths are parallel: index i of each belongs to the same row. Only files that
        // load as fonts are added.
        final ArrayList<ImageView> checks = new ArrayList<>();
        final ArrayList<String> paths = new ArrayList<>();
        String current = themeSettings.getFontName();
        // The check mark is a third of the row height, e.g. 150 gives 50.
        int checkSize = barHeight / 3;
        for (String file : files) {
            final String path = "fonts/" + file;
            Typeface face;
            try {
                face = Typeface.createFromAsset(launcher.getAssets(), path);
            } catch (RuntimeException e) {
                // not a font file
                continue;
            }
            RelativeLayout row = new RelativeLayout(launcher);
            row.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, barHeight));
            row.setBackgroundColor(Color.TRANSPARENT);

            TextView name = new TextView(launcher);
            // Leaves barHeight on the right for the check mark.
            RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(screenWidth - barHeight, -1);
            name.setLayoutParams(nameParams);
            name.setPadding(iconMargin * 3, 0, 0, 0);
            name.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            int dot = file.lastIndexOf('.');
            // "Sans-Bold.ttf" shows as "Sans Bold". With dot > 0, a name that starts with its only
            // dot is kept whole.
            name.setText((dot > 0 ? file.substring(0, dot) : file).replace('-', ' '));
            AppLauncherUtils.styleText(name, 16, textSize, textColor, face, 0);
            row.addView(name);

            ImageView check = new ImageView(launcher);
            RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(checkSize, checkSize);
            checkParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            checkParams.addRule(RelativeLayout.CENTER_VERTICAL);
            checkParams.setMargins(0, 0, iconMargin * 3, 0);
            check.setLayoutParams(checkParams);
            check.setImageResource(R.drawable.right_check);
            m_2.j(new StringBuilder().append("#"), themeColor, check);
            // The stored name must be the full "fonts/..." path to match. Calling path.equals
            // makes a null name leave every row unchecked rather than throw.
            check.setVisibility(path.equals(current) ? View.VISIBLE : View.INVISIBLE);
            row.addView(check);
            checks.add(check);
            paths.add(path);

            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Launcher.instance.applyFont(path);
                    // The page's typeface is updated too, so what it builds later uses the new
                    // font.
                    typeface = Launcher.instance.getTypeface();
                    sampleText.setTypeface(typeface);
                    // Moves the mark to the tapped row and hides it on all the others.
                    for (int i = 0; i < checks.size(); i++) {
                        checks.get(i).setVisibility(paths.get(i).equals(path) ? View.VISIBLE : View.INVISIBLE);
                    }
                }
            });
            list.addView(row);
            // Every row is followed by a spacer, including the last one.
            list.addView(createSpacer());
        }
        return scrollView;
    }
}
