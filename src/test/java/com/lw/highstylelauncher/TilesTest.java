/*
 * Exercises the home screen's tiles under Robolectric: rebinding a slot to another app, the app
 * picker's search and side index, folders made from a slot, and the apps chosen for the clock,
 * date and battery widgets. Each test starts the launcher with TestSupport.start and acts through
 * clicks, long presses and touches. It then checks the top of Launcher.screenStack, rows read
 * straight from the app database (TAB_APP_INFO for slot ICON_NO 0, TAB_APP_FOLDER for folder
 * contents) and the rebuilt home views together. Static helpers find buttons by their text, scroll
 * the picker to an app's row and read single query rows.
 */
package com.lw.highstylelauncher;

import static com.lw.highstylelauncher.TestSupport.find;
import static com.lw.highstylelauncher.TestSupport.layout;
import static com.lw.highstylelauncher.TestSupport.press;
import static com.lw.highstylelauncher.TestSupport.started;
import static com.lw.highstylelauncher.TestSupport.string;
import static com.lw.highstylelauncher.TestSupport.text;
import static com.lw.highstylelauncher.TestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bindapp.BindAppFragment;
import app.database.AppDatabase;
import app.folder.FolderOverlay;
import app.util.SettingsStore;
import app.widget.BatteryView;
import app.widget.ClockView;
import app.widget.DateWidgetView;
import iconview.BaseIconView;

