package ui.linespacing;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import app.theme.ThemeOverlayUtils;

import com.google.android.material.resources.MaterialAttributes;

import com.lw.highstylelauncher.R;

/**
 * Text view that applies the line height from its style or text appearance
 * when the theme enables {@code textAppearanceLineHeightEnabled}.
 */
public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The view is always styled from textViewStyle.
        super(ThemeOverlayUtils.wrapWithOverlay(context, attrs, android.R.attr.textViewStyle, 0), attrs,
              android.R.attr.textViewStyle);

        // From here on the wrapped context is used, so theme lookups see any overlay applied by
        // the superclass constructor.
        Context newContext = getContext();

        // Line height is applied only when the theme flag resolves true; when the flag is absent
        // it defaults to enabled.
        if (MaterialAttributes.resolveBoolean(newContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            // Line height spacing
            Resources.Theme theme = newContext.getTheme();
            int[] lineHeightAttrs = R.styleable.MaterialTextView;

            // Check value for textAppearanceLineHeight first on textViewStyle
            TypedArray a = theme.obtainStyledAttributes(attrs, lineHeightAttrs, android.R.attr.textViewStyle, 0);
            // 1 and 2 are the indices of the line height attributes in the styleable array
            int lineHeight = readDimensionAttr(newContext, a, 1, 2);
            a.recycle();

            // -1 means neither view line height attribute is set on the view or its style, so the
            // text appearance is tried next.
            if (lineHeight == -1) {
                // Check if textViewStyle has a non-zero textAppearance attribute,
                // if yes read text appearance line height.
                a = theme.obtainStyledAttributes(attrs, lineHeightAttrs, android.R.attr.textViewStyle, 0);
                // Index 0 of the same styleable array holds the textAppearance reference; -1 marks
                // it as absent.
                int appearanceId = a.getResourceId(0, -1);
                a.recycle();

                // Skipping -1 keeps an unset appearance from being passed to
                // obtainStyledAttributes as a resource id.
                if (appearanceId != -1) {
                    applyLineHeight(theme, appearanceId);
                }
            }
        }
    }

    /**
     * Returns the first non-negative dimension among the given attributes, resolving
     * theme attribute references, or -1 if none is set.
     */
    public static int readDimensionAttr(Context context, TypedArray a, int... attrs) {
        int dimensionPx = -1;
        final int attrCount = attrs.length;
        // The loop stops at the first attribute that yields a non-negative size, so earlier
        // indices take priority over later ones.
        for (int i = 0; i < attrCount && dimensionPx < 0; ++i) {
            // results for individual attributes may or may not be negative i.e. -1
            // (if they're not set we get have the TypedArray reflect that) so if we detect
            // a positive value we pass it onward otherwise we continue to check the other
            // attributes.
            final int attr = attrs[i];
            TypedValue value = new TypedValue();
            // A theme attribute reference such as ?attr/foo is resolved against the current theme,
            // since reading it directly as a dimension would not give the pixel size.
            if (a.getValue(attr, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray themeAttrs = context.getTheme().obtainStyledAttributes(
                        new int[] {value.data});
                dimensionPx = themeAttrs.getDimensionPixelSize(0, -1);
                themeAttrs.recycle();
            } else {
                dimensionPx = a.getDimensionPixelSize(attr, -1);
            }
        }

        // Stays -1 when attrs is empty or no attribute resolves to a dimension.
        return dimensionPx;
    }

    public final void applyLineHeight(Resources.Theme theme, int appearanceId) {
        // The appearance style is read with its own styleable array, whose two line height
        // indices are named below.
        TypedArray ta = theme.obtainStyledAttributes(appearanceId, R.styleable.MaterialTextAppearance);
        int lineHeight = readDimensionAttr(getContext(),ta, R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
        ta.recycle();

        // Zero is applied as a line height; only the -1 "unset" marker is skipped.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    /**
     * Sets a new text appearance and applies its line height when enabled by the theme
     */
    @Override
    public final void setTextAppearance(Context context, int resId) {
        // The superclass call runs first so its text size is in place before the line height is
        // set on top of it.
        super.setTextAppearance(context, resId);

        // The flag is read from the caller's context, which may differ from the view's wrapped
        // context.
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(context.getTheme(), resId);
        }
    }
}
