package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzag;
import com.google.android.gms.internal.measurement.zzt;

/**
 * Task to obtain user properties.
 */
public final class GetUserPropertiesTask2 extends zzag.b {
    /**
     * The callback object to obtain the results.
     */
    public final zzt callback;

    /**
     * The name passed with the request.
     */
    public final String name;

    /**
     * The origin passed with the request.
     */
    public final String origin;

    /**
     * Whether to include internal properties in the results.
     */
    public final boolean includeInternal;

    /**
     * The service used to retrieve user properties.
     */
    public final zzag service;

    /**
     *
     * @param service instance of zzag to execute GetUserPropertiesTask2.
     * @param name the name passed with the request.
     * @param origin the origin of the properties.
     * @param includeInternal whether to include internal properties.
     * @param callback instance of zzt to retrieve the result.
     */
    public GetUserPropertiesTask2(zzag service, String name, String origin, boolean includeInternal,
                           zzt callback) {
        // zzag.b is an inner class, so its constructor must be invoked on the enclosing zzag
        // instance, here service.
        service.super(true);
        this.service = service;
        this.name = name;
        this.origin = origin;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }


    @Override
    public final void a() throws RemoteException {
        // Passes the stored name, origin, flag and callback through unchanged.
        zzag.zzc(this.service).getUserProperties(name, origin, includeInternal, callback);
    }

    @Override
    public final void b() {
        // Answers the callback with null instead of property results, so it still receives a
        // reply.
        this.callback.zza(null);
    }


}
