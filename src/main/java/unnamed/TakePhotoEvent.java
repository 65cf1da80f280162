package unnamed;

/**
 * Event of the selfie step's continue button: validate the previewed capture (see RnpValidationStepHandler).
 */
public final class TakePhotoEvent extends RnpValidationStepHandler {

    @Override
    public String toString() {
        return "TakePhotoEvent{}";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TakePhotoEvent;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
