/*
 * A bare View that adds no drawing, measuring or behavior.
 */
package app.transition;

import android.content.Context;
import android.view.View;

public final class PlaceholderView extends View {

    public PlaceholderView(Context context) {
        super(context);
    }
}
