/*
 * Runnable that, when posted, reads the current time into a ClockView and requests a redraw,
 * unless the view has detached.
 */
package app.widget;

public final class ClockRefresher implements Runnable {
    public final ClockView view;

    @Override
    public final void run() {
        if (!this.view.attached) {
            return;
        }
        this.view.updateTime();
        this.view.invalidate();
    }

    public ClockRefresher(final ClockView view) {
        this.view = view;
    }
}
