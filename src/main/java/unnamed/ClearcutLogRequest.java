/*
 * Submits one Clearcut log event through a GoogleApiClient bound to ClearcutLogger.API. doExecute
 * first fills empty array fields of the message zzaa from the builder's zzt and zzan producers. It
 * then serializes zzaa into a byte array stored in zzah, and only after that passes the builder
 * with a LogEventCallback to the service's zza. A RuntimeException during that preparation fails
 * the request with status code 10, and the service is not called.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.clearcut.zzfz;
import com.google.android.gms.internal.clearcut.zzj;
import com.google.android.gms.internal.clearcut.zzn;

public final class ClearcutLogRequest extends BaseImplementation.ApiMethodImpl {
    public final zze logEventBuilder;

    public ClearcutLogRequest(zze logEventBuilder, GoogleApiClient googleApiClient) {
        super(ClearcutLogger.API, googleApiClient);
        this.logEventBuilder = logEventBuilder;
    }

    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    public final Result createFailedResult(Status status) {
        // Status implements Result, so the failure status itself serves as the failed result.
        return status;
    }

    @Override // com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        BaseGmsClient gmsClient = (zzj) anyClient;
        LogEventCallback callback = new LogEventCallback(this);
        try {
            zze builder = this.logEventBuilder;
            // Each producer runs only while its target array is still empty, so a second doExecute
            // keeps the values filled by the first.
            if (builder.zzt != null && builder.zzaa.zzbjp.length == 0) {
                builder.zzaa.zzbjp = builder.zzt.zza();
            }
            if (builder.zzan != null && builder.zzaa.zzbjw.length == 0) {
                builder.zzaa.zzbjw = builder.zzan.zza();
            }
            zzfz message = builder.zzaa;
            int size = message.zzas();
            // The array is sized exactly to zzas() and written from offset 0 up to that length.
            byte[] bArr = new byte[size];
            zzfz.zza(message, bArr, 0, size);
            builder.zzah = bArr;
        } catch (RuntimeException e) {
            setFailedResult(new Status(10, "MessageProducer"));
            return;
        }
        ((zzn) gmsClient.getService()).zza(callback, this.logEventBuilder);
    }
}
