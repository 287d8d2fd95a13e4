package app.util;

import android.view.View;

/** Whether a home icon is being dragged, and its view. */
public final class DragState {
    public static boolean dragging;
    /**
     * Shared static state with dragging, so only one drag is tracked at a time.
     */
    public static View dragView;
}
