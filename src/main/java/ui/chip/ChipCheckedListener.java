/*
 * Forwards a chip's checked-state change to two listeners stored on the chip. The internal one
 * runs first, with no arguments, then the public OnCheckedChangeListener gets the button and its
 * new state.
 */
package ui.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import ui.checkable.CheckedStateListener;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both fields are read on each change, so listeners set later still fire; a null one is
        // skipped.
        CheckedStateListener<Chip> listener = this.chip.onCheckedChangeListenerInternal;
        if (listener != null) {
            listener.onCheckedChanged();
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.chip.onCheckedChangeListener;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
