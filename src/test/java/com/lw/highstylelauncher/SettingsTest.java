package com.lw.highstylelauncher;

import static com.lw.highstylelauncher.TestSupport.click;
import static com.lw.highstylelauncher.TestSupport.find;
import static com.lw.highstylelauncher.TestSupport.layout;
import static com.lw.highstylelauncher.TestSupport.open;
import static com.lw.highstylelauncher.TestSupport.started;
import static com.lw.highstylelauncher.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.clicks.AppRaterDialog;
import app.clicks.TermsPanel;
import app.util.AppLauncherUtils;
import app.util.AppListManager;
import app.util.RapidTapDetector;
import app.util.SettingsStore;
import voice.VoiceAssistantPage;

/** Settings menu and its pages, opened behind the guard as the settings rows do. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Starts as a new user and accepts the terms shown over home. */
    static Launcher start() {
        Launcher l = TestSupport.start();
        // The terms panel sits in overlayHolder, so the Accept text is looked up there rather than
        // in the page holder.
        click(text(l.overlayHolder, l.getString(R.string.accept)));
        return l;
    }

    /** Lays the pages out so that list rows are bound. */
    static View page() {
        layout();
        // Layout runs again on every call, so lookups made after a click see the page that click
        // produced.
        return Launcher.instance.fragmentHolder;
    }

    /** The back arrow of the page's header. */
    static View back() {
        // Relies on the back arrow being child 0 of the first StripeFrameView found in the page
        // holder.
        return find(Launcher.instance.fragmentHolder, app.about.StripeFrameView.class).get(0).getChildAt(0);
    }

    static void resolvable(Intent intent, String scheme) {
        // The target's class name is built from the action, so each action gets its own activity.
        // addActivityIfNotPresent makes repeated registration harmless.
        ComponentName target = new ComponentName("com.android.settings", "Target" + intent.getAction());
        shadowOf(Launcher.instance.getPackageManager()).addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(intent.getAction());
        // The filter needs the DEFAULT category, plus the scheme when one is given, so that
        // implicit resolution of the intent matches it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) filter.addDataScheme(scheme);
        try {
            shadowOf(Launcher.instance.getPackageManager()).addIntentFilterForActivity(target, filter);
        } catch (Exception e) {
            // The shadow method declares a checked exception; it is rethrown unchecked so callers
            // need no throws clause.
            throw new RuntimeException(e);
        }
    }

    @Test
    public void firstStartShowsTheTermsOverHomeUntilAccepted() {
        // The controller is kept so the activity can be recreated; the activity comes up with the
        // terms showing.
        ActivityController<Launcher> controller = TestSupport.controller();
        Launcher l = controller.get();
        assertTrue(l.currentPage instanceof TermsPanel);
        assertNotNull(l.homeLayout);
        l.onBackPressed();
        // Back does not dismiss the terms: the overlay keeps its one child.
        assertEquals(1, l.overlayHolder.getChildCount());
        // Title, message, then the link in the same words as the title.
        click(find(l.overlayHolder, TextView.class).get(2));
        // Both the title-worded link and the privacy policy link start a VIEW intent.
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        click(text(l.overlayHolder, l.getString(R.string.privacy_policy)));
        assertEquals(Intent.ACTION_VIEW, started().getAction());

        click(text(l.overlayHolder, l.getString(R.string.accept)));
        // Accepting clears the stored flag, empties the overlay and leaves no current page.
        assertFalse(SettingsStore.instance.isTermConditionDialogOpen());
        assertEquals(0, l.overlayHolder.getChildCount());
        assertNull(l.currentPage);
        controller.recreate();
        TestSupport.idle();
        // recreate makes a new instance, so it is read through Launcher.instance. The accepted
        // terms stay accepted after the rebuild.
        assertEquals(0, Launcher.instance.overlayHolder.getChildCount());
    }

    @Test
    public void launcherMenuOpensThemeAndWallpaperAndTheGuardKeepsHome() {
        Launcher l = start();
        l.dimPager();
        // dimPager puts the menu in overlayHolder and sets the pager's alpha to 0.5.
        assertEquals(0.5f, l.pager.getAlpha(), 0);
        // Settings: the guard lets nothing open; the menu closes.
        click(text(l.overlayHolder, l.getString(R.string.settings)));
        assertEquals(1f, l.pager.getAlpha(), 0);
        assertEquals(0, l.overlayHolder.getChildCount() + l.fragmentHolder.getChildCount());
        // Calling openSettingsPage directly also pushes nothing.
        AppLauncherUtils.openSettingsPage();
        assertTrue(Launcher.screenStack.isEmpty());
        assertEquals(0, l.fragmentHolder.getChildCount());

        l.dimPager();
        click(text(l.overlayHolder, l.getString(R.string.themeColor)));
        // The theme colour entry pushes THEME_COLOR and closes the menu.
        assertEquals("THEME_COLOR", Launcher.screenStack.peek());
        assertEquals(0, l.overlayHolder.getChildCount());
        l.onBackPressed();
        assertTrue(Launcher.screenStack.isEmpty());

        l.dimPager();
        click(text(l.overlayHolder, l.getString(R.string.wallpaper)));
        assertEquals("WALLPAPER", Launcher.screenStack.peek());
        l.dimPager();
        // Clicking the overlay's first child closes the menu and restores full alpha; WALLPAPER
        // stays open underneath.
        click(l.overlayHolder.getChildAt(0));
        assertEquals(1f, l.pager.getAlpha(), 0);
        assertEquals(0, l.overlayHolder.getChildCount());
    }

    @Test
    public void aboutShowsVersionAndLinksAndTenQuickTapsOpenTheInfo() {
        Launcher l = start();
        open("ABOUT");
        assertEquals("ABOUT", Launcher.screenStack.peek());
        assertNotNull(text(page(), "1.0"));
        click(text(page(), l.getString(R.string.terms_and_conditions)));
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        click(text(page(), l.getString(R.string.privacy_policy)));
        assertEquals(Intent.ACTION_VIEW, started().getAction());

        // Resets the shared detector so that taps from earlier use are not counted.
        RapidTapDetector.instance.tapCount = 0;
        TextView version = text(page(), l.getString(R.string.version));
        ViewGroup list = (ViewGroup) version.getParent().getParent();
        // A pause of more than two seconds starts the count again.
        for (int i = 0; i < 9; i++) version.performClick();
        // Moves the looper clock 2.1 s forward, past the two-second window. Nine taps followed by
        // this pause mean the next tap counts as 1, and the list stays at 3 rows.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        version.performClick();
        assertEquals(3, list.getChildCount());
        // Eight more taps bring the new run to 9, which is still one short.
        for (int i = 0; i < 8; i++) version.performClick();
        assertEquals(3, list.getChildCount());
        ((View) version.getParent()).performClick();
        // The tenth quick tap, made on the row itself, adds a fourth child to the list.
        assertEquals(4, list.getChildCount());

        // The header's back arrow pops ABOUT and empties the fragment holder.
        click(back());
        assertTrue(Launcher.screenStack.isEmpty());
        assertEquals(0, l.fragmentHolder.getChildCount());
    }

    /** The row of the Miscellaneous page with the given key (rows carry their key as a view tag). */
    static View row(String key) {
        // Returns the first IconView whose TAG_CLICK tag equals key, or null. The dark-mode test
        // retags a row and expects the click to follow the new tag.
        for (View v : find(page(), app.about.IconView.class)) if (key.equals(v.getTag(R.string.TAG_CLICK))) return v;
        return null;
    }

    @Test
    public void miscellaneousTimeFormatAndDailyWallpaperAsTheSettingSays() {
        Launcher l = start();
        // Makes the date settings intent resolvable before the time-format row is clicked.
        resolvable(new Intent(Settings.ACTION_DATE_SETTINGS), null);
        open("MISCELLANEOUS");
        assertEquals("MISCELLANEOUS", Launcher.screenStack.peek());
        click(row("TIME_FORMAT"));
        assertEquals(Settings.ACTION_DATE_SETTINGS, started().getAction());

        click(row("CHANGE_WALLPAPER"));
        CompoundButton toggle = find(page(), CompoundButton.class).get(0);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        // Switching the toggle on stores wallpaper_change as true and shows Enabled.
        assertTrue(SettingsStore.instance.getBoolean2(R.string.pref_key__wallpaper_change, false));
        assertNotNull(text(page(), l.getString(R.string.enabled)));
        // The first back closes the toggle view; the second pops the page.
        l.onBackPressed();
        assertTrue(find(page(), CompoundButton.class).isEmpty());
        l.onBackPressed();
        assertTrue(Launcher.screenStack.isEmpty());

        // Home on a new day gets the next wallpaper of the grid; the same day keeps it.
        android.app.WallpaperManager wallpapers = android.app.WallpaperManager.getInstance(l);
        l.onResume();
        TestSupport.idle();
        // On resume with the feature on, a wallpaper is set and the stored number becomes 25.
        assertEquals(25, SettingsStore.instance.getWallpaperNumber());
        assertNotNull(shadowOf(wallpapers).getBitmap(android.app.WallpaperManager.FLAG_SYSTEM));
        // A second resume on the same day keeps number 25.
        l.onResume();
        TestSupport.idle();
        assertEquals(25, SettingsStore.instance.getWallpaperNumber());
        // Day 1 is stored but the feature is off, so the number stays 25.
        SettingsStore.instance.putInt2(R.string.pref_key__wallpaper_change_day, 1);
        SettingsStore.instance.setWallpaperChange(false);
        l.onResume();
        TestSupport.idle();
        assertEquals(25, SettingsStore.instance.getWallpaperNumber());
        SettingsStore.instance.setWallpaperChange(true);
        SettingsStore.instance.setWallpaperNumber(152);
        l.onResume();
        TestSupport.idle();
        // With the feature on and the number at 152, the next change wraps round to 1.
        assertEquals(1, SettingsStore.instance.getWallpaperNumber());
    }

    @Test
    public void restartRecreatesTheLauncherAndReadsTheAppsAgain() {
        ActivityController<Launcher> controller = TestSupport.controller();
        Launcher l = controller.get();
        click(text(l.overlayHolder, l.getString(R.string.accept)));
        open("MISCELLANEOUS");
        click(row("RESTART"));
        // No closes the confirmation and stays on MISCELLANEOUS.
        click(text(page(), l.getString(R.string.no)));
        assertEquals("MISCELLANEOUS", Launcher.screenStack.peek());
        click(row("RESTART"));
        // A planted cache entry shows that yes really reloads: afterwards the entry is gone and
        // the cache holds fresh labels.
        AppListManager.getInstance(l).labelCache.put("stale##entry", "Stale");
        click(text(page(), l.getString(R.string.yes)));
        TestSupport.idle();
        // Yes recreates the launcher as a new instance with an empty stack and the reload_list
        // flag cleared.
        assertTrue(Launcher.instance != l);
        assertTrue(Launcher.screenStack.isEmpty());
        assertFalse(SettingsStore.instance.getBoolean2(R.string.pref_key__reload_list, true));
        assertNull(AppListManager.getInstance(l).labelCache.get("stale##entry"));
        assertFalse(AppListManager.getInstance(l).labelCache.isEmpty());
    }

    @Test
    public void resetAsksTheDeviceCredentialThenClearsTheData() {
        Launcher l = start();
        android.app.ActivityManager am = (android.app.ActivityManager) l.getSystemService(Activity.ACTIVITY_SERVICE);
        KeyguardManager keyguard = (KeyguardManager) l.getSystemService(Activity.KEYGUARD_SERVICE);
        // A secure keyguard and device make reset ask for the device credential first.
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        open("MISCELLANEOUS");
        click(row("RESET"));
        click(text(page(), l.getString(R.string.yes)));
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(l).getNextStartedActivityForResult();
        // 1005 is the request code of the credential check.
        assertEquals(1005, asked.requestCode);
        shadowOf(l).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        // A cancelled check leaves the data. Only RESULT_OK clears the app's user data through
        // ActivityManager.
        assertFalse(shadowOf(am).isApplicationUserDataCleared());
        shadowOf(l).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertTrue(shadowOf(am).isApplicationUserDataCleared());
    }

    @Test
    public void darkModeAndBatterySaverSwitchesStoreTheirSettings() {
        Launcher l = start();
        final boolean[] told = new boolean[1];
        // Replaces spinnerViews with a single callback that records the value it is told.
        Launcher.launcherState.spinnerViews = new ArrayList<>();
        Launcher.launcherState.spinnerViews.add(new app.ui.changeapp.BooleanCallback() {
            @Override
            public void onResult(boolean value) {
                told[0] = value;
            }
        });
        open("MISCELLANEOUS");
        View anyRow = row("RESET");
        // Any row will do: after retagging, the click opens the DARK_MODE page.
        anyRow.setTag(R.string.TAG_CLICK, "DARK_MODE");
        click(anyRow);
        CompoundButton dark = find(page(), CompoundButton.class).get(0);
        // Dark mode starts on. Turning it off stores false and sets the dark_mode_changed flag.
        assertTrue(dark.isChecked());
        dark.performClick();
        assertFalse(SettingsStore.instance.isDarkMode());
        assertTrue(SettingsStore.instance.getBoolean2(R.string.pref_key__is_dark_mode_changed, false));
        l.onBackPressed();

        anyRow.setTag(R.string.TAG_CLICK, "BATTERY_SAVER");
        click(anyRow);
        CompoundButton saver = find(page(), CompoundButton.class).get(0);
        assertFalse(saver.isChecked());
        // told is preset to true, so a false value afterwards proves the callback received false.
        told[0] = true;
        saver.performClick();
        // Turning the saver on stores animation_status as false, tells the callbacks false and
        // shows Enabled.
        assertFalse(SettingsStore.instance.getBoolean2(R.string.pref_key__animation_status, true));
        assertFalse(told[0]);
        assertNotNull(text(page(), l.getString(R.string.enabled)));
    }

    @Test
    public void languageRowStoresItsCodeAndAFreshInstallKeepsTheSystemLanguage() {
        // Locale.setDefault is JVM-wide, so the original locale is saved here and restored in
        // finally for the tests that follow.
        Locale system = Locale.getDefault();
        try {
            Launcher l = start();
            // On a fresh install the language code is empty and the system language stays in use.
            assertEquals("", SettingsStore.instance.getLanguageCode());
            open("LANGUAGE");
            assertEquals(system, Locale.getDefault());
            click(text(page(), "Français"));
            // Picking French stores fr, sets it as the default locale and the resource locale, and
            // shows LANGUAGE again as the only screen.
            assertEquals("fr", SettingsStore.instance.getString2(R.string.pref_key__language_code, ""));
            assertEquals("fr", Locale.getDefault().getLanguage());
            assertEquals("fr", l.getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertEquals(Arrays.asList("LANGUAGE"), new ArrayList<>(Launcher.screenStack));
            // The page shows again with the tick on the chosen row.
            assertEquals(2, ((ViewGroup) text(page(), "Français").getParent()).getChildCount());
            assertEquals(1, ((ViewGroup) text(page(), "English").getParent()).getChildCount());
            click(back());
            assertTrue(Launcher.screenStack.isEmpty());
        } finally {
            Locale.setDefault(system);
        }
    }

    @Test
    public void supportPageSendsFeedbackAndOpensThePolicies() {
        Launcher l = start();
        resolvable(new Intent(Intent.ACTION_SENDTO), "mailto");
        // The stored app name is used in the mail subject.
        SettingsStore.instance.putString2(R.string.pref_key__app_name, "Launcher");
        open("SUPPORT");
        assertEquals("SUPPORT", Launcher.screenStack.peek());
        click(text(page(), l.getString(R.string.feedback)));
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The chooser wraps a SENDTO intent whose mailto URI carries the subject "Feedback:
        // Launcher" followed by a body.
        assertTrue(mail.getData().toString().startsWith("mailto:?subject=Feedback: Launcher&body="));
        click(text(page(), l.getString(R.string.privacy_policy)));
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        click(text(page(), l.getString(R.string.terms_and_conditions)));
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        click(back());
        assertTrue(Launcher.screenStack.isEmpty());
    }

    @Test
    public void linkRowsOpenTheStoreMoreAppsAndHomeSettings() {
        Launcher l = start();
        String pkg = l.getPackageName();
        open("RATE_US");
        // RATE_US opens the store details for the launcher's own package and marks rating as done.
        assertEquals("market://details?id=" + pkg, started().getDataString());
        assertTrue(SettingsStore.instance.getBoolean2(R.string.pref_key__is_rating_done, false));
        open("REMOVE_ADS");
        assertEquals("https://play.google.com/store/apps/details?id=" + pkg, started().getDataString());
        open("MORE_APPS");
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        open("DEFAULT_LAUNCHER");
        // With no handler for home settings, nothing is started. After resolvable, the same row
        // starts ACTION_HOME_SETTINGS.
        assertNull(started());
        resolvable(new Intent(Settings.ACTION_HOME_SETTINGS), null);
        open("DEFAULT_LAUNCHER");
        assertEquals(Settings.ACTION_HOME_SETTINGS, started().getAction());
        // None of the link rows pushes a screen.
        assertTrue(Launcher.screenStack.isEmpty());
    }

    @Test
    public void ratePromptShowsOnTheFifteenthReturnHomeThenAfterThirtyMoreUntilRated() {
        ActivityController<Launcher> controller = TestSupport.controller();
        Launcher l = controller.get();
        // Not counted while the terms or a page are open.
        assertEquals(1, SettingsStore.instance.getInt2(R.string.pref_key__app_rater_running_index, 1));
        click(text(l.overlayHolder, l.getString(R.string.accept)));
        open("ABOUT");
        // A pause and resume with ABOUT open is not counted.
        controller.pause().resume();
        assertEquals(1, SettingsStore.instance.getInt2(R.string.pref_key__app_rater_running_index, 1));
        AppLauncherUtils.clearToHome();
        // Each return home adds one; these 14 returns raise the index from 1 to 15.
        for (int i = 2; i <= 15; i++) {
            controller.pause().resume();
            assertEquals(i, SettingsStore.instance.getInt2(R.string.pref_key__app_rater_running_index, 1));
        }
        assertTrue(Launcher.screenStack.isEmpty());
        controller.pause().resume();
        // The next return shows the rate dialog.
        assertEquals("APP_RATER_DIALOG", Launcher.screenStack.peek());
        assertTrue(l.currentPage instanceof AppRaterDialog);
        click(text(page(), l.getString(R.string.remindLater)));
        assertTrue(Launcher.screenStack.isEmpty());
        // Remind later closes the dialog and stores 30 as the new target.
        assertEquals(30, SettingsStore.instance.getInt2(R.string.pref_key__app_rater_target_index, 15));
        // Thirty more returns show nothing; the 31st brings the dialog back.
        for (int i = 1; i <= 30; i++) controller.pause().resume();
        assertTrue(Launcher.screenStack.isEmpty());
        controller.pause().resume();
        assertEquals("APP_RATER_DIALOG", Launcher.screenStack.peek());
        // A tap outside closes it; rating ends the prompts.
        click(((ViewGroup) page()).getChildAt(0));
        assertTrue(Launcher.screenStack.isEmpty());
        // Setting the index to the target of 30 makes the next return show the dialog again.
        SettingsStore.instance.setAppRaterRunningIndex(30);
        controller.pause().resume();
        // Title, text, "Remind later", then "Rate us".
        click(find(page(), TextView.class).get(3));
        // The fourth TextView, Rate us, opens the store details for the launcher's package.
        assertEquals("market://details?id=" + l.getPackageName(), started().getDataString());
        SettingsStore.instance.setAppRaterRunningIndex(30);
        controller.pause().resume();
        // Once rated, reaching the target again shows nothing.
        assertTrue(Launcher.screenStack.isEmpty());
    }

    /** The voice page shown, reached through its mic button's listener. */
    static VoiceAssistantPage voicePage() {
        for (View v : find(page(), android.widget.ImageView.class)) {
            View.OnClickListener listener = shadowOf(v).getOnClickListener();
            // The page is found anew on each call, so a call made after the screen changes returns
            // the page shown at that moment.
            if (listener instanceof voice.MicButtonListener) return ((voice.MicButtonListener) listener).page;
        }
        return null;
    }

    @Test
    public void voicePageSpeaksListensAndRunsTheSaidCommand() {
        Launcher l = start();
        open("VOICE");
        assertEquals("VOICE_ASSISTANT", Launcher.screenStack.peek());
        VoiceAssistantPage voice = voicePage();
        // Before the engine reports that it is ready, the fixed English welcome is already the
        // last text spoken.
        assertEquals("Welcome, How can i Help you?", shadowOf(voice.textToSpeech).getLastSpokenText());
        // Once the engine is ready it says the greeting shown.
        shadowOf(voice.textToSpeech).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        assertEquals(l.getString(R.string.hello_welcome), shadowOf(voice.textToSpeech).getLastSpokenText());
        voice.micButton.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(l).getNextStartedActivityForResult();
        // The mic starts a speech recognition request for result.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Change wallpaper")));
        shadowOf(l).receiveResult(asked.intent, Activity.RESULT_OK, heard);
        TestSupport.idle();
        // "Change wallpaper" pushes WALLPAPER above the voice page.
        assertEquals(Arrays.asList("VOICE_ASSISTANT", "WALLPAPER"), new ArrayList<>(Launcher.screenStack));
        l.popScreen();
        assertEquals("VOICE_ASSISTANT", Launcher.screenStack.peek());
        assertNotNull(text(page(), l.getString(R.string.voice_assistant)));

        // voicePage() is called again after the pop instead of reusing the earlier reference.
        voicePage().micButton.performClick();
        asked = shadowOf(l).getNextStartedActivityForResult();
        heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("open camera")));
        shadowOf(l).receiveResult(asked.intent, Activity.RESULT_OK, heard);
        Intent launched = started();
        // "open camera" launches an activity in the com.android.camera2 package.
        assertEquals("com.android.camera2", launched.getComponent().getPackageName());

        voicePage().onSpeechResult(Arrays.asList("Uninstall Camera"));
        asked = shadowOf(l).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, asked.intent.getAction());
        // "Uninstall Camera" starts an uninstall request for result with code 1004.
        assertEquals(1004, asked.requestCode);
        boolean dark = SettingsStore.instance.isDarkMode();
        voicePage().onSpeechResult(Arrays.asList("change dark mode"));
        assertEquals(!dark, SettingsStore.instance.isDarkMode());
        assertEquals(Arrays.asList("VOICE_ASSISTANT"), new ArrayList<>(Launcher.screenStack));
        // "change dark mode" flips the setting and keeps the voice page as the only screen. The
        // page's text colour becomes 000000 in light mode and FFFFFF in dark mode.
        assertEquals(dark ? "000000" : "FFFFFF", voicePage().textColor);
    }
}
