/*
 * Lets a task be canceled once and forwards that cancel to an optional listener and framework
 * CancellationSignal. cancel() sets the flag under the object's lock, then calls the listener and
 * the signal outside the lock, and finally clears cancelInProgress and wakes any waiters.
 * setOnCancelListener() waits for such a notification to finish before it swaps the listener. If
 * cancel already ran, it calls the new listener at once, so a listener set late is still told.
 */
package app.util2;

import android.os.CancellationSignal;

/**
 * Cancellation flag with an optional listener and framework signal that are
 * notified once when the task is canceled.
 */
public final class CancelableTask {

    public boolean cancelCalled;
    public OnCancelListener listener;
    public CancellationSignal signal;
    // true while cancel() is notifying the listener and the signal
    public boolean cancelInProgress;

    /**
     * A second call returns at once, so this method notifies the listener and the signal at most
     * once. The finally block clears the in-progress flag even if onCancel throws.
     */
    public void cancel() {
        OnCancelListener listenerToCall = null;
        CancellationSignal signalToCancel = null;
        synchronized (this) {
            if (!cancelCalled) {
                cancelCalled = true;
                cancelInProgress = true;
                listenerToCall = this.listener;
                signalToCancel = this.signal;
            } else {
                return;
            }
        }
        try {
            if (listenerToCall != null) {
                listenerToCall.onCancel();
            }
            if (signalToCancel != null) {
                CancellationSignalCompat.cancelSignal(signalToCancel);
            }
        } finally {
            synchronized (this) {
                cancelInProgress = false;
                notifyAll();
            }
        }
    }

    public void setOnCancelListener(OnCancelListener listener) {
        synchronized (this) {
            while (cancelInProgress) {
                try {
                    wait();
                } catch (InterruptedException ignored) {
                }
            }
            if (this.listener == listener) {
                return;
            }
            this.listener = listener;
            if (!cancelCalled || listener == null) {
                return;
            }
        }
        listener.onCancel();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public static final class CancellationSignalCompat {
        public static CancellationSignal createSignal() {
            return new CancellationSignal();
        }

        public static void cancelSignal(Object signal) {
            ((CancellationSignal) signal).cancel();
        }
    }

}
