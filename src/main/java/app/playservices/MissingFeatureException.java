/*
 * Reports that a needed Play services feature is not available, putting the feature into the
 * message.
 */
package app.playservices;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }

    @Override
    public String getMessage() {
        // Builds the message when asked, so a null feature gives "Missing null".
        return "Missing ".concat(String.valueOf(feature));
    }
}
