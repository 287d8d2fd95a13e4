/*
 * Draws the app drawer's top bar straight onto a canvas and turns taps into actions by hit-testing
 * the rectangles that onDraw last computed. While closed, the bar shows a search pill with hint
 * text plus grid, list and refresh buttons; tapping the pill adds an EditText child, opens a
 * keyboard and switches the drawer panel, reached through the listener cast to ActionButton, to
 * its recent-apps layout. While open, only the back and clear areas respond, and closeSearchBox
 * undoes the switch. The rectangles start empty and the tests use strict comparisons, so no tap
 * matches anything before the first draw.
 */
package app.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import com.lw.highstylelauncher.customkeyboard.CustomKeyboard;

import app.drawer.AppDrawerPanel;
import app.drawer.GestureTouchListener;
import app.drawer.ActionButton;
import app.drawer.SearchTextWatcher;
import filter.AppFilter;
import resources.DrawableLoader;
import app.util.AppLauncherUtils;
import app.util.SettingsStore;
import app.util.SetupHolder;

public final class SearchBarView extends ViewGroup {
    private static final String LIST_TYPE = "LIST_TYPE";
    private static final String GRID_TYPE = "GRID_TYPE";
    public String hintText;
    public Context context;
    public boolean searchOpen = false;
    public TextPaint textPaint;
    public Paint strokePaint;
    /**
     * Recomputed on every draw as 14% of the view height; horizontalPadding below is 5% of the
     * width.
     */
    public int verticalPadding;
    public int horizontalPadding;
    public int iconPixels;
    public RectF searchRect;
    public RectF gridRect;
    public RectF listRect;
    public RectF refreshRect;
    public RectF clearRect;
    public RectF backRect;
    public Drawable backIcon;
    public Drawable cancelIcon;
    public Drawable gridActiveIcon;
    public Drawable listActiveIcon;
    public Drawable searchIcon;
    public Drawable gridIcon;
    public Drawable listIcon;
    public Drawable refreshIcon;
    public OnSearchBoxButtonsListener buttonsListener;
    /**
     * Chooses which of the grid and list icons is drawn in its active form; read from the launcher
     * at construction and updated on grid or list taps.
     */
    public String viewType;
    public EditText searchEditText;
    public float buttonsWidth;
    public float buttonIconSize;
    /**
     * Set on ACTION_DOWN; the action a tap triggers is chosen from this down point, not from where
     * the finger lifts.
     */
    public float downX;
    public float downY;

    public interface OnSearchBoxButtonsListener {
    }

