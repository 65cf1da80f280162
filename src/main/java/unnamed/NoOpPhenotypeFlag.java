/*
 * PhenotypeFlag subclass built with all-null constructor arguments whose two zza overrides throw
 * NoSuchMethodError, so reading a value through either one fails.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.phenotype.PhenotypeFlag;

public final class NoOpPhenotypeFlag extends PhenotypeFlag {
    @Override
    public final Object zza(SharedPreferences preferences) {
        throw new NoSuchMethodError();
    }

    @Override
    public final Object zza(String value) {
        throw new NoSuchMethodError();
    }

    protected NoOpPhenotypeFlag() {
        super(null, null, null);
    }
}
