/*
 * Delayed refresh posted by BatteryView: while the view is still attached, it rereads the battery
 * level and redraws.
 */
package app.widget;

public final class BatteryRefresher implements Runnable {

    public final BatteryView owner;

    public BatteryRefresher(BatteryView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.attached) {
            return;
        }

        owner.updateBattery();
        owner.invalidate();
    }
}
