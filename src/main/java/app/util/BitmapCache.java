/*
 * Holds one process-wide LRU cache of bitmaps keyed by string, with the budget counted in
 * kilobytes of pixel memory. initCache must run before getBitmap is called with a non-null key,
 * because lruCache starts null.
 */
package app.util;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapCache {
    public static BitmapCache instance;
    public BitmapLruCache lruCache;

    public static final class BitmapLruCache extends LruCache<String, Bitmap> {
        public BitmapLruCache(int maxSize) {
            super(maxSize);
        }

        // entries are measured in kilobytes
        @Override // android.util.LruCache
        public final int sizeOf(String key, Bitmap bitmap) {
            // Example: a 192 by 192 ARGB_4444 bitmap has 384 row bytes and costs 384*192/1024 = 72
            // units.
            return (bitmap.getRowBytes() * bitmap.getHeight()) / 1024;
        }
    }

    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public final void initCache() {
        // The budget is an eighth of the VM heap limit in kilobytes. For example, a 256 MB limit
        // gives 262144 KB and a 32768 KB cache.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        System.out.println("cache size = ".concat(String.valueOf(maxMemory / 8)));
        this.lruCache = new BitmapLruCache(maxMemory / 8);
    }

    public final Bitmap getBitmap(String key) {
        if (key != null) {
            return this.lruCache.get(key);
        }
        return null;
    }
}
