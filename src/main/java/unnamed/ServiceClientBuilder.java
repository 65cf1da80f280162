/*
 * Client builder for a Google Play services API that expects no options. buildClient casts the
 * options to NoOptions and creates a zah client from the context, looper, client settings and both
 * connection callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.service.zah;

public final class ServiceClientBuilder extends Api.AbstractClientBuilder {
    public ServiceClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
      Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) apiOptions;
      return new zah(context, looper, clientSettings, callbacks, connectionFailedListener);
    }
  }
