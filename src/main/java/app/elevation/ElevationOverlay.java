/*
 * Tints a background color the way Material elevation overlays do. The constructor reads the
 * theme's overlay switch, overlay color, accent color, surface color and display density once.
 * applyOverlay then blends the overlay color into a matching surface color, more strongly as
 * elevation grows. Any other color passes through unchanged.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.color.MaterialColors;
import com.lw.highstylelauncher.R;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlay {

    /**
     * Rounds to 5, which is the alpha (out of 255) given to the accent color before it is
     * composited.
     */
    public static final int ROUND_OFFSET = (int) Math.round(5.1000000000000005);

    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlay(Context context) {
        // Each theme lookup falls back to false or 0 when the attribute is missing, so such a
        // context gets a disabled overlay and no accent.
        boolean elevationOverlayEnabled =
                MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int elevationOverlayAccentColor =
                MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);

        int backgroundColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        float displayDensity = context.getResources().getDisplayMetrics().density;
         enabled = elevationOverlayEnabled;
         overlayColor = elevationOverlayColor;
         accentColor = elevationOverlayAccentColor;
         surfaceColor = backgroundColor;
         density = displayDensity;
    }


    public final int applyOverlay(int backgroundColor, float elevation) {

            // Only the opaque surface color gets the elevation overlay.
            if (enabled && ColorUtils.setAlphaComponent(backgroundColor, 255) == surfaceColor) {
                float overlayAlphaFraction;
                if (!(density <= 0.0F) && !(elevation <= 0.0F)) {
                    // For example, elevation 8 at density 2 gives ln(1 + 4) × 4.5 + 2 ≈ 9.24, so
                    // the overlay is about 9%. The fraction is capped at 1.
                    float f = (float) Math.log1p(elevation / density) * 4.5F + 2.0F;
                    overlayAlphaFraction = Math.min(f / 100.0F, 1.0F);
                } else {
                    overlayAlphaFraction = 0.0F;
                }

                // The blend runs on the opaque color and the original alpha is put back
                // afterwards, so a translucent surface keeps its translucency.
                int alpha = Color.alpha(backgroundColor);
                int overlaidColor = MaterialColors.layer(
                        ColorUtils.setAlphaComponent(backgroundColor, 255), overlayColor, overlayAlphaFraction);
                if (overlayAlphaFraction > 0.0F && accentColor != 0) {
                    int accentColorCompat = ColorUtils.setAlphaComponent(accentColor, ROUND_OFFSET);
                    overlaidColor = ColorUtils.compositeColors(accentColorCompat, overlaidColor);
                }

                backgroundColor = ColorUtils.setAlphaComponent(overlaidColor, alpha);
            }

            return backgroundColor;
        }

}
