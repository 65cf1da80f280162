/*
 * An immutable pair of a UserSession and EmitCheckParams, both required; equality, hashing and the
 * text form all use the two values.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.custom.echeck.ui.emit_check.EmitCheckParams;

public final class EmitCheckProcessRequest extends AutoValueBase2 {
    public final UserSession session;
    public final EmitCheckParams params;

    public EmitCheckProcessRequest(UserSession session, EmitCheckParams params) {
        // Each null argument throws NullPointerException naming the field, so equals and hashCode
        // can call methods on both fields without further checks.
        if (session == null) {
            throw new NullPointerException("Null session");
        }
        this.session = session;
        if (params == null) {
            throw new NullPointerException("Null params");
        }
        this.params = params;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EmitCheckProcessRequest) {
            EmitCheckProcessRequest that = (EmitCheckProcessRequest) o;
            return session.equals(that.session) && params.equals(that.params);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplication binds tighter than XOR, giving ((session ^ 1000003) * 1000003) ^ params
        // with int overflow wrapping; when both hash to 0 the result is -721379959.
        return (session.hashCode() ^ 1000003) * 1000003 ^ params.hashCode();
    }

    @Override
    public String toString() {
        return "ProcessCheckDetailECheckIssueByUser{session=" + session + ", params=" + params + "}";
    }
}
