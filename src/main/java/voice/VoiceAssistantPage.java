package voice;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.about.MenuItem;
import app.about.SettingsAdapter;
import app.model.AppInfo;
import app.settings.ReloadClickListener;
import app.util.AppLauncherUtils;
import app.util.AppListManager;
import app.util.IconInfo;
import app.util.SettingsStore;

/**
 * Voice assistant page. Its views are built by SettingsAdapter.openScreen("VOICE"), which fills
 * these fields. The mic asks the system's speech recognizer for a phrase; the phrase comes back
 * to the launcher under SPEECH_REQUEST and runs the matching command of the page's examples.
 */
public final class VoiceAssistantPage {

    /** Request code of the speech recognizer's result. */
    public static final int SPEECH_REQUEST = 1006;

    /** The page that waits for the recognizer's result. */
    public static VoiceAssistantPage active;

    public Launcher launcher;
    public Activity activity;
    public int screenWidth;
    public int screenHeight;
    public int margin;
    public SettingsStore preferences;
    public String themeColor;
    public Typeface typeface;
    public int textSize;
    /** Colours as hex digits without '#'. */
    public String backgroundColor, textColor, iconColor, cardColor;
    /** The example commands shown in the examples overlay. */
    public final ArrayList<String> commands = new ArrayList<>();
    public TextToSpeech textToSpeech;
    public VoiceOrbView orbView;
    public TextView greetingText;
    public TextView hintText;
    public ImageView micButton;
    /** The examples overlay; GONE until the info icon is tapped. */
    public RelativeLayout overlayLayout;

    /**
     * The settings hub whose openScreen builds this page and opens the pages the commands name.
     */
    public static SettingsAdapter settingsMenu() {
        Launcher launcher = Launcher.instance;
        SettingsStore preferences = SettingsStore.instance;
        boolean dark = preferences.isDarkMode();
        // A new adapter is made on each call, with an empty item list and this page's dark or
        // light colours. Its icons are a fifteenth of the width, e.g. 72 on a 1080 screen.
        return new SettingsAdapter(new ArrayList<MenuItem>(), launcher, launcher.screenWidth,
                launcher.getTypeface(), launcher.getFontSize(), launcher.screenWidth / 15,
                dark ? "FFFFFF" : "000000", dark ? "282828" : "E8E8E8", dark ? "D3D3D3" : "000000",
                preferences, launcher.getThemeColor());
    }

    /** Adds a one-pixel line in the card colour across the parent. */
    public final void addDivider(LinearLayout parent, Context context) {
        RelativeLayout divider = new RelativeLayout(context);
        // One pixel high, whatever the screen density.
        divider.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
        divider.setBackgroundColor(Color.parseColor("#" + cardColor));
        parent.addView(divider);
    }

    /** Lets the orb glow pulse while the page is shown. */
    public final void setupOrb(VoiceOrbView orb) {
        // Alpha fades from 1 to 0.5 and back, 1.2 s each way, without end. It is not started here:
        // VoiceOrbView starts it when attached and cancels it when detached.
        ObjectAnimator pulse = ObjectAnimator.ofFloat(orb, "alpha", 1.0F, 0.5F);
        pulse.setDuration(1200L);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        orb.pulse = pulse;
    }

