package app.util;

import java.text.Collator;
import java.util.Comparator;

import app.model.AppInfo;

/**
 * Comparator for sorting app lists alphabetically by label.
 */
public final class AlphabeticalAppComparator implements Comparator {
	/**
	 * Elements must be AppInfo, or the cast throws ClassCastException.
	 */
	@Override
	public final int compare(Object o1, Object o2) {
		AppInfo a1 = (AppInfo) o1;
		AppInfo a2 = (AppInfo) o2;
		// Compares with the default locale's Collator, so the order follows that locale's rules
		// rather than raw char codes.
		return Collator.getInstance().compare(a1.getLabel(), a2.getLabel());
	}
}
