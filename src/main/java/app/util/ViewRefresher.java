package app.util;

import java.util.ArrayList;

import app.clock.ClockWidget;
import app.icon.AppIcon;
import app.label.LabelTarget;
import app.source.GroupOneSource;
import app.theme.WidgetTheme;
import app.touch.TouchableWidget;
import app.typeface.TypefaceListener;
import app.widget.ConnectivityView;

/**
 * Singleton coordinator for view refresh callbacks.
 */
public final class ViewRefresher {
    /**
     * Created eagerly. Its fields stay null until callers set them.
     */
    public static final ViewRefresher instance = new ViewRefresher();

    // Registered label targets
    public ArrayList listeners;

    /**
     * Set elsewhere. This class never reads it.
     */
    public ClockWidget topLabelSource;
    public WidgetTheme bottomLabelSource;

    public GroupOneSource groupOneSource;

    // View whose bluetooth and wifi labels are updated
    public TouchableWidget titleView;

    /**
     * Set elsewhere. This class never reads it.
     */
    public ExtraSource extraSource;

    /**
     * Expected to hold AppIcon items. refreshGroupOne casts each element.
     */
    public ArrayList groupOneItems;
    /**
     * Not read by this class. refreshGroupTwo iterates groupTwoItemsAlt instead.
     */
    public ArrayList groupTwoItems;
    public ArrayList groupTwoItemsAlt;

    /**
     * Registers a view for notification events.
     * @param listener The view to notify
     */
    public final void addListener(LabelTarget listener) {
        // The list is created on the first registration. Adding the same listener twice registers
        // it twice.
        if (this.listeners == null) {
            this.listeners = new ArrayList();
        }
        this.listeners.add(listener);
    }

    /**
     * Updates the bluetooth label with the given state.
     * @param state true for the on text, false for the off text
     */
    public final void updateTopLabel(boolean state) {
        // Does nothing while titleView is unset. titleView must be a ConnectivityView, or the cast
        // throws.
        if (this.titleView != null) {
            ConnectivityView view = (ConnectivityView) this.titleView;
            if (state) {
                // Builds text such as "<title> : <on text>".
                view.bluetoothText = view.bluetoothTitle + " : " + view.onText;
            } else {
                view.bluetoothText = view.bluetoothTitle + " : " + view.offText;
            }
            // Redraws only once the view reports ready. Otherwise the new text appears on its next
            // draw.
            if (view.ready) {
                view.invalidate();
            }
        }
    }

    /**
     * Refreshes all icon views in group one.
     */
    public final void refreshGroupOne() {
        if (this.groupOneItems != null) {
            ArrayList icons = this.groupOneItems;
            // Each element must be an AppIcon, or the loop throws ClassCastException.
            for (AppIcon icon : (ArrayList<AppIcon>) icons) {
                icon.refresh();
            }
        }
    }

    /**
     * Refreshes all typeface views in group two.
     */
    public final void refreshGroupTwo() {
        if (this.groupTwoItemsAlt != null) {
            ArrayList views = this.groupTwoItemsAlt;
            // Each element must be a TypefaceListener.
            for (TypefaceListener view : (ArrayList<TypefaceListener>) views) {
                view.onRefresh();
            }
        }
    }

    /**
     * Updates the wifi label with the given state.
     * @param state true for the on text, false for the off text
     */
    public final void updateBottomLabel(boolean state) {
        // Same as updateTopLabel, but for the wifi text.
        if (this.titleView != null) {
            ConnectivityView view = (ConnectivityView) this.titleView;
            if (state) {
                view.wifiText = view.wifiTitle + " : " + view.onText;
            } else {
                view.wifiText = view.wifiTitle + " : " + view.offText;
            }
            if (view.ready) {
                view.invalidate();
            }
        }
    }
}
