/*
 * Orders AppInfo items by label with the default locale's Collator, so sorting follows language
 * rules instead of raw character codes.
 */
package app.util;

import java.text.Collator;
import java.util.Comparator;

import app.model.AppInfo;

/**
 * Comparator that sorts AppInfo items by label.
 */
public final class AppLabelComparator implements Comparator {
	@Override
	public final int compare(Object o1, Object o2) {
		AppInfo a1 = (AppInfo) o1;
		AppInfo a2 = (AppInfo) o2;
		return Collator.getInstance().compare(a1.getLabel(), a2.getLabel());
	}
}
