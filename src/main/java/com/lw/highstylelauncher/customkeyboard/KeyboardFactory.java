package com.lw.highstylelauncher.customkeyboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.util.List;

/**
 * The keyboard styles 1..51. A style draws the keys of the launcher's keyboard (res/xml/qwerty_layout)
 * in one colour: styles 1..25 outline the keys (CustomKeyboardView1), 26..51 fill them
 * (CustomKeyboardView2). Within a family a style is told apart by its key shape (square, rounded,
 * pill, circle, cut corners, underline), its background (black, tinted, gradient) and the gap
 * between the keys (narrow, medium, wide): (number - 1) is read as those three digits.
 */
public final class KeyboardFactory {
    /** The last style whose keys are outlined; the styles after it fill their keys. */
    static final int LAST_OUTLINED_STYLE = 25;

    /** The key layout the previews draw, read once. */
    private static Keyboard layout;

    /** The picture of keyboard style number, in the colour its family has now. */
    public static Drawable getKeyboard(int number) {
        return new KeyboardDrawable(number, colorOf(number));
    }

    static boolean isFilled(int number) {
        // Only numbers above 25 fill their keys; 0 and negative numbers count as outlined.
        return number > LAST_OUTLINED_STYLE;
    }

    /** The colour (hex without '#') the style is drawn in: its family's, else the theme colour. */
    static String colorOf(int number) {
        String hex = isFilled(number) ? CustomKeyboardView2.color : CustomKeyboardView1.color;
        // Launcher.instance must already exist when no family colour has been set.
        return hex != null ? hex : Launcher.instance.getThemeColor();
    }

    /**
     * Synchronized so the layout is parsed once, even when previews first draw from more than one
     * thread.
     */
    private static synchronized Keyboard layout() {
        if (layout == null) {
            layout = new Keyboard(Launcher.instance, R.xml.qwerty_layout);
        }
        return layout;
    }

