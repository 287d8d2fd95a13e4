package app.drawer;

import java.util.Comparator;

import app.icons.AppIcon;

/**
 * Sorts icons by ascending icon index. The subtraction can overflow when the two indices are far
 * apart.
 */
public final class IconIndexComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        AppIcon appIcon = (AppIcon) obj;
        AppIcon appIcon2 = (AppIcon) obj2;
        return appIcon.getIconIndex() - appIcon2.getIconIndex();
    }
}
