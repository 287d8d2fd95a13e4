/*
 * Builds the full-screen page that lists the installed apps for binding to a tile. createView
 * inflates a layout chosen by API level and sizes the icon config, the search box and the clear
 * icon from the screen width. It fills a grid or list RecyclerView and builds an alphabetical side
 * index from each app's first letter. Its public fields are the state it shares with the listener
 * classes it creates: they read the views and write scrollX and scrollY, and updateSideIndex turns
 * those into a list position. createView must run before any of those listeners fire, and it makes
 * this object the launcher's current page so that key presses reach onHomeKey and onBackKey.
 */
package app.bindapp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.about.BaseAboutPage;
import app.util.AppLauncherUtils;
import app.util.ButtonConfig;
import app.util.PageGuard;
import app.util.SetupHolder;
import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import com.lw.highstylelauncher.bindappactivity.BindAppSearchLayout;
import com.lw.highstylelauncher.customkeyboard.CustomKeyboard;
import com.lw.highstylelauncher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import app.model.AppInfo;
import iconview.BaseIconView;

public final class BindAppFragment extends BaseAboutPage implements PageGuard {

    public final ArrayList<AppInfo> allApps = new ArrayList<>();

    public View rootView;
    public RecyclerView appList;
    public RelativeLayout allAppsLayout;
    public WrapContentGridLayoutManager layoutManager;

    public TextView alphabetHint;
    public LinearLayout sideIndex;

    public EditText searchEdit;
    public ImageView searchIcon;
    public ImageView clearIcon;
    public TextWatcher searchWatcher;
    public InputMethodManager inputMethodManager;

    public GestureDetector gestureDetector;
    public CustomKeyboard keyboard;
    public AppListAdapter adapter;
    public BaseIconView tile;
    public ButtonConfig layoutConfig;

    public List<AppInfo> apps;
    
    public String title;
    public int itemPadding;
    /**
     * SideIndexTouchListener writes the touch position here and ScrollGestureListener adds up
     * scroll distances. updateSideIndex reads only scrollY.
     */
    public float scrollX, scrollY;
    /**
     * Kept up to date by the global layout listener. Dragging the list and exitSearch only toggle
     * the soft input while this is true.
     */
    public boolean keyboardVisible = false;
    /**
     * While this is true, Back leaves search mode instead of the page.
     */
    public boolean searchActive = false;
    /**
     * Holds each distinct first letter, in the order it first appears, so its size equals the
     * number of side-index entries.
     */
    public LinkedHashSet<String> sectionLetters;
    /**
     * One map per letter, in the same order as sectionLetters, holding the letter and the list
     * position of the first app that starts with it.
     */
    public LinkedList<HashMap<String, Object>> sectionIndexes;
    public TextView searchTitle;