    /**
     * Draws the background over width x height at (left, top), then every key, its bounds scaled by
     * (scaleX, scaleY) from the keyboard's coordinates, in style number and colour hex.
     */
    static void drawKeys(Canvas canvas, List<Keyboard.Key> keys, float left, float top, float scaleX, float scaleY,
                         int width, int height, int number, String hex) {
        boolean filled = isFilled(number);
        // Numbers below 1 draw as style 1, and the index wraps at 54. For example, 1 gives index
        // 0: square, black, narrow. 26 gives 25: rounded, tinted, medium. 51 gives 50: pill,
        // gradient, wide.
        int index = Math.max(number - 1, 0) % 54;
        int shape = index % 6;
        int background = (index / 6) % 3;
        float gap = new float[]{0.04f, 0.12f, 0.22f}[(index / 18) % 3];
        // The hex must be six digits RRGGBB, or parseColor throws IllegalArgumentException.
        int color = Color.parseColor("#" + hex);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Black goes down first so the translucent tint and the gradient blend over black, not
        // over what was drawn before.
        paint.setColor(Color.BLACK);
        canvas.drawRect(left, top, left + width, top + height, paint);
        if (background == 1) {
            paint.setColor(withAlpha(color, 0x40));
            canvas.drawRect(left, top, left + width, top + height, paint);
        } else if (background == 2) {
            // A vertical fade from the colour at half alpha at the top to black at the bottom. The
            // shader is cleared afterwards because the same paint draws the keys.
            paint.setShader(new LinearGradient(0, top, 0, top + height, withAlpha(color, 0x80), Color.BLACK, Shader.TileMode.CLAMP));
            canvas.drawRect(left, top, left + width, top + height, paint);
            paint.setShader(null);
        }

        // Dark labels on light filled keys, white ones on dark filled keys.
        int contrast = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 150
                ? Color.BLACK : Color.WHITE;
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTypeface(Launcher.instance.getTypeface());
        RectF key = new RectF();
        Path path = new Path();
        for (Keyboard.Key k : keys) {
            key.set(left + k.x * scaleX, top + k.y * scaleY, left + (k.x + k.width) * scaleX, top + (k.y + k.height) * scaleY);
            // Each side shrinks by gap times the shorter side. For example, a 100x80 key at gap
            // 0.12 loses 9.6 per side and becomes 80.8x60.8.
            float inset = gap * Math.min(key.width(), key.height());
            key.inset(inset, inset);
            // The outline is at least 2 px, so it stays visible on small previews.
            float stroke = Math.max(2f, key.height() * 0.05f);
            path.reset();
            if (shape == 0) {
                path.addRect(key, Path.Direction.CW);
            } else if (shape == 1) {
                path.addRoundRect(key, key.height() * 0.22f, key.height() * 0.22f, Path.Direction.CW);
            } else if (shape == 2) {
                // A corner radius of half the height gives the pill its round ends.
                path.addRoundRect(key, key.height() / 2, key.height() / 2, Path.Direction.CW);
            } else if (shape == 3) {
                // The circle fits the shorter side, so wide keys become circles, not ovals.
                path.addCircle(key.centerX(), key.centerY(), Math.min(key.width(), key.height()) / 2, Path.Direction.CW);
            } else if (shape == 4) {
                // Each corner is cut by a quarter of the shorter side.
                float cut = Math.min(key.width(), key.height()) * 0.25f;
                path.moveTo(key.left + cut, key.top);
                path.lineTo(key.right - cut, key.top);
                path.lineTo(key.right, key.top + cut);
                path.lineTo(key.right, key.bottom - cut);
                path.lineTo(key.right - cut, key.bottom);
                path.lineTo(key.left + cut, key.bottom);
                path.lineTo(key.left, key.bottom - cut);
                path.lineTo(key.left, key.top + cut);
                path.close();
            } else {
                // The underline: a thin line under the key, or a bar when the family fills its keys.
                float bar = filled ? key.height() * 0.14f : stroke;
                path.addRect(key.left, key.bottom - bar, key.right, key.bottom, Path.Direction.CW);
            }
            // The underline bar is always filled, even in the outlined family.
            if (filled || shape == 5) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                canvas.drawPath(path, paint);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(stroke);
                paint.setColor(color);
                canvas.drawPath(path, paint);
            }
            if (k.pressed) {
                // A pressed key lights up: half colour over an outline, half white over a fill.
                paint.setStyle(Paint.Style.FILL);
                // The highlight is drawn after the key so it covers it. For the underline it
                // covers the whole key, not just the bar.
                paint.setColor(filled ? withAlpha(Color.WHITE, 0x80) : withAlpha(color, 0x80));
                if (shape == 5) {
                    canvas.drawRect(key, paint);
                } else {
                    canvas.drawPath(path, paint);
                }
            }
            if (k.label != null) {
                String label = k.label.toString();
                // Only filled shapes sit under the label, so they need the contrast colour.
                // Elsewhere the dark background shows, so the key colour is used.
                text.setColor(filled && shape != 5 ? contrast : color);
                text.setTextSize(key.height() * 0.38f);
                // A label wider than 80% of the width shrinks in proportion. For circles, 80% of
                // the diameter is used.
                float fit = (shape == 3 ? Math.min(key.width(), key.height()) : key.width()) * 0.8f;
                if (text.measureText(label) > fit) {
                    text.setTextSize(text.getTextSize() * fit / text.measureText(label));
                }
                // Lowering the centre by half of (descent + ascent) centres the glyphs vertically.
                canvas.drawText(label, key.centerX(), key.centerY() - (text.descent() + text.ascent()) / 2, text);
            }
        }
    }

    private static int withAlpha(int color, int alpha) {
        // The alpha is replaced and the RGB kept.
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /** Draws the keyboard layout in one style, scaled to its bounds. */
    private static final class KeyboardDrawable extends Drawable {
        private final int number;
        /**
         * The colour is fixed at creation, so a recoloured family needs a new drawable from
         * getKeyboard.
         */
        private final String hex;

        KeyboardDrawable(int number, String hex) {
            this.number = number;
            this.hex = hex;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            Keyboard keyboard = layout();
            // Empty bounds or a zero-sized layout draw nothing, which also avoids dividing by zero
            // below.
            if (bounds.isEmpty() || keyboard.getMinWidth() <= 0 || keyboard.getHeight() <= 0) {
                return;
            }
            // Each axis scales separately, so the layout stretches to fill the bounds exactly.
            drawKeys(canvas, keyboard.getKeys(), bounds.left, bounds.top,
                    bounds.width() / (float) keyboard.getMinWidth(), bounds.height() / (float) keyboard.getHeight(),
                    bounds.width(), bounds.height(), number, hex);
        }

        /**
         * Alpha and colour filters are ignored; the picture always draws as it is.
         */
        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // OPAQUE holds because the black background covers the whole bounds.
            return PixelFormat.OPAQUE;
        }
    }
}
