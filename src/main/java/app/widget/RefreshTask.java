/*
 * Runnable that refreshes a DateWidgetView's date strings and redraws it, but only while the view
 * is still attached.
 */
package app.widget;

public final class RefreshTask implements Runnable {
    public final DateWidgetView widget;

    public RefreshTask(DateWidgetView widget) {
        this.widget = widget;
    }

    @Override
    public final void run() {
        if (this.widget.attached) {
            this.widget.refreshDate();
            this.widget.invalidate();
        }
    }
}