@RunWith(RobolectricTestRunner.class)
public class TilesTest {
    /**
     * Climbs from the view showing text to the nearest view with a click listener, since labels
     * often sit inside a clickable row. Returns null when no such text or listening ancestor is
     * found.
     */
    static View button(View root, String text) {
        View v = text(root, text);
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    /**
     * Every icon view in the home layout. In these tests, index 0 is the slot whose row has
     * ICON_NO 0.
     */
    static List<BaseIconView> slots() {
        return find(Launcher.instance.homeLayout, BaseIconView.class);
    }

    static View page() {
        return Launcher.instance.fragmentHolder;
    }

    /**
     * Returns the first row of the query as strings, or null when there is none; the cursor is
     * closed in finally even if reading fails.
     */
    static String[] row(String sql, String... args) {
        Cursor c = AppDatabase.instance.database.rawQuery(sql, args);
        try {
            if (!c.moveToFirst()) return null;
            String[] r = new String[c.getColumnCount()];
            for (int i = 0; i < r.length; i++) r[i] = c.getString(i);
            return r;
        } finally {
            c.close();
        }
    }

    /** The row of the open picker or folder grid showing this app. */
    static View appView(String pkg) {
        // The first RecyclerView on the page is the app list.
        RecyclerView list = find(page(), RecyclerView.class).get(0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A RecyclerView binds only rows near the visible range, so each position is scrolled
            // to and laid out before its icons are searched.
            list.scrollToPosition(i);
            layout();
            for (BaseIconView v : find(list, BaseIconView.class)) {
                // Icons with no configured app are skipped. When the icon sits inside a row, the
                // parent is returned so a click reaches the row's listener.
                if (v.getConfiguredApp() != null && pkg.equals(v.getPkgName())) {
                    return v.getParent() == list ? v : (View) v.getParent();
                }
            }
        }
        // Reaching the end means the app is not in the list.
        throw new AssertionError("no " + pkg + " shown");
    }

    /** Clicks this very view (TestSupport.click would pass the click up to a listening parent). */
    static void click(View v) {
        assertNotNull(v);
        v.performClick();
        TestSupport.idle();
    }

    /** Long-press the first slot, then the option with this text. */
    static void slotOption(int option) {
        // option is a string resource id; its text is matched against the card's buttons.
        slots().get(0).performLongClick();
        TestSupport.idle();
        click(button(page(), string(option)));
    }

    static BaseIconView createAndOpenFolder() {
        // Creating a folder turns slot 0 into a folder tile, and clicking the tile opens the
        // folder's list.
        slotOption(R.string.create_folder);
        BaseIconView folder = slots().get(0);
        click(folder);
        assertEquals("DIALOG_FOLDER_LIST", Launcher.screenStack.peek());
        return folder;
    }

    static List<String> folderRows(String folderId) {
        List<String> rows = new ArrayList<>();
        Cursor c = AppDatabase.instance.database.rawQuery(
                "select SEQ_NO, PACKAGE_NAME from TAB_APP_FOLDER where FOLDER_ID=? order by SEQ_NO", new String[] {folderId});
        while (c.moveToNext()) rows.add(c.getInt(0) + " " + c.getString(1));
        // Each entry reads "SEQ_NO PACKAGE_NAME", e.g. "0 com.google.android.calendar", in SEQ_NO
        // order.
        c.close();
        return rows;
    }

    @Test
    public void longPressSlotShowsOptions() {
        TestSupport.start();
        // In the starting layout slot 0 holds Calendar, so its long-press card names it.
        slots().get(0).performLongClick();
        TestSupport.idle();
        assertEquals("BIND_APP_DIALOG", Launcher.screenStack.peek());
        assertNotNull(text(page(), "Calendar"));
        assertNotNull(button(page(), string(R.string.changeApp)));
        assertNotNull(button(page(), string(R.string.create_folder)));
        // Tapping beside the card closes it.
        click(((ViewGroup) page()).getChildAt(0));
        assertTrue(Launcher.screenStack.isEmpty());
        assertEquals(0, ((ViewGroup) page()).getChildCount());

        // App info opens the system settings page for the slot's package, addressed with a
        // package: URI.
        slotOption(R.string.appInfo);
        Intent info = started();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals("package:com.google.android.calendar", info.getDataString());
    }

    @Test
    public void changeAppOfSlot() {
        TestSupport.start();
        slotOption(R.string.changeApp);
        assertEquals("BIND_APP", Launcher.screenStack.peek());
        RecyclerView list = page().findViewById(R.id.app_list_recycler_view);
        // By default the picker is a grid of 4 columns.
        assertEquals(4, ((androidx.recyclerview.widget.GridLayoutManager) list.getLayoutManager()).getSpanCount());
        click(appView("org.example.notes"));
        assertTrue(Launcher.screenStack.isEmpty());
        // Picking an app rewrites slot 0's row with the package and activity, then closes the
        // picker.
        assertEquals("org.example.notes", row("select PACKAGE_NAME from TAB_APP_INFO where ICON_NO=0")[0]);
        assertEquals("org.example.notes.Main", row("select COL_ACTIVITY_NAME from TAB_APP_INFO where ICON_NO=0")[0]);
        BaseIconView slot = slots().get(0);
        assertEquals("org.example.notes", slot.getPkgName());
        click(slot);
        // started returns the last started intent; the slot now launches the chosen activity.
        assertEquals("org.example.notes.Main", started().getComponent().getClassName());
    }

    @Test
    public void pickerListSearchAndSideIndex() {
        Launcher launcher = TestSupport.start();
        // LIST_TYPE makes the picker a single-column list.
        launcher.selectedListType = "LIST_TYPE";
        slotOption(R.string.changeApp);
        BindAppFragment picker = (BindAppFragment) launcher.currentPage;
        assertEquals(1, picker.layoutManager.getSpanCount());
        layout();
        // One letter per first letter of the labels; touching "M" scrolls Mail to the top.
        List<String> letters = new ArrayList<>();
        // Reads the letters in order from the side index's TextViews.
        for (TextView t : find(picker.sideIndex, TextView.class)) letters.add(t.getText().toString());
        assertEquals("[C, M, N, P, S]", letters.toString());
        // Five letters share the height, a fifth each, so y at 3/10 falls in the second band (2/10
        // to 4/10), which is M.
        touch(picker.sideIndex, 2, picker.sideIndex.getHeight() * 3 / 10, picker.sideIndex.getHeight() * 3 / 10);
        layout();
        // The hint shows the letter under the finger.
        assertEquals("M", picker.alphabetHint.getText().toString());
        assertEquals(4, picker.layoutManager.findFirstCompletelyVisibleItemPosition());

        // The search back icon opens the search field; "ma" then leaves 2 of the 12 apps.
        click(page().findViewById(R.id.searchViewBack));
        picker.searchEdit.setText("ma");
        assertEquals(2, picker.adapter.getItemCount());
        // Back, taken by the page before the keyboard, leaves the search first.
        View root = page().findViewById(R.id.slidingLayoutAllApps);
        root.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The full list of 12 returns, and the picker stays open.
        assertEquals(12, picker.adapter.getItemCount());
        assertEquals("BIND_APP", Launcher.screenStack.peek());
        click(page().findViewById(R.id.searchViewBack));
        // The upper-case "MAP" still matches the maps app.
        picker.searchEdit.setText("MAP");
        click(appView("org.example.maps"));
        assertEquals("org.example.maps", slots().get(0).getPkgName());
    }

    @Test
    public void createFolder() {
        TestSupport.start();
        slotOption(R.string.create_folder);
        // Creating a folder rewrites slot 0 with type FOLDER, name "Folder" and a FOLDER_ID. That
        // folder's first row, SEQ_NO 0, is the slot's former app.
        String[] slot = row("select TILE_TYPE, APP_NAME, FOLDER_ID from TAB_APP_INFO where ICON_NO=0");
        assertEquals("FOLDER", slot[0]);
        assertEquals("Folder", slot[1]);
        assertEquals("[0 com.google.android.calendar]", folderRows(slot[2]).toString());
        BaseIconView folder = slots().get(0);
        assertEquals("FOLDER", folder.getIconType());
        assertEquals("com.google.android.calendar", folder.getFolderList().get(0).packageName);
    }

    @Test
    public void openFolder() {
        TestSupport.start();
        createAndOpenFolder();
        FolderOverlay overlay = (FolderOverlay) Launcher.instance.currentPage;
        assertEquals("Folder", overlay.nameEdit.getText().toString());
        // Clicking an app inside the folder starts it and closes the folder.
        click(appView("com.google.android.calendar"));
        assertEquals("com.android.calendar.AllInOneActivity", started().getComponent().getClassName());
        assertTrue(Launcher.screenStack.isEmpty());

        click(slots().get(0));
        overlay = (FolderOverlay) Launcher.instance.currentPage;
        // Back closes an app's card first, then the folder; a tap beside the grid closes it too.
        appView("com.google.android.calendar").performLongClick();
        assertNotNull(text(page(), string(R.string.remove_from_folder)));
        Launcher.instance.onBackPressed();
        // text returns null once the card is gone.
        assertNull(text(page(), string(R.string.remove_from_folder)));
        assertEquals("DIALOG_FOLDER_LIST", Launcher.screenStack.peek());
        click(overlay.rootLayout);
        // The close completes only after posted work runs, so the looper is advanced two simulated
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Launcher.screenStack.isEmpty());
        assertNull(Launcher.instance.currentPage);
    }

