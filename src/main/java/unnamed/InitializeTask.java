/*
 * Asynchronous task that prepares and starts zzag's remote service. It checks the app ids and
 * picks a load mode. Then it loads the service handle, works out a version from two context
 * lookups and calls initialize with a zzae parameter object. Any Exception is reported back
 * through zzag.zza with two flags instead of escaping.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzae;
import com.google.android.gms.internal.measurement.zzag;

import java.util.ArrayList;

public final class InitializeTask extends zzag.b {

    public final String appInstanceId;
    public final String appId;
    public final Context context;
    public final Bundle extras;
    public final zzag service;

    public InitializeTask(zzag zzag, String str, String str2, Context context, Bundle bundle)
    {
        zzag.super(true);
        service = zzag;
        this.appId = str;
        this.appInstanceId = str2;
        this.context = context;
        this.extras = bundle;
    }

    @Override
    public final void a()
    {
        try
        {
            zzag.zza(this.service, new ArrayList());
            String localAppId;
            String localAppInstanceId;
            String resolvedName;

            // The two ids, and the name from zzb, are passed on only when this check accepts them;
            // otherwise all three go to zzae as null.
            if (zzag.zza(this.service, this.appId, this.appInstanceId))
            {
                localAppInstanceId = this.appInstanceId;
                localAppId = this.appId;
                resolvedName = zzag.zzb(this.service);
            }
            else
            {
                resolvedName = null;
                localAppId = null;
                localAppInstanceId = null;
            }

            zzag.zzb(this.context);
            boolean remoteLoad;
            // remoteLoad is false only when zzj() is false and no accepted app id exists.
            if (!zzag.zzj() && localAppId == null)
            {
                remoteLoad = false;
            }
            else
            {
                remoteLoad = true;
            }

            zzag.zza(this.service, this.service.zza(this.context, remoteLoad));
            // If no service handle was obtained, zzb is called and the task stops without
            // initializing.
            if (zzag.zzc(this.service) == null)
            {
                zzag.zzb(this.service);
                return;
            }

            int moduleVersion = zzag.zzc(this.context);
            int otherVersion = zzag.zzd(this.context);
            int version;
            boolean preferModule;

            // With remoteLoad the larger version wins; e.g. module 3 and other 5 give version 5
            // and preferModule false. Otherwise module 0 and other 5 give version 5 and
            // preferModule false, while module 2 gives version 2 and preferModule true.
            if (remoteLoad)
            {
                version = Math.max(moduleVersion, otherVersion);
                preferModule = otherVersion < moduleVersion;
            }
            else
            {
                preferModule = moduleVersion > 0;
                version = moduleVersion > 0 ? moduleVersion : otherVersion;
            }

            zzae params = new zzae(32053L, version, preferModule, resolvedName, localAppId, localAppInstanceId, this.extras);
            zzag.zzc(this.service).initialize(ObjectWrapper.wrap(this.context), params, this.d);
        }
        catch (Exception e)
        {
            // Exceptions end here and are not rethrown, so the caller sees normal completion.
            zzag.zza(this.service, e, true, false);
        }
    }
}
