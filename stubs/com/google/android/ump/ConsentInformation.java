// Stand-in for the User Messaging Platform, which the registry does not serve: no consent form is
// ever required, so ads may be requested (the ads stand-in shows none).
package com.google.android.ump;

public class ConsentInformation {
    public enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        // Always NOT_REQUIRED. The real value depends on the user's region and stored consent.
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    public boolean canRequestAds() {
        return true;
    }
}
