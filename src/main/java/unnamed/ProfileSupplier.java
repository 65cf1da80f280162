/*
 * Supplies a Profile created from the holder's context on each get, passing it through
 * JsonUtils.checkNotNull before returning it.
 */
package unnamed;

public final class ProfileSupplier implements Provider2 {
    public final AppContextHolder provider;

    @Override
    public final Object get() {
        Profile profile = Profile.create(this.provider.context);
        JsonUtils.checkNotNull(profile);
        return profile;
    }

    public ProfileSupplier(AppContextHolder holder) {
        this.provider = holder;
    }
}
