package ui.search;

import android.view.View;

/**
 * The type argument is ignored and clicks do nothing; ENABLED and DISABLED differ only in
 * identity.
 */
public final class PlaceholderClickListener implements View.OnClickListener {
    public PlaceholderClickListener(int type) {

    }

    public static final PlaceholderClickListener ENABLED = new PlaceholderClickListener(0);
    public static final PlaceholderClickListener DISABLED = new PlaceholderClickListener(1);

    @Override
    public final void onClick(View view) {

    }
}
