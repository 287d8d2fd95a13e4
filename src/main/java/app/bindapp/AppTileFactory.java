/*
 * Creates the tile in a RoundedBorderLayout drawn in the launcher's theme colour, lays out a
 * square white-tinted icon followed by a label, and moves the tile sideways so it sits centred on
 * screen. As a PageGuard it sends both Back and Home to the home screen and tells the caller
 * whether that key was handled.
 */
package app.bindapp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.changeapp.RoundedBorderLayout;
import app.util.AppLauncherUtils;
import app.util.PageGuard;
import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

/**
 * Builds a centred row tile with an icon and a bold label; Back and Home both leave the options
 * dialog it guards.
 */
public final class AppTileFactory implements PageGuard {

    public LinearLayout createTile(Context context, int iconPadding, int screenWidth,
                                   int tileWidth, int tileHeight,
                                   int iconResId, String label) {

        RoundedBorderLayout tile = new RoundedBorderLayout(context,
                Launcher.instance.getThemeColor());

        tile.setLayoutParams(new LinearLayout.LayoutParams(tileWidth, tileHeight));
        tile.setOrientation(LinearLayout.HORIZONTAL);
        // The x offset centres the tile on the screen, e.g. screenWidth 1080 and tileWidth 600
        // give 540 - 300 = 240.
        tile.setX(screenWidth / 2f - tileWidth / 2f);
        tile.setGravity(Gravity.CENTER_VERTICAL);
        tile.setBackgroundColor(Color.TRANSPARENT);

        /* ---------- Icon ---------- */
        ImageView icon = new ImageView(context);
        // The icon is a square whose side is the tile height less the padding, e.g. 120 - 20 =
        // 100.
        RelativeLayout.LayoutParams iconParams =
                new RelativeLayout.LayoutParams(
                        tileHeight - iconPadding,
                        tileHeight - iconPadding
                );

        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        icon.setLayoutParams(iconParams);
        icon.setImageResource(iconResId);
        tile.addView(icon);

        // Left padding only, so the icon sits in from the tile's rounded edge and keeps the tile's
        // vertical centre.
        icon.setPadding(iconPadding, 0, 0, 0);
        icon.setColorFilter(ContextCompat.getColor(context, R.color.white));

        /* ---------- Text ---------- */
        TextView text = new TextView(context);
        text.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                tileHeight
        ));

        text.setText(label);
        text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // The same left gap separates the label from the icon.
        text.setPadding(iconPadding, 0, 0, 0);

        AppLauncherUtils.styleText(
                text,
                14,
                Launcher.instance.getFontSize(),
                "FFFFFF",
                Launcher.instance.getTypeface(),
                Typeface.BOLD
        );

        tile.addView(text);
        return tile;
    }

    @Override
    public boolean onHomeKey() {
        AppLauncherUtils.clearToHome();
        return false;
    }

    @Override
    public boolean onBackKey() {
        AppLauncherUtils.clearToHome();
        return true;
    }
}
