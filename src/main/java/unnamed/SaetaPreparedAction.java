/*
 * An immutable value holding a QR status and a required context. Its equality, hash and text form
 * are all based on these two fields.
 */
package unnamed;

import ar.bramevan.custom.saeta.data.SaetaContextRequired;

public final class SaetaPreparedAction extends TransferStep.Summary {
    public final QrStatus action;
    public final SaetaContextRequired contextRequired;

    public SaetaPreparedAction(QrStatus action, SaetaContextRequired context) {
        // Both fields are checked at construction, so equals, hashCode and toString can use them
        // without null checks.
        if (action == null) {
            throw new NullPointerException("Null action");
        }
        this.action = action;
        if (context == null) {
            throw new NullPointerException("Null contextRequired");
        }
        this.contextRequired = context;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SaetaPreparedAction) {
            TransferStep.Summary that = (TransferStep.Summary) o;
            return (this.action.equals(((SaetaPreparedAction) that).action) && contextRequired.equals(((SaetaPreparedAction) that).contextRequired));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Each field is mixed in by multiplying by 1000003 and XORing its hash. Equal field pairs
        // therefore always give equal hashes, which keeps hashCode consistent with equals.
        h$ *= 1000003;
        h$ ^= this.action.hashCode();
        h$ *= 1000003;
        h$ ^= contextRequired.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "SaetaPrepared{" + "action=" + action + ", contextRequired=" + contextRequired + "}";
    }
}
