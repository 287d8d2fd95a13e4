/*
 * Drives the launcher's two app-protection features end to end under Robolectric: hidden apps
 * guarded by the device credential, and locked apps guarded by the launcher's own four-digit PIN
 * and a security answer. Small helpers find views by text, app key or position on the page in
 * front, tap keypad digits, and feed a canned result to the credential request. Each test starts a
 * fresh launcher through TestSupport and then inspects the screen stack, prefs, AppDatabase,
 * started intents, toasts and the vibrator shadow. Pages such as HiddenAppsView load their lists
 * while a progress layout shows, so tests must wait for it to go before touching the lists.
 */
package com.lw.highstylelauncher;

import static com.lw.highstylelauncher.TestSupport.click;
import static com.lw.highstylelauncher.TestSupport.find;
import static com.lw.highstylelauncher.TestSupport.open;
import static com.lw.highstylelauncher.TestSupport.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.database.AppDatabase;
import app.drawer.AppDrawerPanel;
import app.drawer.AppOptionsDialog;
import app.launcher.menu.HiddenAppsView;
import app.model.AppInfo;
import app.passcode.ChangePasswordDialog;
import app.util.AppLauncherUtils;
import app.util.AppListManager;
import app.util.AppState;
import filter.AppFilter;
import iconview.BaseIconView;

@RunWith(RobolectricTestRunner.class)
public class LockTest {
    /**
     * Key format used by getKey(): activity class, then "##", then package, the same two parts as
     * CALENDAR_APP.
     */
    static final String CALENDAR = "com.android.calendar.AllInOneActivity##com.google.android.calendar";
    static final ComponentName CALENDAR_APP = new ComponentName("com.google.android.calendar", "com.android.calendar.AllInOneActivity");

    /** The shown text view reading text, on the page in front. */
    static TextView text(String text) {
        // Returns the first match in traversal order, or null when no shown view has exactly this
        // text.
        for (TextView view : find(Launcher.instance.fragmentHolder, TextView.class, true)) {
            if (view.getText().toString().equals(text)) return view;
        }
        return null;
    }

    /** Taps the keypad keys in order. */
    static void keys(String digits) {
        // Each digit is found by its one-character label, so every keypad key must be a text view
        // reading just that digit.
        for (char c : digits.toCharArray()) click(text(String.valueOf(c)));
    }

