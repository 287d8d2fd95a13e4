/*
 * Plain holder for one app's icon, label, package, activity and summary.
 */
package app.widgets;

import android.graphics.drawable.Drawable;

public final class AppItem {
    public Drawable icon;
    public String label;
    public String packageName;
    public String activityName;
    public String summary;
}
