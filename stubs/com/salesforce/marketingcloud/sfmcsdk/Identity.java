// Stand-in for the Marketing Cloud SDK's identity (the SDK is not served): the profile (contact key) is handed to
// every module; setting it releases a registration held back by setDelayRegistrationUntilContactKeyIsSet.
package com.salesforce.marketingcloud.sfmcsdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Identity {
    private final List<ModuleIdentity> modules = new CopyOnWriteArrayList<>();
    private final Runnable onProfileSet;

    Identity(Runnable onProfileSet) {
        this.onProfileSet = onProfileSet;
    }

    void add(ModuleIdentity identity) {
        modules.add(identity);
    }

    public void setProfileId(String profileId) {
        if (profileId == null || profileId.trim().isEmpty()) {
            return;
        }
        for (ModuleIdentity identity : modules) {
            identity.setProfileId(profileId);
        }
        onProfileSet.run();
    }
}
