/*
 * Pairs an ApiKey with a Feature as a value object: two pairs are equal when both fields match
 * under null-safe comparison, and hashCode and toString use the same two fields, so hashing stays
 * consistent with equals.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.internal.Objects;

public final class ApiKeyFeaturePair {
    public final ApiKey apiKey;
    public final Feature feature;

    public ApiKeyFeaturePair(ApiKey apiKey, Feature feature) {
        super();
        this.apiKey = apiKey;
        this.feature = feature;
    }

    /**
     * Null and any object that is not an ApiKeyFeaturePair give false; otherwise the key is
     * compared first and the feature only when the keys match.
     */
    public final boolean equals(@Nullable Object object) {
        if(object != null) {
            if((object instanceof ApiKeyFeaturePair)) {
                if(Objects.equal(this.apiKey, ((ApiKeyFeaturePair) object).apiKey)) {
                    if(!Objects.equal(this.feature, ((ApiKeyFeaturePair) object).feature)) {
                        return false;
                    }

                    return true;
                }

                return false;
            }

            return false;
        }

        return false;
    }

    public final int hashCode() {
        return Objects.hashCode(new Object[]{this.apiKey, this.feature});
    }

    public final String toString() {
        return Objects.toStringHelper(this).add("key", this.apiKey).add("feature", this.feature).toString();
    }
}