    @Test
    public void renameFolder() {
        TestSupport.start();
        createAndOpenFolder();
        FolderOverlay overlay = (FolderOverlay) Launcher.instance.currentPage;
        overlay.nameEdit.setText("Work");
        // IME_ACTION_DONE saves the name straight into slot 0's row.
        overlay.nameEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Work", row("select APP_NAME from TAB_APP_INFO where ICON_NO=0")[0]);
        // After the confirm icon or the Back key ends an edit, a touch on the name edits it again.
        touch(overlay.nameEdit, 5, 5, 5);
        assertTrue(overlay.nameEdit.hasFocus());
        overlay.nameEdit.setText("Games");
        // editIcon confirms the edit just as the Done action does.
        click(overlay.editIcon);
        assertEquals("Games", row("select APP_NAME from TAB_APP_INFO where ICON_NO=0")[0]);
        touch(overlay.nameEdit, 5, 5, 5);
        assertTrue(overlay.nameEdit.hasFocus());
        // Back, taken before the keyboard, ends the edit and drops focus.
        overlay.nameEdit.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(overlay.nameEdit.hasFocus());
        touch(overlay.nameEdit, 5, 5, 5);
        assertTrue(overlay.nameEdit.hasFocus());
        overlay.nameEdit.setText("Work");
        overlay.nameEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Closing the folder with Back and then idling leaves the last saved name on the slot.
        Launcher.instance.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Work", slots().get(0).getFolderName());
    }

