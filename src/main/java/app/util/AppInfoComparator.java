/*
 * Orders AppInfo objects by label using a Collator for the default locale; each argument is cast
 * to AppInfo, so any other type throws ClassCastException.
 */
package app.util;

import app.model.AppInfo;

import java.text.Collator;
import java.util.Comparator;

public final class AppInfoComparator implements Comparator {

  public final Collator collator = Collator.getInstance();

  @Override
  public final int compare(Object obj, Object obj1) {
    AppInfo appinfo = (AppInfo) obj;
    AppInfo appinfo1 = (AppInfo) obj1;
    return collator.compare(appinfo.getLabel(), appinfo1.getLabel());
  }
}
