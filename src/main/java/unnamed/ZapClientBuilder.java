/*
 * Client builder for a Play services API that creates a zap client, passing the context, looper,
 * settings and both connection callbacks straight through. The options object is cast to
 * TelemetryLoggingOptions, so any non-null options of another type fail with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zap;

public final class ZapClientBuilder extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper,
      ClientSettings clientSettings, Object object, ConnectionCallbacks connBack,
      OnConnectionFailedListener connFailedListener) {
    return new zap(context, looper, clientSettings, (TelemetryLoggingOptions) object, connBack,
        connFailedListener);
  }
}