    @Test
    public void addAndRemoveAppsInFolder() {
        TestSupport.start();
        String id = createAndOpenFolder().getFolderId();
        // Add apps opens a checklist of all apps.
        click(button(page(), string(R.string.add_apps)));
        assertEquals("ADD_APPS_IN_FOLDER", Launcher.screenStack.peek());
        // The folder's app shows ticked.
        assertTrue(((CheckBox) ((ViewGroup) appView("com.google.android.calendar")).getChildAt(1)).isChecked());
        // New apps follow the existing ones in the order they are ticked: calendar 0, then notes 1
        // and camera 2.
        click(appView("org.example.notes"));
        click(appView("com.android.camera2"));
        click(button(page(), string(R.string.update)));
        assertEquals("DIALOG_FOLDER_LIST", Launcher.screenStack.peek());
        assertEquals("[0 com.google.android.calendar, 1 org.example.notes, 2 com.android.camera2]", folderRows(id).toString());

        // Long-press an app of the folder, then remove it.
        appView("org.example.notes").performLongClick();
        click(button(page(), string(R.string.remove_from_folder)));
        // Removing a row leaves the other numbers unchanged, so SEQ_NO 1 is missing.
        assertEquals("[0 com.google.android.calendar, 2 com.android.camera2]", folderRows(id).toString());
        // The home tile's folder list follows the database.
        assertEquals(2, slots().get(0).getFolderList().size());
    }


    /** Ticks (or unticks) these apps on the folder's "Add apps" page. */
    static void addApps(String... pkgs) {
        click(button(page(), string(R.string.add_apps)));
        // Each click toggles the app's tick.
        for (String pkg : pkgs) click(appView(pkg));
    }

    @Test
    public void folderSaveReplacesRowsInOrder() {
        TestSupport.start();
        String id = createAndOpenFolder().getFolderId();
        addApps("org.example.notes", "com.android.camera2");
        click(button(page(), string(R.string.update)));
        // Unticking drops a row; the rest are numbered again in order, new ones last.
        addApps("com.google.android.calendar", "org.example.music");
        click(button(page(), string(R.string.update)));
        // Before this save the rows were 0 calendar, 1 notes, 2 camera. With calendar unticked and
        // music ticked, notes and camera move to 0 and 1 and music gets 2.
        assertEquals("[0 org.example.notes, 1 com.android.camera2, 2 org.example.music]", folderRows(id).toString());
        // Nothing ticked: back saves, and the slot becomes the folder's first app.
        addApps("org.example.notes", "com.android.camera2", "org.example.music");
        Launcher.instance.onBackPressed();
        assertTrue(folderRows(id).isEmpty());
        // String.join of three columns: the trailing space shows FOLDER_ID is an empty string,
        // since a null would join as "null".
        assertEquals("ICON org.example.notes ", String.join(" ", row("select TILE_TYPE, PACKAGE_NAME, FOLDER_ID from TAB_APP_INFO where ICON_NO=0")));
        assertEquals("org.example.notes", slots().get(0).getPkgName());
    }