    public SearchBarView(Context ctx) {
        super(ctx);
        context = ctx;
        // A ViewGroup skips onDraw by default, so without this the bar would draw nothing.
        setWillNotDraw(false);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Converts 14 dp to pixels with the launcher's display metrics; at a density of 2.0 this
        // gives 28 px.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, Launcher.instance.getDisplayMetrics());
        textPaint.setColor(Color.parseColor("#E8E8E8"));
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(2f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        searchRect = new RectF();
        gridRect = new RectF();
        listRect = new RectF();
        refreshRect = new RectF();
        clearRect = new RectF();
        backRect = new RectF();

        hintText = ctx.getString(R.string.search);
        searchIcon = DrawableLoader.getDrawable(ctx, R.drawable.search);
        cancelIcon = DrawableLoader.getDrawable(ctx, R.drawable.ic_cancel);
        backIcon = DrawableLoader.getDrawable(ctx, R.drawable.ic_back);

        gridActiveIcon = DrawableLoader.getDrawable(ctx, R.drawable.ic_grid_apps_active);
        gridIcon = DrawableLoader.getDrawable(ctx, R.drawable.ic_grid_apps);

        listActiveIcon = DrawableLoader.getDrawable(ctx, R.drawable.ic_list_apps_active);
        listIcon = DrawableLoader.getDrawable(ctx, R.drawable.ic_list_apps);

        refreshIcon = DrawableLoader.getDrawable(ctx, R.drawable.ic_refresh);

        viewType = Launcher.instance.getSelectedAppListType();
        setOnTouchListener(new GestureTouchListener(ctx) {

            @Override
            public final void preProcessTouch(MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float upX = event.getX();
                        float upY = event.getY();
                        // A press whose up point falls outside the slop around its down point
                        // counts as a drag and triggers nothing.
                        if (!AppLauncherUtils.isClickWithinSlop(downX, upX, downY, upY, false, false)) {
                            break;
                        }
                        float x = downX;
                        float y = downY;
                        // While open, the grid, list and refresh rectangles keep their last
                        // closed-state positions but are never tested.
                        if (searchOpen) {
                            if (x > clearRect.left && x < clearRect.right && y > clearRect.top && y < clearRect.bottom) {
                                // Clearing leaves search open; only the back area closes it.
                                searchEditText.setText("");
                            } else if (x > backRect.left && x < backRect.right && y > backRect.top && y < backRect.bottom) {
                                closeSearchBox();
                            }
                        } else {
                            if (x > searchRect.left && x < searchRect.right && y > searchRect.top && y < searchRect.bottom) {
                                searchOpen = true;
                                // A fresh EditText is built on every open; closeSearchBox removes
                                // it again, so at most one is attached at a time.
                                searchEditText = new EditText(context);
                                searchEditText.setBackgroundColor(Color.TRANSPARENT);
                                searchEditText.setTypeface(Launcher.instance.getTypeface());
                                searchEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                                searchEditText.setMaxLines(1);
                                searchEditText.setTextSize(14f);
                                // Cuts the default top padding to 70% and drops the bottom padding
                                // to zero, so the single line fits the pill's height.
                                searchEditText.setPadding(searchEditText.getPaddingLeft(), (int) (searchEditText.getPaddingTop() * 0.7f), searchEditText.getPaddingRight(), 0);
                                addView(searchEditText);
                                invalidate();
                                // On Nougat or later, unless the user chose the default keyboard,
                                // the launcher's CustomKeyboard is bound to the field; otherwise
                                // the system soft keyboard is asked for, with a null check on the
                                // service.
                                if (AppLauncherUtils.isNougatOrLater() && !(SettingsStore.instance.isUseDefaultKeyboard())) {
                                    CustomKeyboard ck = new CustomKeyboard(Launcher.instance, context, R.xml.qwerty_layout);
                                    ck.registerEditText(searchEditText);
                                } else {
                                    searchEditText.setText("");
                                    searchEditText.requestFocus();
                                    InputMethodManager t = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (t != null)
                                        t.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
                                }

                                // Runs after either keyboard path, so the field is empty and
                                // focused whichever keyboard is in use.
                                searchEditText.setText("");
                                searchEditText.requestFocus();
                                // buttonsListener must be an ActionButton; any other
                                // implementation fails this cast on the first tap.
                                ActionButton listener = (ActionButton) buttonsListener;
                                Log.d("Robin", "Search box searchBoxOpen");
                                AppDrawerPanel panel = listener.panel;
                                // Results start as the recent apps, so opening search with no query
                                // shows the recently launched apps.
                                panel.displayedApps = AppFilter.filterApps(panel.launcher, SetupHolder.getAppManager().apps);
                                // Hides the full app list and shows the recent-apps list, which
                                // now holds the filtered result set.
                                panel.allAppsLayout.setVisibility(View.INVISIBLE);
                                panel.recentAppsLayout.setVisibility(View.VISIBLE);
                                panel.recentAppsAdapter.setApps(panel.displayedApps);
                                // Added only after the setText("") calls above, so those clears do
                                // not reach the watcher.
                                searchEditText.addTextChangedListener(new SearchTextWatcher(listener));
                            } else if (x > gridRect.left && x < gridRect.right && y > gridRect.top && y < gridRect.bottom) {
                                // Acts only when the launcher's stored type differs, so tapping
                                // the already active button does nothing; otherwise the view
                                // field, the launcher field and the saved preference are all
                                // updated before the panel rebuilds its adapter.
                                if (!Launcher.instance.getSelectedAppListType().equals(GRID_TYPE)) {
                                    viewType = GRID_TYPE;
                                    Launcher.instance.selectedListType = GRID_TYPE;
                                    Launcher.instance.prefs.putString2(R.string.pref_key__selected_app_list_type, GRID_TYPE);
                                    ActionButton listener = (ActionButton) buttonsListener;
                                    Log.d("Robin", "Grid button clicked");
                                    listener.panel.refreshAdapter();
                                    invalidate();
                                }
                            } else if (x > listRect.left && x < listRect.right && y > listRect.top && y < listRect.bottom) {
                                // Same steps as the grid branch, for the list type.
                                if (!Launcher.instance.getSelectedAppListType().equals(LIST_TYPE)) {
                                    viewType = LIST_TYPE;
                                    Launcher.instance.selectedListType = LIST_TYPE;
                                    Launcher.instance.prefs.putString2(R.string.pref_key__selected_app_list_type, LIST_TYPE);
                                    ActionButton listener = (ActionButton) buttonsListener;
                                    Log.d("Robin", "List button clicked");
                                    listener.panel.refreshAdapter();
                                    invalidate();
                                }
                            } else if (x > refreshRect.left && x < refreshRect.right && y > refreshRect.top && y < refreshRect.bottom) {
                                ActionButton listener = (ActionButton) buttonsListener;
                                Log.d("Robin", "Refresh button clicked");
                                // Shows the panel's loading view before starting the reload; this
                                // method never hides it again.
                                listener.panel.loadingView.setVisibility(View.VISIBLE);
                                SetupHolder.getAppManager().reloadApps();
                            }
                        }

                        break;
                    default: {
                        break;
                    }
                }

            }
        });


    }

