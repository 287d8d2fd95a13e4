/*
 * Toggles the shared preview pager between pages 0 and 1, leaving any other page alone; the pager
 * must be non-null.
 */
package galrovan;

public final class PagerFlipTask implements Runnable {
    @Override
    public final void run() {
        if (PagerEffectPanel.pager.getCurrentItem() == 0) {
            PagerEffectPanel.pager.setCurrentItem(1);
        } else if (PagerEffectPanel.pager.getCurrentItem() == 1) {
            PagerEffectPanel.pager.setCurrentItem(0);
        }
    }
}
