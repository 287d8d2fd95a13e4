package app.util;

import java.util.ArrayList;

import app.clock.ClockWidget;
import iconview.BaseIconView;
import app.label.LabelTarget;
import app.theme.WidgetTheme;
import app.touch.TouchableWidget;
import app.typeface.TypefaceListener;
import app.widget.ConnectivityView;
import widgets.WidgetView;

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
    public ClockWidget clockView;
    public WidgetTheme dateWidgetView;

    public WidgetView batteryView;

    // View whose bluetooth and wifi labels are updated
    public TouchableWidget connectivityView;

    /**
     * Set elsewhere. This class never reads it.
     */
    public DrawerPanel appDrawer;

    /**
     * Expected to hold BaseIconView items. refreshGroupOne casts each element.
     */
    public ArrayList groupOneItems;
    /**
     * Not read by this class. refreshGroupTwo iterates listPanels instead.
     */
    public ArrayList spinnerViews;
    public ArrayList listPanels;

    /**
     * Registers a view for notification events.
     * @param listener The view to notify
     */
    public final void registerView(LabelTarget listener) {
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
        // Does nothing while connectivityView is unset. It must be a ConnectivityView, or the cast
        // throws.
        if (this.connectivityView != null) {
            ConnectivityView view = (ConnectivityView) this.connectivityView;
            if (state) {
                // Builds text such as "<title> : <on text>".
                view.bluetoothLabel = view.bluetoothName + " : " + view.onText;
            } else {
                view.bluetoothLabel = view.bluetoothName + " : " + view.offText;
            }
            // Redraws only once the view reports ready. Otherwise the new text appears on its next
            // draw.
            if (view.attached) {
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
            // Each element must be a BaseIconView, or the loop throws ClassCastException.
            for (BaseIconView icon : (ArrayList<BaseIconView>) icons) {
                icon.refreshIcon();
            }
        }
    }

    /**
     * Refreshes all typeface views in group two.
     */
    public final void refreshGroupTwo() {
        if (this.listPanels != null) {
            ArrayList views = this.listPanels;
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
        if (this.connectivityView != null) {
            ConnectivityView view = (ConnectivityView) this.connectivityView;
            if (state) {
                view.wifiLabel = view.wifiName + " : " + view.onText;
            } else {
                view.wifiLabel = view.wifiName + " : " + view.offText;
            }
            if (view.attached) {
                view.invalidate();
            }
        }
    }
}
