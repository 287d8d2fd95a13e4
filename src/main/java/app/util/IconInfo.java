/*
 * Plain holder for one app's package name, class name, enabled flag and optional drawable name.
 */
package app.util;

public final class IconInfo {
    public String className;
    public boolean enabled;
    public String packageName;
    public String drawableName = null;
}
