package app.widget;

/**
 * Refreshes the panel's weather text if the panel is still attached.
 */
public final class RefreshTask2 implements Runnable {
    public final ListPanel view;

    public RefreshTask2(ListPanel view2) {
        this.view = view2;
    }

    @Override
    public final void run() {
        // Skips the update when the panel was detached during the post delay.
        if (this.view.attached) {
            view.updateWeatherFields();
            this.view.invalidate();
        }
    }
}
