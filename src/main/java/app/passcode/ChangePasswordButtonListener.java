/*
 * Builds and shows a small popup over the ChangePasswordDialog when its button is tapped. The
 * popup is a full-width translucent RelativeLayout backdrop whose click listener,
 * ChangeDialogDismissListener, removes it again. The backdrop holds a right-aligned white panel
 * with one "change password" item. The backdrop is kept in the dialog's overlay field, which the
 * dismiss listener also reads and clears; while overlay is non-null, further taps add nothing.
 */
package app.passcode;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppLauncherUtils;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

public final class ChangePasswordButtonListener implements View.OnClickListener {
    public ChangePasswordButtonListener(ChangePasswordDialog passwordChangeDialog) {
        owner = passwordChangeDialog;
    }

    @Override
    public void onClick(View view) {
        // The settings commit runs on every tap, including taps that find an overlay already
        // showing.
        owner.themeSettings.commit();
        if (owner.overlay == null) {
            ChangePasswordDialog dialog = owner;
            int i = Launcher.instance.screenWidth;
            Typeface typeface = dialog.typeface;
            int i2 = dialog.textSize;
            // The banner is hidden for as long as the popup is up; ChangeDialogDismissListener
            // calls resumeBannerAd when it removes the backdrop.
            Launcher.instance.hideBannerAd();
            RelativeLayout relativeLayout = new RelativeLayout(Launcher.instance);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, -1);
            relativeLayout.setLayoutParams(layoutParams);
            relativeLayout.setBackgroundColor(Color.parseColor("#30000000"));
            relativeLayout.setOnClickListener(new ChangeDialogDismissListener(dialog));
            LinearLayout linearLayout = new LinearLayout(Launcher.instance);
            // The panel is half the screen width, pinned to the right edge and moved down a sixth
            // of the width; on a 1080-pixel-wide screen it is 540 wide and sits at y = 180.
            RelativeLayout.LayoutParams i4 = new RelativeLayout.LayoutParams(i / 2, -2);
            linearLayout.setLayoutParams(i4);
            linearLayout.setY(Launcher.instance.screenWidth / 6.0f);
            i4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            relativeLayout.addView(linearLayout);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(0.0f);
            drawable.setColor(Color.parseColor("#FFFFFF"));
            drawable.setStroke(4, Color.parseColor("#000000"));
            linearLayout.setBackground(drawable);
            // Padding unit of one fiftieth of the width, using integer division: 1080 / 50 gives
            // 21, so the item gets 21 px of side padding and 42 px above and below.
            int i12 = i / 50;
            TextView textView = new TextView(Launcher.instance);
            textView.setLayoutParams(new LinearLayout.LayoutParams(i / 2, -2));
            textView.setText(Launcher.instance.getString(R.string.change_password));
            textView.setGravity(Gravity.CENTER);
            AppLauncherUtils.styleText(textView, 16, i2, "000000", typeface, Typeface.NORMAL);
            textView.setPadding(i12, i12 * 2, i12, i12 * 2);
            linearLayout.addView(textView);
            // The item opens the PIN change page; its own listener also keeps taps on the item
            // from reaching the backdrop, which would dismiss the overlay.
            textView.setOnClickListener(new ChangePinClickListener(dialog));
            // overlay is set before the view is added, so the addView call below adds this same
            // backdrop and the dismiss listener can find it.
            dialog.overlay = relativeLayout;
            owner.container.addView(owner.overlay);
        }
    }

    public final ChangePasswordDialog owner;
}
