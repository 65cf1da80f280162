/*
 * Wraps one deferred logging call as a Runnable. It captures a DynamiteClearcutLogger, an integer
 * code and an event, and replays them whenever run is invoked, on whichever thread invokes it.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzfl;
import com.google.android.gms.vision.clearcut.DynamiteClearcutLogger;

public final class ClearcutEventTask implements Runnable {
    public final zzfl.zzo event;
    public final int eventCode;
    public final DynamiteClearcutLogger logger;

    public ClearcutEventTask(DynamiteClearcutLogger dynamiteClearcutLogger, int i, zzfl.zzo event) {
        this.logger = dynamiteClearcutLogger;
        this.eventCode = i;
        this.event = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DynamiteClearcutLogger.zza(this.logger).zzb(this.eventCode, this.event);
    }
}
