/*
 * Orders BaseIconView items by ascending getIconIndex, subtracting the two indexes; any other
 * element type fails the cast.
 */
package app.drawer;

import java.util.Comparator;

import iconview.BaseIconView;

public final class IconIndexComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        BaseIconView appIcon = (BaseIconView) obj;
        BaseIconView appIcon2 = (BaseIconView) obj2;
        return appIcon.getIconIndex() - appIcon2.getIconIndex();
    }
}
