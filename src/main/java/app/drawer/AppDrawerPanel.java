/*
 * Builds the app drawer under a given layout: a search bar above two overlapping panels, a hidden
 * recent/search-results grid, and an all-apps list with an alphabet index and a loading overlay.
 * setAppList groups apps into letter sections in sectionItems, and refreshAdapter then shows them
 * through a grid or a list adapter, picked by the launcher's selected list type. The alphabet
 * index gets the same sections. The app manager's load callback runs setAppList again, so sections
 * are rebuilt on each load. The same sectionItems instance is given to whichever adapter is active
 * and is cleared and refilled in place.
 */
package app.drawer;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.AlphabetFastScroller;
import app.launcher.AppGridAdapter;
import app.launcher.SearchBarView;
import app.grid.SectionAdapter;
import app.util.AppLauncherUtils;
import app.util.AppsLoadedListener;
import app.util.DrawerPanel;
import app.util.SetupHolder;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import com.lw.highstylelauncher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import app.list.ListAppAdapter;
import app.model.AppInfo;
import android.view.Gravity;
import android.view.View;

public final class AppDrawerPanel implements DrawerPanel {
    public AlphabetFastScroller alphabetIndex;
    /**
     * Last non-empty list passed to setAppList; SearchTextWatcher searches it by label.
     */
    public List<AppInfo> allApps;
    public RelativeLayout allAppsLayout;
    public WrapContentGridLayoutManager allAppsLayoutManager;
    public RecyclerView allAppsRecycler;
    /**
     * Handed to the recent-apps adapter when the search text becomes empty.
     */
    public List<AppInfo> displayedApps = new ArrayList<>();
    public RelativeLayout recentAppsLayout;
    public WrapContentGridLayoutManager recentAppsLayoutManager;
    public RecyclerView recentAppsRecycler;
    public AppGridAdapter recentAppsAdapter;
    public TextView recentAppsTitle;
    public SectionAdapter gridAdapter;
    public ListAppAdapter listAdapter;
    /**
     * 92% of screen width, used both as the all-apps recycler width and as the width given to each
     * adapter.
     */
    public int listWidth;
    public LoadingView loadingView;
    public final Launcher launcher;
    public SearchBarView searchBox;
    /**
     * Letters already given a section in the current build; a true result from add marks a new
     * section.
     */
    public final LinkedHashSet sectionLetters = new LinkedHashSet();
    /**
     * Ordered section maps with keys ALPHABET_SECTION_INDEX, SECTION_ALPHABET and SECTION_LIST,
     * shared by reference with the active adapter and the alphabet index.
     */
    public final LinkedList sectionItems = new LinkedList();
    /**
     * Reused across searches; SearchTextWatcher clears and refills it for each query.
     */
    public final ArrayList<AppInfo> searchResults = new ArrayList<>();

    /**
     * Reuses the adapter for the current list type when one exists, pointing its apps at
     * sectionItems and refreshing it, or else creates one. The other type's adapter is dropped, so
     * switching back builds a fresh one. If the type is neither value, nothing changes.
     */
    public final void refreshAdapter() {
        if (Launcher.instance.getSelectedAppListType().equals("GRID_TYPE")) {
            SectionAdapter sectionAdapter = this.gridAdapter;
            if (sectionAdapter != null) {
                this.allAppsRecycler.setAdapter(sectionAdapter);
                SectionAdapter sectionAdapter2 = this.gridAdapter;
                sectionAdapter2.apps = this.sectionItems;
                sectionAdapter2.refresh();
            } else {
                SectionAdapter sectionAdapter3 = new SectionAdapter(this.sectionItems, this.listWidth);
                this.gridAdapter = sectionAdapter3;
                this.allAppsRecycler.setAdapter(sectionAdapter3);
            }
            this.listAdapter = null;
            return;
        }
        if (Launcher.instance.getSelectedAppListType().equals("LIST_TYPE")) {
            ListAppAdapter listAppAdapter = this.listAdapter;
            if (listAppAdapter != null) {
                this.allAppsRecycler.setAdapter(listAppAdapter);
                ListAppAdapter listAppAdapter2 = this.listAdapter;
                listAppAdapter2.apps = this.sectionItems;
                listAppAdapter2.refresh();
            } else {
                ListAppAdapter listAppAdapter3 = new ListAppAdapter(this.sectionItems, this.listWidth);
                this.listAdapter = listAppAdapter3;
                this.allAppsRecycler.setAdapter(listAppAdapter3);
            }
            this.gridAdapter = null;
        }
    }

    /**
     * Passes the first and last visible positions of the all-apps layout manager to the active
     * adapter. Does nothing when that adapter or the manager is missing, or when the type is
     * neither value.
     */
    public final void scrollToCurrentSection() {
        if (Launcher.instance.getSelectedAppListType().equals("GRID_TYPE")) {
            if (this.gridAdapter == null || this.allAppsLayoutManager == null) {
                return;
            }
            this.gridAdapter.updateVisibleRange(this.allAppsLayoutManager.findFirstVisibleItemPosition(), this.allAppsLayoutManager.findLastVisibleItemPosition());
            return;
        }
        if (!Launcher.instance.getSelectedAppListType().equals("LIST_TYPE") || this.listAdapter == null || this.allAppsLayoutManager == null) {
            return;
        }
        this.listAdapter.updateVisibleRange(this.allAppsLayoutManager.findFirstVisibleItemPosition(), this.allAppsLayoutManager.findLastVisibleItemPosition());
    }

