package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Sends one ApiRequest to the banking server, rest/callService/json/{serviceName}. With a stored
 * OAuth session for the client application the call carries its bearer token, and an expired
 * token is first refreshed (TokenRefresher); with no session the service is called on the public
 * path. Replies come back parsed by NetworkHelper.parseResponse, so they carry status_code,
 * XSRF-TOKEN and cookies, or rsParseError.
 */
public class WalletStore {
    public static final int MAX_RECALL = 3;
    public static final String BEARER = "Bearer ";
    public static final MediaType JSON = MediaType.parse("application/json");

    public final Context context;
    public final SessionStore sessionStore;
    public final NetworkHelper bsPostHandler = new NetworkHelper();

    public WalletStore(Context context) {
        this.context = context;
        this.sessionStore = new SessionStore(context);
    }

    /** Synchronous call; must not run on the main thread. */
    public JsonObject execute(ValueResultBase params, ApiRequest request) {
        CallServiceParams callServiceParams = (CallServiceParams) params;
        AuthToken session = this.sessionStore.getSession(callServiceParams.appId);
        if (session == null) {
            return callService(callServiceParams, request);
        }
        TokenRefresher refresher = new TokenRefresher(this, MAX_RECALL, callServiceParams, ((AccessToken) session).refreshToken, this.sessionStore);
        return refresher.refreshAndExecute(request, session);
    }

    /** Asynchronous call; the callback runs on the main thread. */
    public void executeAsync(ValueResultBase params, ApiRequest request, final ReceiptCallback callback) {
        CallServiceParams callServiceParams = (CallServiceParams) params;
        AuthToken session = this.sessionStore.getSession(callServiceParams.appId);
        if (session == null) {
            final HttpRequestConfig config = callServiceParams.bsConnection;
            final BSRequest message = (BSRequest) this.bsPostHandler.buildRequestMessage(config, request, callServiceParams.requestAsXml);
            final String serviceName = request.serviceName;
            buildCall(callServiceParams, request, message).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    callback.onReceiptReady(bsPostHandler.parseResponse(response, message.bsSecureMessage, serviceName, config));
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    // A transport failure gives an empty result, which leads to the connectivity check.
                    CommonHelpers.deliverEmptyResult(callback);
                }
            });
            return;
        }
        new AutoRefreshAsyncTask(this, MAX_RECALL, callServiceParams, this.sessionStore, ((AccessToken) session).refreshToken, callback)
                .execute(new AutoRefreshAccessParams(request, session));
    }

    /**
     * One blocking call with the credentials of params: a bearer token goes to the service path,
     * anything else to the public path. A transport failure gives an empty object.
     */
    public JsonObject callService(CallServiceParams params, ApiRequest request) {
        HttpRequestConfig config = params.bsConnection;
        BSRequest message = (BSRequest) this.bsPostHandler.buildRequestMessage(config, request, params.requestAsXml);
        try {
            Response<JsonObject> response = buildCall(params, request, message).execute();
            return this.bsPostHandler.parseResponse(response, message.bsSecureMessage, request.serviceName, config);
        } catch (IOException e) {
            e.printStackTrace();
            return new JsonObject();
        }
    }

    public final Call<JsonObject> buildCall(CallServiceParams params, ApiRequest request, BSRequest message) {
        HttpRequestConfig config = params.bsConnection;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(config.bsUrl)
                .client(this.bsPostHandler.buildHttpClient(config))
                .addConverterFactory(new ResponseJsonConverterFactory())
                .build();
        AuthServiceApi api = retrofit.create(AuthServiceApi.class);
        RequestBody body = RequestBody.create(JSON, message.body);
        if (params.credentials.startsWith(BEARER)) {
            return api.callService(params.credentials, request.serviceName, config.checkme, config.token,
                    config.appVersion, config.joinCookies(), message.version, message.channel,
                    message.security, message.metaData, body);
        }
        return api.callPublicService(request.serviceName, config.checkme, config.token,
                config.appVersion, config.joinCookies(), message.version, message.channel,
                message.security, message.metaData, body);
    }
}