    /**
     * Does nothing when search is already closed, so repeated calls are harmless.
     */
    public final void closeSearchBox() {
        if (searchOpen) {
            // Clearing while the watcher is still attached lets it see an empty query before the
            // field is detached.
            searchEditText.setText("");
            searchOpen = false;
            removeView(searchEditText);
            AppLauncherUtils.hideKeyboard();
            invalidate();
            ActionButton listener = (ActionButton) buttonsListener;
            Log.d("Robin", "Search box searchBoxClose");
            // Restores the full app list and hides recent apps, the reverse of the open step.
            listener.panel.allAppsLayout.setVisibility(View.VISIBLE);
            listener.panel.recentAppsLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Worked numbers for a 1080 × 150 bar: verticalPadding = 21 and horizontalPadding = 54.
        verticalPadding = (getHeight() * 14 / 100);
        horizontalPadding = (getWidth() * 5 / 100);

        if (searchIcon != null)
            searchIcon.setColorFilter(Color.parseColor("#E8E8E8"), PorterDuff.Mode.MULTIPLY);

        if (cancelIcon != null)
            cancelIcon.setColorFilter(Color.parseColor("#E8E8E8"), PorterDuff.Mode.MULTIPLY);

        if (backIcon != null)
            backIcon.setColorFilter(Color.parseColor("#E8E8E8"), PorterDuff.Mode.MULTIPLY);

        // The theme color is prefixed with "#" here, so getThemeColor must return bare hex digits
        // or parseColor throws.
        if (gridActiveIcon != null)
            gridActiveIcon.setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY);

        if (gridIcon != null)
            gridIcon.setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY);

