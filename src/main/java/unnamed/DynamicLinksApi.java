/*
 * Declares a Play services API entry point for dynamic links. A static client key and an anonymous
 * client builder are tied together in the static Api descriptor, and the constructor hands that
 * descriptor to GoogleApi with no options and default settings. GoogleApi then uses the builder to
 * create DynamicLinksClient instances when a client is needed.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.util.VisibleForTesting;

public class DynamicLinksApi extends GoogleApi<Api.ApiOptions.NoOptions> {

    public static final Api.ClientKey<DynamicLinksClient> CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<DynamicLinksClient, Api.ApiOptions.NoOptions> CLIENT_BUILDER =
            new Api.AbstractClientBuilder<DynamicLinksClient, Api.ApiOptions.NoOptions>() {
        @Override
        public DynamicLinksClient buildClient(Context context, Looper looper, ClientSettings clientSettings,
                               Api.ApiOptions.NoOptions noOptions,
                               GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                               GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
            // NoOptions carries no data, so only the context, looper, settings and both connection
            // callbacks go into the client.
            return new DynamicLinksClient(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
        }
    };

    /**
     * Static fields are initialized in textual order, so CLIENT_BUILDER and CLIENT_KEY must stay
     * declared above this line or the descriptor would receive null.
     */
    public static final Api<Api.ApiOptions.NoOptions> dynamicLinksApi = new Api<>("DynamicLinks.API",
            CLIENT_BUILDER,
            CLIENT_KEY);

    @VisibleForTesting
    public DynamicLinksApi(@NonNull Context context) {
        super(context, dynamicLinksApi, Api.ApiOptions.NO_OPTIONS, Settings.DEFAULT_SETTINGS);
    }
}
