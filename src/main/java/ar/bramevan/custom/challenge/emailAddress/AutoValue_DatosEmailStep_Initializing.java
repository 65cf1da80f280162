package ar.bramevan.custom.challenge.emailAddress;

/**
 * The email step before the summaries have loaded. It holds nothing, so all instances are equal.
 */
public final class AutoValue_DatosEmailStep_Initializing extends DatosEmailStep.Initializing {

    @Override
    public String toString() {
        return "Initializing{}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof DatosEmailStep.Initializing;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
