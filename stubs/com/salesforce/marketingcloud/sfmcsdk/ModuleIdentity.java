// Stand-in for the Marketing Cloud SDK's per-module identity (the SDK is not served): the profile id as the
// module sees it.
package com.salesforce.marketingcloud.sfmcsdk;

public final class ModuleIdentity {
    private volatile String profileId;

    public String getProfileId() {
        return profileId;
    }

    void setProfileId(String profileId) {
        this.profileId = profileId;
    }
}
