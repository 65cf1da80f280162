/*
 * The primary action enables FeatureFlags and the secondary action disables them.
 */
package unnamed;

public class SessionCallbackAdapter implements TwoActionListener {
    @Override
    public void onPrimary() {
        FeatureFlags.enable();
    }

    @Override
    public void onSecondary() {
        FeatureFlags.disable();
    }
}