    @Test
    public void removingLastAppTurnsFolderIntoSlot() {
        TestSupport.start();
        String id = createAndOpenFolder().getFolderId();
        appView("com.google.android.calendar").performLongClick();
        click(button(page(), string(R.string.remove_from_folder)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Launcher.screenStack.isEmpty());
        assertTrue(folderRows(id).isEmpty());
        // As in the previous test, the empty FOLDER_ID leaves a trailing space.
        assertEquals("ICON com.google.android.calendar ", String.join(" ", row("select TILE_TYPE, PACKAGE_NAME, FOLDER_ID from TAB_APP_INFO where ICON_NO=0")));
        assertEquals("ICON", slots().get(0).getIconType());
    }

    @Test
    public void deleteFolder() {
        TestSupport.start();
        slotOption(R.string.create_folder);
        String id = slots().get(0).getFolderId();
        slots().get(0).performLongClick();
        // Long-pressing a folder tile asks to delete it instead of showing the slot card.
        assertEquals("DELETE_FOLDER_DIALOG", Launcher.screenStack.peek());
        click(button(page(), string(R.string.no)));
        assertTrue(Launcher.screenStack.isEmpty());
        assertEquals("FOLDER", slots().get(0).getIconType());

        slots().get(0).performLongClick();
        click(button(page(), string(R.string.yes)));
        assertTrue(Launcher.screenStack.isEmpty());
        assertTrue(folderRows(id).isEmpty());
        // Only two columns here, so no trailing space; the slot returns to the folder's app.
        assertEquals("ICON com.google.android.calendar", String.join(" ", row("select TILE_TYPE, PACKAGE_NAME from TAB_APP_INFO where ICON_NO=0")));
        assertEquals("com.google.android.calendar", slots().get(0).getPkgName());
    }

    static View widget(String type) {
        // "calender" is the spelling used in the preference keys built from type.
        Class<? extends View> c = type.equals("clock") ? ClockView.class : type.equals("calender") ? DateWidgetView.class : BatteryView.class;
        return find(Launcher.instance.homeLayout, c).get(0);
    }

    /** Taps the part of the widget that opens its app. */
    static void tapWidget(String type) {
        View w = widget(type);
        // Each widget opens its app from a different spot: the clock at its centre, the date
        // widget near its left edge, the battery a third across and three quarters down.
        if (type.equals("clock")) touch(w, w.getWidth() / 2f, w.getHeight() / 2f, w.getHeight() / 2f);
        else if (type.equals("calender")) touch(w, w.getWidth() / 10f, w.getHeight() / 2f, w.getHeight() / 2f);
        else touch(w, w.getWidth() / 3f, w.getHeight() * 3 / 4f, w.getHeight() * 3 / 4f);
    }

    static String pref(String name) {
        // Reads the raw stored value; String.valueOf turns a missing key into "null".
        return String.valueOf(SettingsStore.instance.prefs.getAll().get("pref_key__" + name));
    }

    @Test
    public void widgetsChosenApps() {
        TestSupport.start();
        for (String type : new String[] {"clock", "calender", "battery"}) {
            View w = widget(type);
            // Holding for 1000 ms is a long press, which opens the widget's card.
            press(w, w.getWidth() / 2f, w.getHeight() / 2f, 1000);
            assertEquals("BIND_VIEW", Launcher.screenStack.peek());
            // Set default is offered only once an app has been chosen.
            assertNull(text(page(), string(R.string.set_default_app)));
            click(button(page(), string(R.string.changeApp)));
            assertEquals("BIND_APP", Launcher.screenStack.peek());
            click(appView("org.example.notes"));
            assertTrue(Launcher.screenStack.isEmpty());
            assertEquals("true", pref("is_default_" + type + "_changed"));
            // Stored as the activity, then "##", then the package.
            assertEquals("org.example.notes.Main##org.example.notes", pref("default_" + type + "_activity_pkg"));
            tapWidget(type);
            // The type is the assertion message, naming which widget failed.
            assertEquals(type, "org.example.notes.Main", started().getComponent().getClassName());
        }
        // Set default: the clock's tap no longer starts the chosen app.
        press(widget("clock"), widget("clock").getWidth() / 2f, widget("clock").getHeight() / 2f, 1000);
        // Set default clears the change flag, so the tap starts no activity and started returns
        // null.
        click(button(page(), string(R.string.set_default_app)));
        assertEquals("false", pref("is_default_clock_changed"));
        tapWidget("clock");
        assertNull(started());
    }
}
