/*
 * Immutable value holding one int confidence; equality and hash depend on that number alone.
 */
package unnamed;

/**
 * Face validation answer carrying the match confidence (generic.confidence).
 */
public final class ConfidenceResultImpl extends ParseResult.ConfidenceResult {
    public final int confidence;

    public ConfidenceResultImpl(int confidence) {
        this.confidence = confidence;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof ConfidenceResultImpl && ((ConfidenceResultImpl) o).confidence == confidence);
    }

    @Override
    public int hashCode() {
        // XOR with 1000003: confidence 0 gives 1000003, and equal confidences always give equal
        // hashes, as equals requires.
        return 1000003 ^ confidence;
    }

    @Override
    public String toString() {
        return "ConfidenceResult{confidence=" + confidence + "}";
    }
}
