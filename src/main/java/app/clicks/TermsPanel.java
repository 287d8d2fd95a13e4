package app.clicks;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import app.ui.changeapp.RoundedBorderLayout;
import app.util.AppLauncherUtils;
import app.util.PageGuard;

/**
 * The terms shown over home on the first start (while pref_key__is_term_condition_dialog_open is
 * true): links to the terms and the privacy policy, and Accept, which stores the answer.
 */
public final class TermsPanel implements PageGuard {

    /** Shows the panel in the launcher's overlay holder and makes it the page that gets the keys. */
    public final void show() {
        Launcher launcher = Launcher.instance;
        // On a 1080 px screen the card is 1080 - 27 * 6 = 918 wide and the texts are inset by 54.
        int step = launcher.screenWidth / 40;
        int cardWidth = launcher.screenWidth - step * 6;
        String color = launcher.getThemeColor();

        RelativeLayout dim = new RelativeLayout(launcher);
        dim.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        dim.setBackgroundColor(Color.parseColor("#D9000000"));
        // Taps around the card don't reach home.
        dim.setClickable(true);

        LinearLayout card = new LinearLayout(launcher);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardWidth, -2);
        cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        card.setLayoutParams(cardParams);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(step * 2, step * 2, step * 2, step * 2);
        AppLauncherUtils.setGroupRoundedBorder(card, "000000", color, 3, step);
        dim.addView(card);

        card.addView(text(launcher.getString(R.string.terms_and_conditions), 18, "FFFFFF", Typeface.BOLD, step));
        TextView message = text(launcher.getString(R.string.terms_message), 14, "FFFFFF", Typeface.NORMAL, step);
        message.setMaxLines(5);
        card.addView(message);
        TextView terms = text(launcher.getString(R.string.terms_and_conditions), 14, color, Typeface.NORMAL, step);
        terms.setOnClickListener(new OpenLinkClickListener(launcher));
        card.addView(terms);
        TextView privacy = text(launcher.getString(R.string.privacy_policy), 14, color, Typeface.NORMAL, step);
        privacy.setOnClickListener(new OpenOtherLinkClickListener(launcher));
        card.addView(privacy);

        RoundedBorderLayout accept = new RoundedBorderLayout(launcher, color);
        LinearLayout.LayoutParams acceptParams = new LinearLayout.LayoutParams(cardWidth / 2, cardWidth / 8);
        acceptParams.gravity = Gravity.CENTER_HORIZONTAL;
        acceptParams.setMargins(0, step * 2, 0, 0);
        accept.setLayoutParams(acceptParams);
        accept.setGravity(Gravity.CENTER);
        accept.setBackgroundColor(Color.TRANSPARENT);
        accept.addView(text(launcher.getString(R.string.accept), 14, "FFFFFF", Typeface.NORMAL, 0));
        accept.setOnClickListener(new AcceptTermsClickListener());
        card.addView(accept);

        AppLauncherUtils.setStatusAndNavColor("D9000000", "D9000000");
        launcher.overlayHolder.addView(dim);
        launcher.currentPage = this;
    }

    /** A centred line of text in the launcher's font; links (in the theme colour) are underlined. */
    public final TextView text(String words, int size, String color, int style, int padding) {
        Launcher launcher = Launcher.instance;
        TextView view = new TextView(launcher);
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(words);
        AppLauncherUtils.styleText(view, size, launcher.getFontSize(), color, launcher.getTypeface(), style);
        if (!color.equals("FFFFFF")) view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        return view;
    }

    /**
     * Home returns to home and is handled. Back is handled with no side effect.
     */
    @Override
    public final boolean onHomeKey() {
        AppLauncherUtils.clearToHome();
        return true;
    }

    @Override
    public final boolean onBackKey() {
        return true;
    }
}
