/*
 * Runs on the Timer thread. Each tick bumps the shared flipCount, posts the flip to mainHandler so
 * the pager changes on that handler's thread, and cancels the timer from the second tick on.
 */
package galrovan;

import java.util.Timer;
import java.util.TimerTask;

public final class FlipTimerTask extends TimerTask {
    public final Runnable task;
    public final Timer timer;

    public FlipTimerTask(Runnable task, Timer timer) {
        super();
        this.task = task;
        this.timer = timer;
    }

    @Override
    public final void run() {
        PagerEffectPanel.flipCount++;
        PagerEffectPanel.mainHandler.post(task);
        if (PagerEffectPanel.flipCount >= 2) {
            timer.cancel();
        }
    }
}
