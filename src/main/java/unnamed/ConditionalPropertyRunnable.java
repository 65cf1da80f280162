/*
 * Captures a result holder, three strings and a flag at construction. When run, it passes them in
 * that order to a call reached through the owner's zzy field. Because it is a Runnable, the call
 * can be queued and made later on whatever thread runs it. The AtomicReference is handed over as
 * is, so the caller keeps the same object that the call receives.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzgy;

import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertyRunnable implements Runnable {
    public final zzgy owner;
    public final AtomicReference result;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final boolean flag;

    public ConditionalPropertyRunnable(zzgy owner, AtomicReference result, String firstValue, String secondValue, String thirdValue, boolean flag) {
        this.owner = owner;
        this.result = result;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.flag = flag;
    }

    @Override
    public final void run() {
        this.owner.zzy.zzv().zza(this.result, this.firstValue, this.secondValue, this.thirdValue, this.flag);
    }
}