    /** Asks the system's speech recognizer for one phrase. */
    public final void startListening() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The prompt is the hint's current text. After a result, that text is the last phrase
        // heard.
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, hintText.getText().toString());
        // Set before the request starts, and left set even when no recognizer is found.
        active = this;
        try {
            activity.startActivityForResult(intent, SPEECH_REQUEST);
        } catch (Exception e) {
            // No recognizer on the device: the tap does nothing.
            e.printStackTrace();
        }
    }

    /** Shows the first phrase heard and runs its command. */
    public final void onSpeechResult(List<String> phrases) {
        // A null or empty result is ignored.
        if (phrases == null || phrases.isEmpty()) return;
        String phrase = phrases.get(0);
        hintText.setText(phrase);
        // Lower-casing with the root locale and trimming lets "Open Maps " match the "open "
        // prefix and the lower-case labels in findApp.
        runCommand(phrase.toLowerCase(Locale.ROOT).trim());
    }

    /**
     * Runs the command of the examples the phrase says: open / uninstall an app, change colour,
     * wallpaper, icon pack, font or dark mode, restart the launcher, make it the default launcher.
     */
    public final void runCommand(String phrase) {
        // Expects a lower-case phrase. The prefix commands are checked first, then the keywords in
        // this order, and the first match wins. "open wallpaper app" looks for an app, and "font
        // colour" opens FONT_TYPE. A phrase that matches nothing does nothing.
        if (phrase.startsWith("open ") || phrase.startsWith("launch ")) {
            // The app name is everything after the first space, e.g. "launch google maps" gives
            // "google maps".
            AppInfo app = findApp(phrase.substring(phrase.indexOf(' ') + 1));
            if (app != null) {
                // The launch path reads the label, package and activity from these fields.
                IconInfo info = new IconInfo();
                info.packageName = app.getLabel();
                info.className = app.packageName;
                info.drawableName = app.activityName;
                info.enabled = false;
                AppLauncherUtils.launchAppWithLockCheck(info, null);
            }
        } else if (phrase.startsWith("delete ") || phrase.startsWith("uninstall ")) {
            AppInfo app = findApp(phrase.substring(phrase.indexOf(' ') + 1));
            if (app != null) {
                AppLauncherUtils.uninstallPackage(app.packageName, app.activityName);
            }
        } else if (phrase.contains("dark mode")) {
            // The same two settings as the dark mode switch, then the page is shown in the new
            // colours in place of this one.
            preferences.putBoolean2(R.string.pref_key__dark_mode, !preferences.isDarkMode());
            preferences.putBoolean2(R.string.pref_key__is_dark_mode_changed, true);
            // This page's speech engine is shut down because a new page takes its place.
            if (textToSpeech != null) textToSpeech.shutdown();
            // Drops this page's stack entry so the reopened page replaces it instead of stacking
            // on top. An empty stack is left alone.
            if (!Launcher.screenStack.isEmpty()) Launcher.screenStack.pop();
            settingsMenu().openScreen("VOICE");
        } else if (phrase.contains("icon pack")) {
            settingsMenu().openScreen("ICONPACK");
        } else if (phrase.contains("wallpaper")) {
            settingsMenu().openScreen("WALLPAPER");
        } else if (phrase.contains("font")) {
            settingsMenu().openScreen("FONT_TYPE");
        } else if (phrase.contains("color") || phrase.contains("colour")) {
            settingsMenu().openScreen("THEME");
        } else if (phrase.contains("restart")) {
            // The mic button is passed as the clicked view.
            new ReloadClickListener().onClick(micButton);
        } else if (phrase.contains("default")) {
            settingsMenu().openScreen("DEFAULT_LAUNCHER");
        }
    }

    /** The installed app whose label is the name said, else the first whose label contains it. */
    public final AppInfo findApp(String name) {
        // The name must already be lower case, because only the labels are lower-cased here. A
        // blank name returns null.
        String wanted = name.trim();
        if (wanted.isEmpty()) return null;
        List<AppInfo> apps = AppListManager.getInstance(launcher).queryApps(launcher.getPackageManager());
        AppInfo partial = null;
        for (AppInfo app : apps) {
            String label = app.getLabel();
            // Apps without a label can never match.
            if (label == null) continue;
            label = label.toLowerCase(Locale.ROOT);
            // An exact label wins even if a partial match came earlier. For "maps" with "Google
            // Maps" listed before "Maps", "Maps" is returned.
            if (label.equals(wanted)) return app;
            if (partial == null && label.contains(wanted)) partial = app;
        }
        return partial;
    }
}
