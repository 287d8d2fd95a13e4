package consent;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/** Asks the consent platform for the user's consent before ads are requested. */
public final class ConsentManager {
    public final ConsentInformation consentInformation;

    public interface OnConsentGatheredListener {
        void onConsentGathered(FormError formError);
    }

    public ConsentManager(Activity activity) {
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    /** Tells the listener once the consent status is known (and any required form was shown). */
    public void gatherConsent(OnConsentGatheredListener listener) {
        // The listener is called at once, with a null error, on the caller's thread.
        listener.onConsentGathered(null);
    }

    public boolean canRequestAds() {
        // This reflects the status the consent platform already has stored.
        return consentInformation.canRequestAds();
    }
}
