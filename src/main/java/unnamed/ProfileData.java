package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

/**
 * One remote config value as the screens read it: as text, as a flag or as a number.
 */
public final class ProfileData {
    public final FirebaseRemoteConfigValue value;

    public ProfileData(FirebaseRemoteConfigValue value) {
        this.value = value;
    }

    public String asString() {
        return value.asString();
    }

    public boolean asBoolean() {
        return value.asBoolean();
    }

    /** A flag that is on. */
    public boolean isEnabled() {
        return value.asBoolean();
    }

    public long getLong() {
        return value.asLong();
    }
}