        if (listActiveIcon != null)
            listActiveIcon.setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY);

        if (listIcon != null)
            listIcon.setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY);

        if (refreshIcon != null)
            refreshIcon.setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY);

        textPaint.setTypeface(Launcher.instance.getTypeface());


        if (searchOpen) {

            // While open, the pill spans the full width minus padding; at 1080 × 150 that is
            // 54..1026 across and 21..129 down.
            searchRect.set(horizontalPadding, verticalPadding, (float) getWidth() - horizontalPadding, (float) getHeight() - verticalPadding);
            // Fills with the theme color at alpha 0x80, which needs a six-digit theme value to
            // form a valid AARRGGBB, then outlines it at 4 px in the opaque theme color; both
            // style and color are set before each use because the paint is shared.
            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setColor(Color.parseColor("#" + "80" + Launcher.instance.getThemeColor()));
            canvas.drawRoundRect(searchRect, searchRect.width() / 2, searchRect.width() / 2, strokePaint);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(4f);
            strokePaint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
            canvas.drawRoundRect(searchRect, searchRect.width() / 2, searchRect.width() / 2, strokePaint);

            // The back area is the pill's left 2.2 × horizontalPadding; at width 1080 that is
            // 54..172.8.
            backRect.set(searchRect.left, searchRect.top, searchRect.left + 2.2f * horizontalPadding, searchRect.bottom);

            iconPixels = (int) (searchRect.height() * 0.5f);
            canvas.save();
            // Shifts the canvas so an icon square placed at the origin lands centered in the
            // rectangle; restore undoes the shift for the next icon.
            canvas.translate((backRect.left + backRect.width() / 2) - iconPixels / 2, (backRect.top + backRect.height() / 2) - iconPixels / 2);
            backIcon.setBounds(0, 0, iconPixels, iconPixels);
            backIcon.draw(canvas);
            canvas.restore();

            // The clear area mirrors the back area on the right; at width 1080 it runs
            // 907.2..1026.
            clearRect.set(searchRect.right - 2.2f * horizontalPadding, searchRect.top, searchRect.right, searchRect.bottom);

            // The cancel icon is drawn at 60% of the pill height, slightly larger than the 50%
            // back icon.
            iconPixels = (int) (searchRect.height() * 0.6f);
            canvas.save();
            canvas.translate((clearRect.left + clearRect.width() / 2) - iconPixels / 2, (clearRect.top + clearRect.height() / 2) - iconPixels / 2);
            cancelIcon.setBounds(0, 0, iconPixels, iconPixels);
            cancelIcon.draw(canvas);
            canvas.restore();

        } else {
            // The right 30% of the bar holds the grid, list and refresh buttons
            buttonsWidth = 0.3f * getWidth();
            searchRect.set(horizontalPadding, verticalPadding, (float) getWidth() - buttonsWidth - horizontalPadding, (float) getHeight() - verticalPadding);
            // The three buttons sit side by side after a half-padding gap, each a third of
            // buttonsWidth: grid 729..837, list 837..945 and refresh 945..1053 at width 1080.
            gridRect.set(searchRect.right + horizontalPadding * 0.5f, verticalPadding, searchRect.right + horizontalPadding * 0.5f + buttonsWidth / 3, (float) getHeight() - verticalPadding);
            listRect.set(gridRect.right, verticalPadding, gridRect.right + buttonsWidth / 3, (float) getHeight() - verticalPadding);
            refreshRect.set(listRect.right, verticalPadding, listRect.right + buttonsWidth / 3, (float) getHeight() - verticalPadding);

            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setColor(Color.parseColor("#" + "80" + Launcher.instance.getThemeColor()));
            canvas.drawRoundRect(searchRect, searchRect.width() / 2, searchRect.width() / 2, strokePaint);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(4f);
            strokePaint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
            canvas.drawRoundRect(searchRect, searchRect.width() / 2, searchRect.width() / 2, strokePaint);

            // In the closed state this rectangle only places the search icon and the start of the
            // hint; taps on it open search through searchRect.
            backRect.set(searchRect.left, searchRect.top, searchRect.left + 2.2f * horizontalPadding, searchRect.bottom);

            iconPixels = (int) (searchRect.height() * 0.5f);
            canvas.save();
            canvas.translate((backRect.left + backRect.width() / 2) - iconPixels / 2, (backRect.top + backRect.height() / 2) - iconPixels / 2);
            searchIcon.setBounds(0, 0, iconPixels, iconPixels);
            searchIcon.draw(canvas);
            canvas.restore();

            // The baseline is chosen so the text's ascent-to-descent span is centered; with ascent
            // −30, descent 8 and height 150 it is 75 + 19 − 8 = 86.
            canvas.drawText(hintText, backRect.right, getHeight() / 2 + (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent(), textPaint);

            // With a 108 px button slot the icons are 84 px square after the int cast.
            buttonIconSize = gridRect.width() * 0.78f;

            canvas.save();
            canvas.translate((gridRect.left + gridRect.width() / 2) - buttonIconSize / 2, (gridRect.top + gridRect.height() / 2 - buttonIconSize / 2));
            // Only one of each active and inactive icon pair is drawn, picked by viewType.
            if (viewType.equals(GRID_TYPE)) {
                gridActiveIcon.setBounds(0, 0, (int) buttonIconSize, (int) buttonIconSize);
                gridActiveIcon.draw(canvas);
            } else {
                gridIcon.setBounds(0, 0, (int) buttonIconSize, (int) buttonIconSize);
                gridIcon.draw(canvas);
            }
            canvas.restore();


            strokePaint.setColor(Color.WHITE);

            canvas.save();
            canvas.translate((listRect.left + listRect.width() / 2) - buttonIconSize / 2, (listRect.top + listRect.height() / 2 - buttonIconSize / 2));
            if (viewType.equals(LIST_TYPE)) {
                listActiveIcon.setBounds(0, 0, (int) buttonIconSize, (int) buttonIconSize);
                listActiveIcon.draw(canvas);
            } else {
                listIcon.setBounds(0, 0, (int) buttonIconSize, (int) buttonIconSize);
                listIcon.draw(canvas);
            }
            canvas.restore();


            canvas.save();
            canvas.translate((refreshRect.left + refreshRect.width() / 2) - buttonIconSize / 2, (refreshRect.top + refreshRect.height() / 2 - buttonIconSize / 2));
            refreshIcon.setBounds(0, 0, (int) buttonIconSize, (int) buttonIconSize);
            refreshIcon.draw(canvas);
            canvas.restore();

        }


    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions the EditText only while search is open, using the rectangles from the last
        // draw.
        if (searchOpen) {
            if (searchEditText != null) {
                searchEditText.measure((int) searchRect.width() - 3 * horizontalPadding, (int) searchRect.height());
                // Starts at the back area's right edge and ends at searchRect.width() − 1.3 ×
                // horizontalPadding; at width 1080 that is 172..901, just left of the clear area
                // that starts at 907.2.
                searchEditText.layout((int) backRect.right, (int) searchRect.top, (int) (searchRect.width() - 1.3f * horizontalPadding), (int) searchRect.bottom);
            }
        }
    }

    /**
     * Must be called before any button tap or any closeSearchBox call with search open, since
     * those paths use the stored listener.
     */
    public void setOnSearchBoxButtonsListener(OnSearchBoxButtonsListener listener) {
        buttonsListener = listener;
    }
}
