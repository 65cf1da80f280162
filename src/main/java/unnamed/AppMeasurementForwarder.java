/*
 * Implements zzib by handing every call straight to one wrapped zzag and returning its result
 * unchanged, with no state or logic of its own. Most methods call the delegate method with the
 * same name and parameters. Several are routed to a differently named delegate method, so check
 * the mapping method by method when editing rather than assuming it.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzag;
import com.google.android.gms.measurement.internal.zzgw;
import com.google.android.gms.measurement.internal.zzgx;
import com.google.android.gms.measurement.internal.zzib;

import java.util.List;
import java.util.Map;

public final class AppMeasurementForwarder implements zzib {
    /**
     * The only state: set once in the constructor and read by every method.
     */
    public final zzag delegate;

    public AppMeasurementForwarder(zzag delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle) {
        this.delegate.zza(str, str2, bundle);
    }

    @Override
    public final void zzb(zzgw zzgw) {
        this.delegate.zzb(zzgw);
    }

    @Override
    public final String zzc() {
        // The zzc and zzd getters are crossed: this one reads the delegate's zzd, while zzd below
        // reads its zzc. Keep that pairing when changing either.
        return this.delegate.zzd();
    }

    @Override
    public final String zzd() {
        return this.delegate.zzc();
    }

    @Override
    public final long zze() {
        return this.delegate.zze();
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle, long j) {
        this.delegate.zza(str, str2, bundle, j);
    }

    @Override
    public final String zzb() {
        // Routed to the delegate's zzg, not to a method with the same name.
        return this.delegate.zzg();
    }

    @Override
    public final int zzc(String str) {
        // The single-String zzc maps to the delegate's zzd(String).
        return this.delegate.zzd(str);
    }

    @Override
    public final void zza(String str, String str2, Object obj) {
        this.delegate.zza(str, str2, obj);
    }

    @Override
    public final void zzb(String str) {
        // Goes to the delegate's zzc(String), whereas zza(String) further down goes to its
        // zzb(String).
        this.delegate.zzc(str);
    }

    @Override
    public final void zza(@Nullable Boolean bool) {
        this.delegate.zza(bool);
    }

    @Override
    public final void zzb(String str, String str2, Bundle bundle) {
        this.delegate.zzb(str, str2, bundle);
    }

    @Override
    public final Map<String, Object> zza(String str, String str2, boolean z) {
        return this.delegate.zza(str, str2, z);
    }

    @Override
    public final void zza(zzgx zzgx) {
        this.delegate.zza(zzgx);
    }

    @Override
    public final void zza(zzgw zzgw) {
        this.delegate.zza(zzgw);
    }

    @Override
    public final String zza() {
        // The no-argument zza reads the delegate's zzf.
        return this.delegate.zzf();
    }

    @Override
    public final void zza(String str) {
        this.delegate.zzb(str);
    }

    @Override
    public final void zza(Bundle bundle) {
        this.delegate.zza(bundle);
    }

    @Override
    public final List<Bundle> zza(String str, String str2) {
        // This two-String overload maps to the delegate's zzb, while the three-argument zza above
        // keeps its name.
        return this.delegate.zzb(str, str2);
    }

    @Override
    public final Object zza(int i) {
        return this.delegate.zza(i);
    }
}
