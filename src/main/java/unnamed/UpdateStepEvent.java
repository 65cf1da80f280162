/*
 * Event carrying a non-null DatosEmailStep, whose equality, hashing and toString depend only on
 * that step.
 */
package unnamed;

import ar.bramevan.custom.challenge.emailAddress.DatosEmailStep;

public final class UpdateStepEvent extends NewStepAction {
    public final DatosEmailStep newStep;

    public UpdateStepEvent(DatosEmailStep datosEmailStep) {
        if (datosEmailStep != null) {
            this.newStep = datosEmailStep;
            return;
        }
        // Null is rejected with NullPointerException, which lets equals and hashCode dereference
        // newStep without checks.
        throw new NullPointerException("Null newStep");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UpdateStep{newStep=");
        sb.append(this.newStep);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof NewStepAction) {
            return this.newStep.equals(((UpdateStepEvent) ((NewStepAction) obj)).newStep);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal steps give equal hashes, which keeps hashCode consistent with equals.
        return this.newStep.hashCode() ^ 1000003;
    }
}
