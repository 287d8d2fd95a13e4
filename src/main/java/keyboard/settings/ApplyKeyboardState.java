package keyboard.settings;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.highstylelauncher.R;

import app.about.ActionButton;
import app.about.BaseAboutPage;
import app.util.AppLauncherUtils;
import app.util.PageGuard;

/**
 * The "apply keyboard" page of one keyboard style, built by KeyboardListAdapter: a preview, the
 * style's title and an apply button that reads "applied" once the style is the one in use.
 */
public final class ApplyKeyboardState extends BaseAboutPage implements PageGuard {
    /** The style this page shows. */
    public int selectedKeyboard;
    /** The style in use (pref_key__keyboard_number). */
    public int appliedKeyboard;
    public RelativeLayout dimOverlay;
    public ActionButton applyButton;

    /**
     * Puts the label into the apply button, after a check mark while the shown style is the one
     * applied.
     */
    public final void updateApplyButton(Context context, Typeface typeface, int iconMargin, String label) {
        applyButton.removeAllViews();
        LinearLayout row = new LinearLayout(context);
        RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(-2, -1);
        rowParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        row.setLayoutParams(rowParams);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        applyButton.addView(row);
        if (appliedKeyboard == selectedKeyboard) {
            ImageView check = new ImageView(context);
            check.setLayoutParams(new LinearLayout.LayoutParams(3 * iconMargin, 3 * iconMargin));
            check.setImageResource(R.drawable.right_check);
            row.addView(check);
        }
        TextView text = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
        textParams.setMargins(iconMargin / 2, 0, 0, 0);
        text.setLayoutParams(textParams);
        text.setText(label);
        text.setGravity(Gravity.CENTER_VERTICAL);
        AppLauncherUtils.styleText(text, 14, textSize, textColor, typeface, Typeface.BOLD);
        row.addView(text);
    }

    /** A divider that closes the page's content under the apply row. */
    public final View createFooterView() {
        RelativeLayout footer = createSpacer();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth * 96 / 100, 1);
        params.setMargins(0, iconMargin, 0, barHeight);
        footer.setLayoutParams(params);
        return footer;
    }

    /** Back: the launcher pops this page and builds the keyboard list again. */
    @Override
    public boolean onBackKey() {
        return false;
    }

    @Override
    public boolean onHomeKey() {
        AppLauncherUtils.clearToHome();
        return false;
    }
}
