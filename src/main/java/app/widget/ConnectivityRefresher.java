/*
 * Runnable that, when posted, refreshes a ConnectivityView's Wi-Fi and Bluetooth labels and
 * requests a redraw, doing nothing once the view has detached.
 */
package app.widget;

public final class ConnectivityRefresher implements Runnable {
    public final ConnectivityView view;

    @Override
    public final void run() {
        if (!this.view.attached) {
            return;
        }
        this.view.updateLabels();
        this.view.invalidate();
    }

    public ConnectivityRefresher(final ConnectivityView view) {
        this.view = view;
    }
}
