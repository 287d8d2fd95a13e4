package app.util;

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
import android.util.LruCache;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.customkeyboard.KeyboardFactory;
import com.lw.highstylelauncher.customkeyboard.KeyboardFactoryUpdateThemeColor;

/**
 * Background task that renders keyboard previews.
 * Generates a bitmap preview of a keyboard view
 * and caches it in BitmapCache.
 */
public final class KeyboardPreviewTask extends AsyncTask {

    // Reference to the adapter for UI refresh
    public RecyclerView.Adapter adapter;

    // Bitmap cache for storing preview results
    public final BitmapCache bitmapCache;

    // Cache key for the current preview
    public String key;

    // Generated preview bitmap
    public Bitmap result = null;

    // Target width in pixels
    public final int width;

    // Target height in pixels
    public final int height;

    /**
     * Used to build the preview layouts.
     */
    public Context context;

    /**
     * Creates a KeyboardPreviewTask.
     * @param adapter Adapter to notify of data changes
     * @param width Target preview width in pixels
     * @param height Target preview height in pixels
     * @param context App context for keyboard inflation
     */
    public KeyboardPreviewTask(RecyclerView.Adapter adapter, int width, int height, Context context) {
        this.adapter = adapter;
        this.bitmapCache = BitmapCache.getInstance();
        this.width = width;
        this.height = height;
        this.context = context;
    }

    /**
     * Renders a view to a bitmap.
     * @param src Source view to render
     * @param w Target bitmap width
     * @param h Target bitmap height
     * @return Rendered bitmap
     */
    public final Bitmap renderToBitmap(RelativeLayout src, int w, int h) {
        // ARGB_4444 halves memory per pixel compared with ARGB_8888.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        src.setDrawingCacheEnabled(true);
            // The view is measured with EXACTLY specs at the canvas size and laid out before its
            // drawing cache is read.
            src.measure(View.MeasureSpec.makeMeasureSpec(c.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(c.getHeight(), 1073741824));
            src.layout(0, 0, src.getMeasuredWidth(), src.getMeasuredHeight());
            Rect rect = new Rect(0, 0, w, h);
            RectF rectF = new RectF(rect);
            // Computed here but not used in this method.
            int roundPx = w / 14;
            paint.setAntiAlias(true);
            paint.setColor(-12434878);
            c.drawRect(rectF, paint);
        // SRC_IN keeps the view's pixels only where the filled rectangle is already drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawBitmap(src.getDrawingCache(), rect, rect, paint);
        // The white 4px stroke is drawn last, so it sits on top of the view content.
        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
            c.drawRect(rectF, paint);
        return bmp;
    }

    /**
     * Generates or retrieves the preview bitmap.
     * First checks the cache, then renders a new
     * preview from the keyboard layout.
     * @return Cached or newly generated preview bitmap
     */
    @Override
    public Object doInBackground(Object[] objects) {
        // The key is the first parameter.
        key = (String) objects[0];

        // A cache hit skips rendering and returns the previous result field, which may be null.
        if (bitmapCache.getBitmap(key) == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 0;
            try {
                // The key must start with the keyboard number followed by "_". If it does not
                // parse, the catch leaves result unset.
                String keyParts[] = key.split("_");

                // Container for the rendered keyboard
                RelativeLayout wrapper = new RelativeLayout(context);
                // The content takes 97% x 93% of the target. With width 200 and height 100, that
                // is 194 x 93.
                RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams((width * 97) / 100, (height * 93) / 100);
                // Rule 13 is CENTER_IN_PARENT.
                contentParams.addRule(13);
                wrapper.setLayoutParams(contentParams);
                wrapper.setBackgroundColor(0);

                // Canvas for the preview bitmap
                RelativeLayout canvas = new RelativeLayout(context);
                RelativeLayout.LayoutParams canvasParams = new RelativeLayout.LayoutParams(width, height);
                canvas.setLayoutParams(canvasParams);
                canvas.setBackgroundColor(-16777216);

                int keyboardNumber = Integer.parseInt(keyParts[0]);
                // The theme colour is applied to the keyboard before its drawable is fetched, so
                // the preview uses the current colour.
                KeyboardFactoryUpdateThemeColor.updateKeyboard(keyboardNumber, Launcher.instance.getThemeColor());

                wrapper.setBackground(KeyboardFactory.getKeyboard(Integer.parseInt(keyParts[0])));
                canvas.addView(wrapper);

                // Any exception while building or rendering is swallowed, so the task then returns
                // null.
                result = renderToBitmap(canvas, width, height);
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * Caches the rendered bitmap and notifies
     * the adapter of data changes.
     */
    @Override
    public void onPostExecute(Object obj) {
        // Runs on the UI thread after doInBackground.
        Bitmap bitmap = (Bitmap) obj;
        super.onPostExecute(bitmap);
        if (bitmap != null) {
            LruCache cache = bitmapCache.lruCache;
            // An existing entry is kept. The first bitmap stored under a key wins.
            if (cache != null && cache.get(key) == null) {
                bitmapCache.lruCache.put(key, bitmap);
            }
            // The adapter is refreshed only when a bitmap was produced.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

}
