/*
 * Value object pairing a Context with an optional overrides holder, with equals, hashCode and
 * toString computed from both fields.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzdd;
import com.google.android.gms.internal.measurement.zzdy;
import com.google.android.gms.internal.measurement.zzec;

import javax.annotation.Nullable;

public final class FlagsContext extends FlagsBase {
    public final Context context;

    @Nullable public final zzec<zzdy<zzdd>> hermeticFileOverrides;

    public FlagsContext(Context context, @Nullable zzec<zzdy<zzdd>> hermeticFileOverrides) {

        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Null overrides on both sides count as equal; otherwise the holders are compared with
        // equals.
        return (o instanceof FlagsBase) && this.context.equals(((FlagsContext) o).context) && (this.hermeticFileOverrides == null ? ((FlagsContext) o).hermeticFileOverrides == null : this.hermeticFileOverrides.equals(((FlagsContext) o).hermeticFileOverrides));
    }

    @Override
    public final int hashCode() {
        // Folds the context hash and the overrides hash (0 when null) with the 1000003 multiplier;
        // int overflow simply wraps, and objects that are equal get the same hash.
        return (((this.context.hashCode() ^ 1000003) * 1000003) ^ (this.hermeticFileOverrides == null ? 0 : this.hermeticFileOverrides.hashCode()));
    }

    @Override
    public final String toString() {
        String contextText = String.valueOf(this.context);
        String overridesText = String.valueOf(this.hermeticFileOverrides);
        // 46 is the length of the fixed text "FlagsContext{context=", ", hermeticFileOverrides="
        // and "}", so the first argument is exactly the length of the finished string.
        return StringBuilderUtils.newBuilderWithFourStrings(overridesText.length() + contextText.length() + 46, "FlagsContext{context=", contextText, ", hermeticFileOverrides=", overridesText).append("}").toString();
    }
}
