/*
 * Supplies a flag's value by looking up the given name through PhenotypeFlag.zzb, with false as
 * the default.
 */
package unnamed;

import com.google.android.gms.phenotype.PhenotypeFlag;

public final class PhenotypeFlagValueSupplier implements PhenotypeFlag.a {
    public final String name;
    public final boolean defaultValue;

    public PhenotypeFlagValueSupplier(String name) {
        this.name = name;
        defaultValue = false;
    }

    @Override
    public final Object zzh() {
        return PhenotypeFlag.zzb(name, defaultValue);
    }
}