    /**
     * The order of steps matters: alphabetIndex and loadingView must exist before setAppList runs
     * near the end, because setAppList calls both.
     */
    public AppDrawerPanel(RelativeLayout relativeLayout) {
        this.launcher = Launcher.instance;
        RelativeLayout relativeLayout2 = new RelativeLayout(this.launcher);
        relativeLayout2.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        relativeLayout.addView(relativeLayout2);
        // The search bar takes 6% of screen height and both panels get the rest; for a 2000 px
        // screen that is 120 px and 1880 px.
        int searchBarHeight = (Launcher.instance.screenHeight * 6) / 100;
        int panelHeight = Launcher.instance.screenHeight - searchBarHeight;
        SearchBarView searchBarView = new SearchBarView(this.launcher);
        this.searchBox = searchBarView;
        searchBarView.setLayoutParams(new RelativeLayout.LayoutParams(-1, searchBarHeight));
        relativeLayout2.addView(this.searchBox);
        RelativeLayout relativeLayout3 = new RelativeLayout(this.launcher);
        this.recentAppsLayout = relativeLayout3;
        relativeLayout3.setLayoutParams(new RelativeLayout.LayoutParams(-1, panelHeight));
        // Both panels begin just below the search bar and overlap each other; the recent panel
        // starts hidden.
        this.recentAppsLayout.setY(searchBarHeight);
        relativeLayout2.addView(this.recentAppsLayout);
        this.recentAppsLayout.setVisibility(View.GONE);
        // The title row is 30 dp tall, and its left padding is three quarters of that height.
        int titleHeight = AppLauncherUtils.dpToPixelSize(30.0f);
        TextView textView = new TextView(this.launcher);
        this.recentAppsTitle = textView;
        textView.setLayoutParams(new RelativeLayout.LayoutParams(-1, titleHeight));
        this.recentAppsTitle.setGravity(Gravity.CENTER_VERTICAL);
        this.recentAppsTitle.setTextSize(11.0f);
        this.recentAppsTitle.setPadding((int) (titleHeight * 0.75f), 0, 0, 0);
        this.recentAppsTitle.setTypeface(Launcher.instance.getTypeface());
        this.recentAppsTitle.setText(Launcher.instance.getString(R.string.recent_apps));
        this.recentAppsLayout.addView(this.recentAppsTitle);
        RecyclerView recyclerView = new RecyclerView(this.launcher, null);
        this.recentAppsRecycler = recyclerView;
        // The grid fills the panel below the title: its height is panelHeight minus titleHeight,
        // and it is moved down by titleHeight.
        recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(-1, panelHeight - titleHeight));
        this.recentAppsRecycler.setY(titleHeight);
        this.recentAppsLayout.addView(this.recentAppsRecycler);
        // Four apps per row in the recent/search grid.
        this.recentAppsLayoutManager = new WrapContentGridLayoutManager(this.launcher, 4);
        this.recentAppsLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.recentAppsRecycler.setLayoutManager(this.recentAppsLayoutManager);
        AppGridAdapter appGridAdapter = new AppGridAdapter();
        this.recentAppsAdapter = appGridAdapter;
        this.recentAppsRecycler.setAdapter(appGridAdapter);
        this.searchBox.setOnSearchBoxButtonsListener(new ActionButton(this));
        RelativeLayout relativeLayout4 = new RelativeLayout(this.launcher);
        this.allAppsLayout = relativeLayout4;
        relativeLayout4.setLayoutParams(new RelativeLayout.LayoutParams(-1, panelHeight));
        this.allAppsLayout.setY(searchBarHeight);
        relativeLayout2.addView(this.allAppsLayout);
        // Integer math truncates; a 1080 px screen gives 99360 / 100 = 993 px.
        int width = (Launcher.instance.screenWidth * 92) / 100;
        this.listWidth = width;
        RecyclerView recyclerView2 = new RecyclerView(this.launcher, null);
        this.allAppsRecycler = recyclerView2;
        recyclerView2.setLayoutParams(new RelativeLayout.LayoutParams(width, -1));
        this.allAppsRecycler.setClipToPadding(false);
        // The 40 dp bottom padding, with clipToPadding off, lets the last rows scroll clear of the
        // bottom edge while items still draw in the padded area.
        this.allAppsRecycler.setPadding(0, 0, 0, AppLauncherUtils.dpToPixelSize(40.0f));
        this.allAppsLayout.addView(this.allAppsRecycler);
        // One span, so each adapter item takes a full row.
        this.allAppsLayoutManager = new WrapContentGridLayoutManager(this.launcher, 1);
        this.allAppsLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.allAppsRecycler.setLayoutManager(this.allAppsLayoutManager);
        // The same type choice as refreshAdapter; when the type matches neither value, no adapter
        // is set here.
        if (Launcher.instance.getSelectedAppListType().equals("GRID_TYPE")) {
            SectionAdapter sectionAdapter = new SectionAdapter(this.sectionItems, this.listWidth);
            this.gridAdapter = sectionAdapter;
            this.allAppsRecycler.setAdapter(sectionAdapter);
        } else if (Launcher.instance.getSelectedAppListType().equals("LIST_TYPE")) {
            ListAppAdapter listAppAdapter = new ListAppAdapter(this.sectionItems, this.listWidth);
            this.listAdapter = listAppAdapter;
            this.allAppsRecycler.setAdapter(listAppAdapter);
        }
        // Each letter cell is 10% of screen width. The index view is four cells wide and placed
        // flush right. For a 1080 px screen: 108 px cells and a 432 px view at x = 648, over the
        // right side of the recycler.
        int letterWidth = (Launcher.instance.screenWidth * 10) / 100;
        AlphabetFastScroller alphabetFastScroller = new AlphabetFastScroller(this.launcher, letterWidth);
        this.alphabetIndex = alphabetFastScroller;
        alphabetFastScroller.setLayoutParams(new ViewGroup.LayoutParams(letterWidth * 4, -1));
        this.allAppsLayout.addView(this.alphabetIndex);
        this.alphabetIndex.setX(Launcher.instance.screenWidth - (letterWidth * 4));
        this.alphabetIndex.setOnAllAppsAlphabetListener(new AlphabetListener(this));
        // The overlay covers the whole panel and is clickable, so it takes taps meant for the list
        // below until setAppList hides it.
        LoadingView loadingView = new LoadingView(this.launcher);
        this.loadingView = loadingView;
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(-1, panelHeight));
        this.loadingView.setClickable(true);
        this.allAppsLayout.addView(this.loadingView);
        // Fills sections from apps already loaded; a null or empty list leaves the overlay
        // showing.
        setAppList(SetupHolder.getAppManager().apps);
        this.allAppsRecycler.addOnScrollListener(new ScrollTopListener());
        Launcher.instance.getClass();
        // The panel registers itself on launcherState only when that state exists.
        if (Launcher.launcherState != null) {
            Launcher.instance.getClass();
            Launcher.launcherState.appDrawer = this;
        }
        // Assigning the listener replaces any earlier one, so only the most recently built panel
        // gets later loads.
        SetupHolder.getAppManager().listener = new AppsLoadedListener() {
            @Override
            public final void onAppsLoaded(List list) {
                AppDrawerPanel.this.setAppList(list);
            }
        };
    }

    /**
     * Null or empty input is ignored, which keeps the previous sections and the overlay state.
     * Sections follow the order of first appearance in the input, and each stores the input index
     * of its first app. Labels "Maps", "2048", "Mail", "3D" give M [Maps, Mail] at index 0, then #
     * [2048, 3D] at index 1.
     */
    public final void setAppList(List<AppInfo> apps) {
        if (apps != null && apps.size() > 0) {
            this.allApps = apps;
            this.sectionLetters.clear();
            this.sectionItems.clear();
            // Matches exactly one digit, tested against the one-character section letter.
            Pattern digitPattern = Pattern.compile("[0-9]");
            if (apps.size() > 0) {
                List sectionApps = null;
                int sectionCount = 0;
                for (int index = 0; index < apps.size(); index++) {
                    AppInfo appInfo = apps.get(index);
                    String letter;
                    if (appInfo.getLabel() != null && !appInfo.getLabel().isEmpty()) {
                        // The first character is upper-cased, so "maps" and "Maps" share section
                        // M; a null or empty label goes to section ".".
                        letter = appInfo.getLabel().substring(0, 1).toUpperCase();
                    } else {
                        letter = ".";
                    }
                    // labels starting with a digit share one "#" section
                    if (digitPattern.matcher(letter).matches()) {
                        letter = "#";
                    }
                    if (this.sectionLetters.add(letter)) {
                        sectionApps = new ArrayList<>();
                        HashMap section = new HashMap<>();
                        section.put("ALPHABET_SECTION_INDEX", index);
                        section.put("SECTION_ALPHABET", letter);
                        section.put("SECTION_LIST", sectionApps);
                        // Since sectionCount equals the list size after the clear, this always
                        // appends at the end.
                        this.sectionItems.add(sectionCount, section);
                        sectionCount++;
                    } else {
                        // A repeated letter finds its existing section by scanning all maps;
                        // letters are unique, so at most one map matches.
                        for (Object item : this.sectionItems) {
                            if (letter.equals(((HashMap) item).get("SECTION_ALPHABET"))) {
                                sectionApps = (List) ((HashMap) item).get("SECTION_LIST");
                            }
                        }
                    }
                    if (sectionApps != null) {
                        sectionApps.add(appInfo);
                    }
                }
            }
            // The adapter and the alphabet index are updated only after all sections are complete.
            refreshAdapter();
            this.alphabetIndex.setAlphabetList(this.sectionItems);
            // The overlay is hidden only once there is a non-empty list.
            this.loadingView.setVisibility(View.INVISIBLE);
        }
    }
}
