/*
 * Renders a pattern view into a bitmap off the main thread, caches it and refreshes an adapter.
 * doInBackground takes the cache key as its first parameter and skips work when the shared
 * BitmapCache already holds that key. Otherwise it builds a view through PatternFactory and
 * rasterises it with renderViewToBitmap. onPostExecute runs on the main thread: it stores a new
 * bitmap under the key and calls notifyDataSetChanged, so the adapter can read the bitmap from the
 * cache.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.pattern.PatternFactory;

public final class IconRenderTask extends AsyncTask {
    public RecyclerView.Adapter adapter;
    public Bitmap renderedBitmap = null;
    public final BitmapCache cache = BitmapCache.getInstance();
    public String cacheKey;
    public Context context;
    public final int height;
    public String iconName;
    public final int width;
    public Activity activity;

    public IconRenderTask(RecyclerView.Adapter adapter, int width, int height, Context context, Activity activity, String iconName) {
        this.adapter = adapter;
        this.width = width;
        this.height = height;
        this.context = context;
        this.activity = activity;
        this.iconName = iconName;
    }

    public final Bitmap renderViewToBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        view.setDrawingCacheEnabled(true);
        // The view is measured against the canvas size and laid out at its measured size, so its
        // drawing cache has content to copy.
        view.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), 1073741824));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        // Integer division: width 140 gives a radius of 10, and widths under 14 give 0.
        float cornerRadius = width / 14;
        paint.setAntiAlias(true);
        paint.setColor(-12434878);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        // keep only the part of the view that falls inside the rounded rectangle
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination rects both cover the whole bitmap, so the drawing cache is copied
        // without scaling.
        canvas.drawBitmap(view.getDrawingCache(), rect, rect, paint);
        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
        // The outline is drawn after the masked content, so it sits on top.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return bitmap;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        String[] keys = (String[]) params;
        String key = keys[0];
        this.cacheKey = key;
        // A cache hit leaves renderedBitmap null, so onPostExecute neither stores nor refreshes.
        if (this.cache.getBitmap(key) == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 0;
            try {
                // Example: key 3_foo selects pattern 3. A key without a numeric prefix throws
                // NumberFormatException, which is caught and leaves the result null.
                View view = PatternFactory.createPattern(Integer.parseInt(this.cacheKey.split("_")[0]), this.context, this.width, this.height, this.iconName, -1, true);
                view.setLayoutParams(new RelativeLayout.LayoutParams(this.width, this.height));
                // With a zero background colour, areas the pattern leaves empty stay transparent
                // after SRC_IN instead of taking the mask colour.
                view.setBackgroundColor(0);
                this.renderedBitmap = renderViewToBitmap(view, this.width, this.height);
            } catch (Exception ignored) {
            }
        }
        return this.renderedBitmap;
    }

    @Override
    public final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        super.onPostExecute(bitmap);
        if (bitmap != null) {
            BitmapCache bitmapCache = this.cache;
            String key = this.cacheKey;
            BitmapCache.BitmapLruCache bitmapLruCache = bitmapCache.lruCache;
            // With an uninitialised cache the bitmap is not stored, but the adapter is still
            // refreshed. An existing entry under the same key is kept.
            if (bitmapLruCache != null && bitmapLruCache.get(key) == null) {
                bitmapCache.lruCache.put(key, bitmap);
            }
            RecyclerView.Adapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
            }
        }
    }
}
