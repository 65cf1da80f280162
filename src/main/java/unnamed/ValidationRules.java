/*
 * Holds the accepted app signatures as an array, KnownSignatures.primary first and secondary
 * second.
 */
package unnamed;

import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class ValidationRules {
    public static final AppSignatureWrapper[] rules;

    static {
        rules = new AppSignatureWrapper[]{KnownSignatures.primary, KnownSignatures.secondary};
    }
}
