/*
 * Holds the four values of a TOC document check in final fields and gives them value semantics:
 * equals, hashCode and toString all read the same four fields, so two instances with equal fields
 * compare equal and hash alike. The nested builder only collects values; an instance is made
 * through this constructor, which rejects a null token or null document information.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * The TOC liveness and document check result ("toc_token", "information from document",
 * "biometric result", "status"), read by AutoValue_TocDocumentData's gson adapter. tocToken and
 * informationFromDocument are required; biometricResult may be null.
 */
public abstract class AbstractTocDocumentData extends ParsedModel {
    public final String tocToken;
    public final AutoValueHolder2 informationFromDocument;
    @Nullable
    public final String biometricResult;
    public final int status;

    public AbstractTocDocumentData(String tocToken, AutoValueHolder2 informationFromDocument,
                                   @Nullable String biometricResult, int status) {
        // Checked before any field is set, so a null token fails with this message before anything
        // is assigned.
        if (tocToken == null) {
            throw new NullPointerException("Null tocToken");
        }
        this.tocToken = tocToken;
        if (informationFromDocument == null) {
            throw new NullPointerException("Null informationFromDocument");
        }
        this.informationFromDocument = informationFromDocument;
        this.biometricResult = biometricResult;
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // An instanceof test rather than a class match, so a subclass instance holding the same
        // four values is equal to this one.
        if (o instanceof AbstractTocDocumentData) {
            AbstractTocDocumentData that = (AbstractTocDocumentData) o;
            // biometricResult is compared null-safely because it is the only field allowed to be
            // null; two nulls count as equal.
            return this.tocToken.equals(that.tocToken)
                    && this.informationFromDocument.equals(that.informationFromDocument)
                    && (this.biometricResult == null ? that.biometricResult == null
                    : this.biometricResult.equals(that.biometricResult))
                    && this.status == that.status;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in order: XOR with the running value, then multiply by 1000003; status
        // is XORed last with no multiply, so a status of 0 leaves the hash of the other three
        // unchanged.
        int h = (this.tocToken.hashCode() ^ 1000003) * 1000003;
        h = (h ^ this.informationFromDocument.hashCode()) * 1000003;
        h = (h ^ (this.biometricResult == null ? 0 : this.biometricResult.hashCode())) * 1000003;
        return h ^ this.status;
    }

    @Override
    public String toString() {
        return "TocDocumentData{tocToken=" + this.tocToken + ", informationFromDocument="
                + this.informationFromDocument + ", biometricResult=" + this.biometricResult
                + ", status=" + this.status + "}";
    }

    /** Collects the values while the adapter reads; status is boxed so a missing one shows. */
    public static class TocDocumentDataBuilder extends ParsedModel.Builder {
        public String tocToken;
        public AutoValueHolder2 informationFromDocument;
        public String biometricResult;
        public Integer status;
    }
}
