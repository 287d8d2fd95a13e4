/*
 * Maps an app's component to a drawable from the chosen icon pack and loads that drawable. The
 * first call to loadDrawable fills the shared static map and settings. It reads the pack name and
 * tint preferences, seeds the map from the stored default entries, then adds each item of the
 * pack's filter XML, read from the pack's resources or else from its assets. Later calls only look
 * up a lowercase component string and pass the drawable name found to loadDrawableByName. That
 * method reads from assets when xmlFileName is one of the two marker names, and from the pack's
 * resources otherwise. All state is static and shared by every caller.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class AppIconResolver {
    /**
     * Keys are lowercase strings such as componentinfo{com.example/com.example.main} or
     * componentinfo{com.example/}, and values are lowercase drawable names. The first entry for a
     * key wins, and later duplicates are dropped.
     */
    public static HashMap<String, String> componentToDrawable;
    public static String defaultComponentInfo;
    public static String iconPackage;
    /**
     * Set after a finished load or when the pack package is not found. A parser or I/O exception
     * leaves it false, so the next call builds a fresh map and tries again.
     */
    public static boolean loaded;
    public static String lineIconColor;
    public static String lineIconsMarker;
    public static Resources iconResources;
    public static String xmlFileName;
    public static SettingsStore prefs;
    public static String whiteIconColor;
    public static String whiteIconsMarker;
    public static boolean tintWhiteIcons = false;
    public static boolean tintLineIcons = false;

    public static Drawable loadDrawable(Context context, String packageName, String className) {
        if (!loaded) {
            try {
                prefs = SettingsStore.instance;
                componentToDrawable = new HashMap<>();
                String iconPackName = prefs.getIconPackName();
                iconPackage = iconPackName;
                // When the pack name equals Launcher.instance.packageName, the filter file name
                // comes from the settings; any other pack uses appfilter.xml.
                if (iconPackName.equals(Launcher.instance.packageName)) {
                    xmlFileName = prefs.getIconpackXmlName();
                } else {
                    xmlFileName = "appfilter.xml";
                }
                Objects.requireNonNull(prefs);
                // loadDrawableByName compares these marker names with xmlFileName to choose asset
                // loading with optional tinting over pack resources.
                whiteIconsMarker = "white_appfilter";
                Objects.requireNonNull(prefs);
                lineIconsMarker = "line_appfilter";
                tintWhiteIcons = prefs.getBoolean2(R.string.pref_key__is_color_set_on_white_icon, false);
                tintLineIcons = prefs.getBoolean2(R.string.pref_key__is_color_set_on_line_icon, false);
                whiteIconColor = prefs.getString2(R.string.pref_key__white_icon_color, "ffffff");
                lineIconColor = prefs.getString2(R.string.pref_key__line_icon_color, "ffffff");
                // A null value leaves the map to the filter alone; otherwise it holds item entries
                // separated by ##.
                defaultComponentInfo = prefs.getString2(R.string.pref_key__default_component_info, (String) null);
                XmlPullParser xmlParser = null;
                // For SYSTEM no parser is created, so the map stays empty, loaded is still set,
                // and every lookup returns null.
                if (!"SYSTEM".equals(iconPackage)) {
                    // A third-party pack's filter and drawables are read from that pack's package.
                    Context packContext = iconPackage.equals(context.getPackageName()) ? context : context.createPackageContext(iconPackage, 0);
                    iconResources = packContext.getResources();
                    // The resource name is the file name without .xml, so appfilter.xml becomes
                    // appfilter. getIdentifier returns 0 when no such xml resource exists, which
                    // sends control to the asset fallback.
                    int identifier = iconResources.getIdentifier(xmlFileName.replace(".xml", ""), "xml", iconPackage);
                    if (identifier > 0) {
                        xmlParser = iconResources.getXml(identifier);
                    } else {
                        // fall back to the appfilter bundled in the pack's assets
                        InputStream openStream = null;
                        try {
                            openStream = packContext.getAssets().open("appfilter.xml");
                            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                            factory.setNamespaceAware(true);
                            xmlParser = factory.newPullParser();
                        } catch (IOException ignored) {
                        }
                        // If opening the asset throws, xmlParser stays null and the map stays
                        // empty, though loaded is still set.
                        if (xmlParser != null) {
                            xmlParser.setInput(openStream, "utf-8");
                        }
                    }
                }
                if (xmlParser != null) {
                    int eventType = xmlParser.getEventType();
                    try {
                        // Stored defaults go in before the filter, so under the first-wins rule
                        // they take priority over the pack's own items. An exception stops seeding
                        // at the failing entry, but the filter is still parsed.
                        if (defaultComponentInfo != null) {
                            for (String entry : defaultComponentInfo.split("##")) {
                                addComponentEntry(componentToDrawable, entry);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    while (eventType != 1) {
                        // Only item start tags count. Attribute values are lowercased to match the
                        // lowercase lookup keys.
                        if (eventType == 2 && xmlParser.getName().equals("item")) {
                            String component = null;
                            String drawable = null;
                            for (int i = 0; i < xmlParser.getAttributeCount(); i++) {
                                if (xmlParser.getAttributeName(i).equals("component")) {
                                    component = xmlParser.getAttributeValue(i).toLowerCase();
                                } else if (xmlParser.getAttributeName(i).equals("drawable")) {
                                    drawable = xmlParser.getAttributeValue(i).toLowerCase();
                                }
                            }
                            // An item with no component attribute is stored under a null key,
                            // which HashMap accepts, and is kept only once like any other key.
                            if (!componentToDrawable.containsKey(component)) {
                                componentToDrawable.put(component, drawable);
                            }
                        }
                        eventType = xmlParser.next();
                    }
                }
                loaded = true;
            } catch (XmlPullParserException ignored) {
            } catch (PackageManager.NameNotFoundException e3) {
                // the pack was removed: no pack icons
                loaded = true;
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        // exact activity match first, then a package-wide entry
        String componentKey = ("ComponentInfo{" + packageName + "/" + className + "}").toLowerCase();
        String drawableName = componentToDrawable.get(componentKey);
        // When the exact key exists, a failed or null load returns null without trying the
        // package-wide key.
        if (drawableName != null) {
            try {
                return loadDrawableByName(drawableName, context);
            } catch (Exception ignored) {
            }
        } else {
            // This package-wide key, e.g. componentinfo{com.example/}, is tried only when no exact
            // activity entry exists.
            String packageKey = ("ComponentInfo{" + packageName + "/}").toLowerCase();
            String packageDrawableName = componentToDrawable.get(packageKey);
            if (packageDrawableName != null) {
                try {
                    return loadDrawableByName(packageDrawableName, context);
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Reads xmlFileName, set by loadDrawable, so that method must have run first. For the marker
     * names, drawableName is an asset path in the given context rather than in the pack.
     */
    public static Drawable loadDrawableByName(String drawableName, Context context) {
        InputStream open;
        Drawable drawable = null;
        if (xmlFileName.equals(whiteIconsMarker)) {
            try {
                open = context.getAssets().open(drawableName);
                Drawable loadedDrawable = Drawable.createFromStream(open, null);
                open.close();
                drawable = loadedDrawable;
            } catch (IOException ignored) {
            }
            // SRC_ATOP makes the colour replace the drawable's pixels while keeping its alpha, so
            // the icon's shape survives the tint.
            if (drawable != null && tintWhiteIcons) {
                drawable.setColorFilter(androidx.activity.m_2.c(new StringBuilder("#"), whiteIconColor), PorterDuff.Mode.SRC_ATOP);
            }
            return drawable;
        }
        if (xmlFileName.equals(lineIconsMarker)) {
            try {
                open = context.getAssets().open(drawableName);
                Drawable loadedDrawable = Drawable.createFromStream(open, null);
                open.close();
                drawable = loadedDrawable;
            } catch (IOException ignored) {
            }
            if (drawable != null && tintLineIcons) {
                drawable.setColorFilter(androidx.activity.m_2.c(new StringBuilder("#"), lineIconColor), PorterDuff.Mode.SRC_ATOP);
            }
            return drawable;
        }
        // An unknown name gives identifier 0 and a null result.
        int identifier = iconResources.getIdentifier(drawableName, "drawable", iconPackage);
        return identifier > 0 ? iconResources.getDrawable(identifier) : null;
    }

    // Parses one "<item component=... drawable=.../>" entry of the stored default component info.
    private static void addComponentEntry(HashMap<String, String> map, String entry) {
        String substring;
        String str2;
        // Example: <item component="ComponentInfo{com.example/com.example.Main}"
        // drawable="ic_main"/> maps componentinfo{com.example/com.example.main} to ic_main.
        if (entry != null && entry.contains("<item component=") && entry.contains("/") && entry.contains("}")) {
            String componentAttr = "component=\"";
            int start = entry.indexOf(componentAttr) + componentAttr.length();
            int end = entry.indexOf("\"", start);
            // An empty value (end equal to start) or a missing closing quote (end of -1) gives
            // null, and the entry is skipped.
            substring = end > start ? entry.substring(start, end).trim().toLowerCase() : null;
        } else {
            substring = null;
        }
        if (entry != null && entry.contains("drawable=")) {
            String drawableAttr = "drawable=\"";
            int start = entry.indexOf(drawableAttr) + drawableAttr.length();
            int end = entry.indexOf("\"", start);
            str2 = end > start ? entry.substring(start, end).trim().toLowerCase() : null;
        } else {
            str2 = null;
        }
        // Existing keys are never overwritten, which matches the first-wins rule of the filter
        // loop.
        if (substring == null || str2 == null || map.containsKey(substring)) {
            return;
        }
        map.put(substring, str2);
    }
}