    /**
     * title may be null, as BindAppClickListener passes it. The tile and the title both go to the
     * adapter.
     */
    public View createView(BaseIconView tile, String title) {
        this.title = title;
        initTheme();
        Launcher.instance.hideBannerAd();
        this.tile = tile;
        // Registering as the current page routes the launcher's key handling to this page's
        // onHomeKey and onBackKey.
        Launcher.instance.currentPage = this;
        LayoutInflater inflater = (LayoutInflater) Launcher.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (AppLauncherUtils.isNougatOrLater()) {
            rootView = inflater.inflate(R.layout.activity_bindapp, null, false);
        } else {
            rootView = inflater.inflate(R.layout.activity_bindapp_below_api, null, false);
        }

        allAppsLayout = rootView.findViewById(R.id.slidingLayoutAllApps);

        // The custom keyboard is built only on Nougat and later, so on older releases keyboard
        // stays null.
        if (AppLauncherUtils.isNougatOrLater()) {
            keyboard = new CustomKeyboard(launcherRef, launcher,
                    R.xml.qwerty_layout);
        }

        // Uniform spacing unit, e.g. screenWidth 1080 gives 18 px.
        itemPadding = (screenWidth / 60);

        int widthPercent = themeSettings.getIconBaseWidthPer();
        int heightPercent = themeSettings.getIconBaseHeightPer();

        // Both spacings are percentages of the screen width, e.g. 1080 at 20% gives 216 px.
        int spacingX = (screenWidth * widthPercent) / 100;
        int spacingY = (screenWidth * heightPercent) / 100;

        int[] extraPages = {12};

        layoutConfig = new ButtonConfig();
        layoutConfig.width = spacingX;

        // A grid uses the separate height percentage. A list uses a square cell whose height
        // equals its width.
        if (Launcher.instance.getSelectedAppListType().equals("GRID_TYPE")) {
            layoutConfig.height = spacingY;
        } else {
            layoutConfig.height = spacingX;
        }

        layoutConfig.margin = itemPadding;
        layoutConfig.iconWidthPercent = 80;
        layoutConfig.iconHeightPercent = 80;
        layoutConfig.innerWidthPercent = SetupHolder.getSettings().getIconImageWidthPer();
        layoutConfig.innerHeightPercent = SetupHolder.getSettings().getIconImageHeightPer();
        layoutConfig.textSize = textSize;
        layoutConfig.textColor = textColor;
        layoutConfig.typeface = typeface;

        layoutConfig.color = themeSettings.getIconShapeColor();
        layoutConfig.showLabel = true;
        layoutConfig.offsetX = 0;
        layoutConfig.offsetY = 0;
        layoutConfig.labelOffset = 0;
        layoutConfig.rules = extraPages;
        layoutConfig.showIcon = true;
        layoutConfig.clickable = false;
        // --- Initialize InputMethodManager for keyboard control ---
        inputMethodManager = (InputMethodManager) launcherRef.getSystemService(Context.INPUT_METHOD_SERVICE);

        AppLauncherUtils.setStatusAndNavColor("000000", "000000");

        // Treat the soft keyboard as shown while it covers more than 15% of the root view
        allAppsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                allAppsLayout.getWindowVisibleDisplayFrame(r);
                int screenHeight = allAppsLayout.getRootView().getHeight();

                // The keypad height is the part of the root view below the visible frame, e.g. a
                // 2000 px root with the visible bottom at 1400 gives 600 px, which is above 300 px
                // and so counts as shown.
                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.15) {
                    if (!keyboardVisible) {
                        keyboardVisible = true;
                    }
                } else {
                    if (keyboardVisible) {
                        keyboardVisible = false;
                    }
                }
            }
        });

        sideIndex = rootView.findViewById(R.id.sideIndex);
        alphabetHint = rootView.findViewById(R.id.alphabet_search);

        // themeColor is used as a hex color here, so it must be valid hex or parseColor throws.
        alphabetHint.setBackgroundColor(Color.parseColor("#" + themeColor));

        appList = rootView.findViewById(R.id.app_list_recycler_view);
        appList.setItemAnimator(null);

        // Sizes come from the screen width, e.g. 1080 gives a 135 px header, a 121 px icon, 36 px
        // icon padding and a search box 900 - 72 = 828 px wide.
        int searchBoxHeight = (screenWidth / 8);
        LinearLayout searchHeader = rootView.findViewById(R.id.allAppsSearchLay);
        searchHeader.getLayoutParams().height = (searchBoxHeight);
        searchHeader.setBackgroundColor(Color.TRANSPARENT);

        int searchPill = searchBoxHeight * 90 / 100;
        int searchPadding = searchPill * 30 / 100;
        int searchWidth = (screenWidth * 5 / 6) - (itemPadding * 4);

        LinearLayout searchBox = rootView.findViewById(R.id.searchViewBack);
        searchBox.getLayoutParams().width = searchWidth;
        searchBox.getLayoutParams().height = screenWidth / 10;

        AppLauncherUtils.setGroupRoundedBorder(
                searchBox,
                "4D" + themeColor,
                themeColor,
                itemPadding / 5,
                50
        );

        searchIcon = rootView.findViewById(R.id.searchIv);
        searchIcon.getLayoutParams().width = searchBoxHeight * 90 / 100;
        searchIcon.getLayoutParams().height = searchBoxHeight * 90 / 100;
        searchIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        searchIcon.setPadding(searchPadding, searchPadding, searchPadding, searchPadding);

        // The edit field is created hidden and takes the free width of the search box with weight
        // 3. The clear icon added next has weight 0 and keeps its fixed square size.
        searchEdit = new EditText(launcher);
        searchEdit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 3));
        searchEdit.setVisibility(View.GONE);
        searchEdit.setId(View.generateViewId());
        searchEdit.setTypeface(typeface);
        searchEdit.setBackgroundResource(android.R.color.transparent);
        searchEdit.setBackgroundColor(Color.TRANSPARENT);
        searchEdit.setTextSize(14);
        searchEdit.setHint(launcher.getString(R.string.searchappbyname));
        searchBox.addView(searchEdit);

        clearIcon = new ImageView(launcher);
        clearIcon.setLayoutParams(new LinearLayout.LayoutParams(searchBoxHeight * 90 / 100, searchBoxHeight * 90 / 100, 0));
        clearIcon.setPadding(searchPadding, searchPadding, searchPadding, searchPadding);
        clearIcon.setImageResource(R.drawable.cancel);
        clearIcon.setVisibility(View.GONE);
        clearIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        clearIcon.setBackgroundColor(Color.TRANSPARENT);
        searchBox.addView(clearIcon);

        searchTitle = rootView.findViewById(R.id.appsearchTV);
        searchTitle.setTypeface(typeface);

        searchEdit.setOnEditorActionListener(new EnterKeyListener());

        BindAppSearchLayout.setSearchActivity(launcherRef);

        // Tapping the search icon leaves search mode, while tapping anywhere else on the box goes
        // to SearchToggleListener.
        searchIcon.setOnClickListener(new CloseSearchClickListener(this));
        searchBox.setOnClickListener(new SearchToggleListener(this));

        clearIcon.setOnClickListener(new ClearSearchListener(this));

        if (alphabetHint != null) {
            alphabetHint.setVisibility(View.INVISIBLE);
        }

        // Set up gesture detector for scrolling navigation
        gestureDetector = new GestureDetector(launcherRef, new ScrollGestureListener(this));
        allAppsLayout.setOnTouchListener(new AllAppsTouchListener(this));
        AppLauncherUtils.applyLocale();

        appList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Starting a drag hides the letter hint and, if the keyboard is up, toggles the
                // soft input so that the keyboard is dismissed.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (alphabetHint != null) {
                        alphabetHint.setVisibility(View.INVISIBLE);
                    }
                    if (keyboardVisible) {
                        if (inputMethodManager != null) {
                            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        }
                    }
                }
            }
        });

        apps = SetupHolder.getAppManager().apps;

        // A grid uses 4 columns and a list 1 column. Any other type value leaves layoutManager and
        // adapter null, which is why exitSearch checks the adapter for null.
        if (Launcher.instance.getSelectedAppListType().equals("GRID_TYPE")) {
            layoutManager = new WrapContentGridLayoutManager(launcher, 4);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            appList.setLayoutManager(layoutManager);
            adapter = new AppListAdapter(launcher, apps, screenWidth, "GRID_TYPE", layoutConfig, tile, title);
            appList.setAdapter(adapter);
        } else if (Launcher.instance.getSelectedAppListType().equals("LIST_TYPE")) {
            layoutManager = new WrapContentGridLayoutManager(launcher, 1);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            appList.setLayoutManager(layoutManager);
            adapter = new AppListAdapter(launcher, apps, screenWidth, "LIST_TYPE", layoutConfig, tile, title);
            appList.setAdapter(adapter);
        }

        if (alphabetHint != null) {
            alphabetHint.setVisibility(View.INVISIBLE);
        }

        // --- Collect first letters to show in the side index and store mapping ---
        List<AppInfo> appLists = apps;
        sectionLetters = new LinkedHashSet<>();
        sectionIndexes = new LinkedList<>();

        Pattern numericPattern = Pattern.compile("[0-9]");
        int indexCounter = 0;

        if (appLists != null) {
            for (int i = 0; i < appLists.size(); i++) {
                AppInfo appInfo = appLists.get(i);
                String firstLetter;
                // The first letter is upper-cased, an empty label gives ".", and a digit gives
                // "#", e.g. "7zip" becomes "#" and "mail" becomes "M".
                if (!appInfo.getLabel().isEmpty()) {
                    firstLetter = appInfo.getLabel().substring(0, 1).toUpperCase();
                } else {
                    firstLetter = ".";
                }

                if (numericPattern.matcher(firstLetter).matches()) {
                    firstLetter = "#";
                }

                // add returns true only for a letter not seen before, so each letter records the
                // position of its first app, e.g. Alarm, Apple, Bank give A at 0 and B at 2.
                // indexCounter always equals the list size, so each map is appended.
                if (sectionLetters.add(firstLetter)) {
                    HashMap<String, Object> sectionData = new HashMap<>();
                    sectionData.put("ALPHABET_SECTION_INDEX", i);
                    sectionData.put("SECTION_ALPHABET", firstLetter);

                    sectionIndexes.add(indexCounter, sectionData);
                    indexCounter++;
                }
            }
        }

        // Clearing the index first keeps a second createView call from adding the letters twice.
        sideIndex.removeAllViews();
        for (int i = 0; i < sectionIndexes.size(); i++) {
            TextView textView = new TextView(launcher);
            textView.setText(String.valueOf(sectionIndexes.get(i).get("SECTION_ALPHABET")));
            textView.setGravity(Gravity.CENTER);
            AppLauncherUtils.styleText(textView, 11, textSize, textColor, typeface, Typeface.NORMAL);

            // Set the default text color of indices to white
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setClickable(false);

            // Weight 1 gives every letter an equal share of the index height, which matches the
            // equal slices updateSideIndex uses to map a touch to a letter.
            LinearLayout.LayoutParams params
                    = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            1
                    );
            sideIndex.addView(textView, params);
        }

        sideIndex.setOnTouchListener(new SideIndexTouchListener(this));
        return rootView;
    }

    @Override
    public boolean onHomeKey() {
        AppLauncherUtils.clearToHome();
        return false;
    }

    @Override
    public boolean onBackKey() {
        Launcher.instance.hideBannerAd();

        if (searchActive) {
            exitSearch();
            return true;
        }
        return false;
    }

    /**
     * Gives the adapter the full app list again and sets it on the view so the list is rebuilt. It
     * removes the text watcher so typing no longer filters, swaps the edit field back for the
     * title and the search icon, hides the keyboard if it is shown, and finally clears
     * searchActive.
     */
    public void exitSearch() {
        if (adapter != null) {
            adapter.apps = apps;
            appList.setAdapter(adapter);
        }
        sideIndex.setVisibility(View.VISIBLE);
        searchEdit.setVisibility(View.GONE);
        searchTitle.setVisibility(View.VISIBLE);
        searchEdit.clearFocus();
        searchIcon.setImageResource(R.drawable.search);
        clearIcon.setVisibility(View.GONE);
        if (searchWatcher != null) {
            searchEdit.removeTextChangedListener(searchWatcher);
        }
        if (keyboardVisible) {
            if (inputMethodManager != null) {
                inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
            }
        }
        searchActive = false;
    }

    // Maps the touch position on the side index to a section and scrolls the list to it
    public static void updateSideIndex(BindAppFragment frag) {
        int sideIndexHeight = frag.sideIndex.getHeight();
        if (frag.sectionLetters != null) {
            // The index height is split evenly among the letters, e.g. 1300 px and 26 letters give
            // 50 px each, so scrollY 120 picks index 2, the third letter. With no letters the
            // range check fails and nothing happens.
            double pixelPerIndex = (double) sideIndexHeight / frag.sectionLetters.size();
            int currentIndex = (int) (frag.scrollY / pixelPerIndex);

            // Touches above the first slice or below the last one are ignored.
            if (currentIndex >= 0 && currentIndex < frag.sectionLetters.size()) {
                HashMap<String, Object> sectionData = frag.sectionIndexes.get(currentIndex);
                int sectionIndex = (Integer) sectionData.get("ALPHABET_SECTION_INDEX");
                String sectionText = (String) sectionData.get("SECTION_ALPHABET");

                frag.alphabetHint.setText(sectionText);

                // The chosen letter's first app is scrolled to the top of the list, 8 px down from
                // the edge.
                frag.layoutManager.scrollToPositionWithOffset(sectionIndex, 8);
            }
        }
    }

}
