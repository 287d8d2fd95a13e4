package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Loads a drawable resource, vector drawables included, through AppCompat. */
public final class DrawableLoader {

    /** The drawable with the given resource id. */
    public static Drawable getDrawable(Context context, int resId) {
        // Theme attributes in the drawable are resolved with this context's theme.
        return AppCompatResources.getDrawable(context, resId);
    }
}
