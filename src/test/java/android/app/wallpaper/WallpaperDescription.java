package android.app.wallpaper;

/**
 * Test-only stand-in: Robolectric's WallpaperManager shadow names this API 36 class in a method
 * signature, and the SDK 35 android-all jar lacks it, so WallpaperManager could not be loaded.
 */
public final class WallpaperDescription {
}