    /** The shown icon view of the installed app with this key, in view. */
    static BaseIconView icon(View root, String key) {
        // Compares against the configured app's key, skipping cells that have no app; null if none
        // matches.
        for (BaseIconView view : find(root, BaseIconView.class, true)) {
            if (view.getConfiguredApp() != null && key.equals(view.getConfiguredApp().getKey())) return view;
        }
        return null;
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about 5 seconds, idling the main looper each pass
     * so results posted by the list loading are applied; the final assert fails the test on
     * timeout.
     */
    static void waitFor(HiddenAppsView page) throws InterruptedException {
        for (int i = 0; i < 250 && page.progressLayout.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            TestSupport.idle();
        }
        assertEquals(View.GONE, page.progressLayout.getVisibility());
    }

    static boolean listed(List<AppInfo> apps, String key) {
        for (AppInfo app : apps) if (key.equals(app.getKey())) return true;
        return false;
    }

    /**
     * getNextStartedActivity removes the calendar launch from the shadow's queue, so the later
     * check sees only the launch from the hidden list.
     */
    @Test
    public void hiddenAppLeavesDrawerSearchAndRecentAndComesBackWhenUnhidden() throws Exception {
        Launcher launcher = TestSupport.start();
        icon(launcher.homeLayout, CALENDAR).performClick();
        assertTrue(launcher.prefs.getRecentApps().contains(CALENDAR_APP.getClassName()));
        shadowOf(launcher).getNextStartedActivity();

        open("HIDDEN_APPS");
        HiddenAppsView page = (HiddenAppsView) launcher.currentPage;
        waitFor(page);
        assertNotNull(text(string(R.string.noHiddenApp)));
        // The add button opens a picker of installed apps; tapping Calendar selects it, and back
        // confirms the selection, hides it and reloads the list, hence the second wait.
        click(page.addButton);
        click(icon(page.appList, CALENDAR));
        launcher.onBackPressed();
        waitFor(page);
        assertTrue(AppDatabase.instance.getHiddenApps().contains(CALENDAR));
        assertNotNull(icon(page.hiddenList, CALENDAR));
        // Launching from the hidden list starts the activity but must not record it among recent
        // apps.
        icon(page.hiddenList, CALENDAR).performClick();
        assertEquals(CALENDAR_APP, shadowOf(launcher).getNextStartedActivity().getComponent());
        assertFalse(launcher.prefs.getRecentApps().contains(CALENDAR_APP.getClassName()));

        // Once hidden, the app must be gone from the app list manager, from the drawer and from
        // the filtered list.
        launcher.onBackPressed();
        TestSupport.idle();
        AppDrawerPanel drawer = (AppDrawerPanel) Launcher.launcherState.appDrawer;
        assertFalse(listed(AppListManager.instance.apps, CALENDAR));
        assertFalse(listed(drawer.allApps, CALENDAR));
        assertFalse(listed(AppFilter.filterApps(launcher, AppListManager.instance.apps), CALENDAR));

        open("HIDDEN_APPS");
        page = (HiddenAppsView) launcher.currentPage;
        waitFor(page);
        icon(page.hiddenList, CALENDAR).performLongClick();
        click(text(string(R.string.unHideApp)));
        // With the last app shown again, getHiddenApps gives null, not an empty list.
        assertNull(AppDatabase.instance.getHiddenApps());
        launcher.onBackPressed();
        TestSupport.idle();
        assertTrue(listed(((AppDrawerPanel) Launcher.launcherState.appDrawer).allApps, CALENDAR));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void hiddenAppsGridDrawsEachLabelInsideItsCell() throws Exception {
        TestSupport.start();
        // Writes the hidden-app row straight into the table so the page has one cell without going
        // through the picker.
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("COL_HIDDEN_APPS_PACKG", CALENDAR_APP.getPackageName());
        row.put("COL_HIDDEN_APPS_ACTIVITY", CALENDAR_APP.getClassName());
        AppDatabase.instance.database.insert("TAB_HIDDEN_APPS", null, row);
        open("HIDDEN_APPS");
        HiddenAppsView page = (HiddenAppsView) Launcher.instance.currentPage;
        waitFor(page);
        BaseIconView cell = icon(page.hiddenList, CALENDAR);
        // Starts at -1 so the first assert fails if the label is never drawn.
        final float[] labelBottom = {-1};
        cell.draw(new Canvas(Bitmap.createBitmap(cell.config.width, cell.config.height, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Baseline plus descent is the label's lowest point; mapping it through the
                // canvas's current matrix gives that point in cell coordinates.
                float[] point = {x, y + paint.descent()};
                getMatrix().mapPoints(point);
                if (text.equals(cell.getConfiguredApp().getLabel())) labelBottom[0] = point[1];
                super.drawText(text, x, y, paint);
            }
        });
        assertTrue(labelBottom[0] > 0);
        assertTrue(labelBottom[0] <= cell.config.height);
    }

    static void credential(Launcher launcher, int result) {
        // Pops the pending credential request, which must carry request code 241, and answers it
        // with the given result; idling lets the result callback run.
        ShadowActivity.IntentForResult asked = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(241, asked.requestCode);
        shadowOf(launcher).receiveResult(asked.intent, result, null);
        TestSupport.idle();
    }

    static void menu(HiddenAppsView page) {
        // The menu button is the view directly after the add button in the same header.
        ViewGroup header = (ViewGroup) page.addButton.getParent();
        click(header.getChildAt(header.indexOfChild(page.addButton) + 1));
    }

    @Test
    public void protectingHiddenAppsNeedsTheDeviceCredentialWhichIsThenAskedOnEntering() throws Exception {
        Launcher launcher = TestSupport.start();
        KeyguardManager keyguard = (KeyguardManager) launcher.getSystemService(Context.KEYGUARD_SERVICE);
        // A secure keyguard makes setting the lock ask for the device credential instead of
        // offering the system password screen.
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        open("HIDDEN_APPS");
        menu((HiddenAppsView) launcher.currentPage);
        click(text(string(R.string.setPass)));
        credential(launcher, Activity.RESULT_OK);
        assertTrue(launcher.prefs.isHiddenAppLockDone());

        launcher.onBackPressed();
        open("HIDDEN_APPS");
        // Cancelling the credential on entry must close the page, leaving no screen on the stack.
        credential(launcher, Activity.RESULT_CANCELED);
        assertTrue(Launcher.screenStack.isEmpty());

        open("HIDDEN_APPS");
        credential(launcher, Activity.RESULT_OK);
        // Hiding an app and leaving doesn't let the next entry pass without the credential.
        HiddenAppsView page = (HiddenAppsView) launcher.currentPage;
        waitFor(page);
        click(page.addButton);
        click(icon(page.appList, CALENDAR));
        launcher.onBackPressed();
        waitFor(page);
        launcher.onBackPressed();
        open("HIDDEN_APPS");
        credential(launcher, Activity.RESULT_OK);
        // Nor does showing the last hidden app again.
        page = (HiddenAppsView) launcher.currentPage;
        waitFor(page);
        icon(page.hiddenList, CALENDAR).performLongClick();
        click(text(string(R.string.unHideApp)));
        launcher.onBackPressed();
        open("HIDDEN_APPS");
        credential(launcher, Activity.RESULT_OK);
        menu((HiddenAppsView) launcher.currentPage);
        click(text(string(R.string.removePass)));
        assertFalse(launcher.prefs.isHiddenAppLockDone());
        launcher.onBackPressed();
        open("HIDDEN_APPS");
        // With the lock removed, entering asks for no credential at all.
        assertNull(shadowOf(launcher).getNextStartedActivityForResult());
    }

    @Test
    public void withoutASecureDeviceLockTheSystemSetPasswordScreenIsOffered() {
        Launcher launcher = TestSupport.start();
        open("HIDDEN_APPS");
        menu((HiddenAppsView) launcher.currentPage);
        click(text(string(R.string.setPass)));
        // Without a secure device lock no credential is requested; the page instead offers a
        // continue button that opens the system screen for a new password.
        assertNull(shadowOf(launcher).getNextStartedActivityForResult());
        click(text(string(R.string.continu)));
        assertEquals("android.app.action.SET_NEW_PASSWORD", shadowOf(launcher).getNextStartedActivity().getAction());
        assertFalse(launcher.prefs.isHiddenAppLockDone());
    }

    static String savedPin() {
        // Empty string means no PIN has been saved.
        return Launcher.instance.prefs.getString2(R.string.pref_key__saved_password, "");
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void pinSetUpTakesFourDigitsTwiceThenTheSecurityAnswerThenShowsTheLockedAppsPage() {
        Launcher launcher = TestSupport.start();
        open("LOCKED_APPS");
        assertEquals("SET_PASSWORD_VIEW", Launcher.screenStack.peek());
        keys("1234");
        assertNotNull(text(string(R.string.enterAgain)));
        // A mismatched second entry toasts, saves nothing and clears the four entry cells back to
        // "_"; the first PIN is kept, so the next matching entry completes the setup.
        keys("1235");
        assertEquals(string(R.string.passDoesNotMatch), toast());
        assertEquals("", savedPin());
        int empty = 0;
        for (TextView cell : find(launcher.fragmentHolder, TextView.class, true)) empty += cell.getText().toString().equals("_") ? 1 : 0;
        assertEquals(4, empty);
        keys("1234");
        assertEquals("1234", savedPin());
        assertEquals("SECURITY_QUE_ANS", Launcher.screenStack.peek());

        // Done with an empty answer toasts and stays on the question page.
        click(text(string(R.string.done)));
        assertEquals(string(R.string.plsProvideAnswer), toast());
        find(launcher.fragmentHolder, EditText.class, true).get(0).setText("42");
        click(text(string(R.string.done)));
        assertEquals("42", launcher.prefs.getString2(R.string.pref_key__saved_security_answer, ""));
        assertTrue(launcher.prefs.getBoolean2(R.string.pref_key__is_app_lock_done, false));
        assertEquals("SETTING_LOCKED_APP_VIEW", Launcher.screenStack.peek());
        assertTrue(launcher.currentPage instanceof ChangePasswordDialog);
    }

    static Launcher startWithPin() {
        // Sets the PIN, the answer and the lock-done flag directly, so LOCKED_APPS opens the lock
        // screen instead of the setup flow.
        Launcher launcher = TestSupport.start();
        launcher.prefs.setSavedPassword("1234");
        launcher.prefs.putString2(R.string.pref_key__saved_security_answer, "42");
        launcher.prefs.putBoolean2(R.string.pref_key__is_app_lock_done, true);
        return launcher;
    }

    @Test
    public void appLockedOnTheLockedAppsPageAsksForThePinBeforeLaunchAndUninstall() {
        Launcher launcher = startWithPin();
        Vibrator vibrator = (Vibrator) launcher.getSystemService(Context.VIBRATOR_SERVICE);
        open("LOCKED_APPS");
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.screenStack.peek());
        // A wrong PIN toasts and vibrates for 100 ms, as the vibration pref is left unset here.
        keys("1111");
        assertEquals(string(R.string.wrongPass), toast());
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        keys("1234");
        ChangePasswordDialog page = (ChangePasswordDialog) launcher.currentPage;
        assertEquals("SETTING_LOCKED_APP_VIEW", Launcher.screenStack.peek());
        // Tapping Calendar on the locked-apps page marks it locked; back stores the selection in
        // the database.
        click(icon(page.appList, CALENDAR));
        launcher.onBackPressed();
        assertTrue(AppDatabase.instance.getLockedApps().contains(CALENDAR));

        // A launch of a locked app is held back until the PIN is given, then the app starts and
        // the lock screen leaves the stack empty.
        icon(launcher.homeLayout, CALENDAR).performClick();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.screenStack.peek());
        keys("1234");
        assertEquals(CALENDAR_APP, shadowOf(launcher).getNextStartedActivity().getComponent());
        assertTrue(Launcher.screenStack.isEmpty());

        AppLauncherUtils.showPage(new AppOptionsDialog().buildView("Calendar", CALENDAR_APP.getPackageName(), CALENDAR_APP.getClassName()), "APP_LIST_DIALOG");
        // Drains any pending requests so the next null check refers only to the uninstall tap.
        while (shadowOf(launcher).getNextStartedActivityForResult() != null) { }
        click(text(string(R.string.uninstallApp)));
        assertNull(shadowOf(launcher).getNextStartedActivityForResult());
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.screenStack.peek());
        keys("1234");
        // Uninstall is started only after the correct PIN, with request code 1004.
        ShadowActivity.IntentForResult uninstall = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(1004, uninstall.requestCode);
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.intent.getAction());
    }

    @Test
    public void backOnTheLockScreenReturnsToThePageUnderIt() throws Exception {
        Launcher launcher = startWithPin();
        AppDatabase.instance.database.execSQL("INSERT INTO TAB_HIDDEN_APPS(COL_HIDDEN_APP_NAME,COL_HIDDEN_APPS_PACKG,COL_HIDDEN_APPS_ACTIVITY) VALUES ('Calendar',?,?)",
                new Object[] {CALENDAR_APP.getPackageName(), CALENDAR_APP.getClassName()});
        // Adds the key to the in-memory locked set directly, so the hidden app is also locked
        // without going through the locked-apps page.
        AppState.lockedApps.add(CALENDAR);
        open("HIDDEN_APPS");
        waitFor((HiddenAppsView) launcher.currentPage);
        icon(((HiddenAppsView) launcher.currentPage).hiddenList, CALENDAR).performClick();
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.screenStack.peek());
        // Back removes only the lock screen, leaving the hidden-apps page as the one entry on the
        // stack.
        launcher.onBackPressed();
        assertEquals("[HIDDEN_APP]", Launcher.screenStack.toString());
        assertTrue(launcher.currentPage instanceof HiddenAppsView);
    }

    @Test
    public void thePinIsChangedFromTheLockedAppsPageMenu() {
        Launcher launcher = startWithPin();
        // With vibration turned off, the vibrator shadow must record 0 ms at the end.
        launcher.prefs.putBoolean2(R.string.pref_key__is_app_vib, false);
        open("LOCKED_APPS");
        keys("1234");
        // The second shown image view on the locked-apps page is its menu button.
        ImageView menu = find(launcher.fragmentHolder, ImageView.class, true).get(1);
        click(menu);
        click(text(string(R.string.change_password)));
        assertEquals("CHANGE_PASSWORD_VIEW", Launcher.screenStack.peek());
        // A new PIN is entered twice; the two matching entries replace the saved one and toast.
        keys("5678");
        assertNotNull(text(string(R.string.enterAgain)));
        keys("5678");
        assertEquals("5678", savedPin());
        assertEquals(string(R.string.passChanged), toast());
        assertEquals(0, shadowOf((Vibrator) launcher.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void theSecurityAnswerLetsAUserWhoForgotThePinSetANewOne() {
        Launcher launcher = startWithPin();
        open("LOCKED_APPS");
        click(text(string(R.string.forgotPass)));
        assertEquals("FORGOT_PASSWORD", Launcher.screenStack.peek());
        EditText answer = find(launcher.fragmentHolder, EditText.class, true).get(0);
        // A wrong answer toasts and clears the field for another try.
        answer.setText("7");
        click(text(string(R.string.done)));
        assertEquals(string(R.string.wrongAnswer), toast());
        assertEquals("", answer.getText().toString());
        answer.setText("42");
        click(text(string(R.string.done)));
        // The right answer skips the old PIN and goes straight to choosing a new one.
        assertEquals("CHANGE_PASSWORD_VIEW", Launcher.screenStack.peek());
        keys("9090");
        keys("9090");
        assertEquals("9090", savedPin());
    }
}
