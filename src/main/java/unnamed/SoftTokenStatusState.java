package unnamed;

/**
 * The stored credentials were reset and must be entered again. showInvalidKeyStatus makes the
 * activity show the login error first instead of going straight back to the biometric login.
 */
public final class SoftTokenStatusState extends LoginStep.SoftTokenStatus {
    public final boolean showInvalidKeyStatus;

    public SoftTokenStatusState(boolean showInvalidKeyStatus) {
        this.showInvalidKeyStatus = showInvalidKeyStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof SoftTokenStatusState
                && showInvalidKeyStatus == ((SoftTokenStatusState) o).showInvalidKeyStatus;
    }

    @Override
    public int hashCode() {
        return (showInvalidKeyStatus ? 1231 : 1237) ^ 1000003;
    }

    @Override
    public String toString() {
        return "SoftTokenStatus{showInvalidKeyStatus=" + showInvalidKeyStatus + "}";
    }
}
