/*
 * Counts taps on one shared instance and reports when a burst completes, using a Handler to reset
 * the count after a pause.
 */
package app.util;

import android.os.Handler;

public final class RapidTapDetector {
    public static RapidTapDetector instance = new RapidTapDetector();
    public Handler handler = new Handler();
    public ResetTapCountTask resetTask = new ResetTapCountTask();
    public int tapCount = 0;

    class ResetTapCountTask implements Runnable {
        ResetTapCountTask() {
        }

        @Override // java.lang.Runnable
        public final void run() {
            RapidTapDetector rapidTapDetector = RapidTapDetector.this;
            rapidTapDetector.tapCount = 0;
        }
    }

    // Returns true once ten taps arrive with less than two seconds between them.
    public final boolean registerTap() {
        this.tapCount++;
        // Each tap cancels the pending reset. Below ten taps it posts a new reset, so the
        // two-second window restarts with every tap. The tenth tap clears the count itself and
        // posts nothing.
        this.handler.removeCallbacks(this.resetTask);
        if (this.tapCount < 10) {
            this.handler.postDelayed(this.resetTask, 2000L);
            return false;
        }
        this.tapCount = 0;
        return true;
    }
}
