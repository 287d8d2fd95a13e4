package keyboard.settings;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

/** The back arrow of the apply page: back to the keyboard list. */
public final class ApplyKeyboardBackListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        Launcher.instance.popScreen();
    }
}
