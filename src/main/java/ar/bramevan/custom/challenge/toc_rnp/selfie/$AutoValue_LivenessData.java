/*
 * Holds a base64 image string and a liveness token as an immutable pair. The constructor rejects
 * null for either one. equals, hashCode and toString are all based on both values, and the
 * parcel-aware subclass in this package supplies the concrete type.
 */
package ar.bramevan.custom.challenge.toc_rnp.selfie;

import unnamed.CommonHelpers;

public abstract class $AutoValue_LivenessData extends LivenessData {

    public final String b64Image;
    public final String livenessToken;

    public $AutoValue_LivenessData(
            String b64Image,
            String livenessToken) {
        if (b64Image == null) {
            throw new NullPointerException("Null b64Image");
        }
        this.b64Image = b64Image;
        if (livenessToken == null) {
            throw new NullPointerException("Null livenessToken");
        }
        this.livenessToken = livenessToken;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LivenessData) {
            $AutoValue_LivenessData that = ($AutoValue_LivenessData) o;
            // Both fields are non-null once construction succeeds, so equals can call them
            // directly without null guards.
            return (this.b64Image.equals(that.b64Image))
                    && (this.livenessToken.equals(that.livenessToken));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplying by 1000003 before each XOR mixes field order into the result, so swapping
        // the two strings usually changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= this.b64Image.hashCode();
        h *= 1000003;
        h ^= this.livenessToken.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return CommonHelpers.appendTwoStrings(CommonHelpers.newBuilderWithString("LivenessData{b64Image=")
                .append(b64Image)
                .append(", livenessToken="), livenessToken, "}");
    }

}
