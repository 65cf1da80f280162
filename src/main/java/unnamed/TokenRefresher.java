package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Reintenta una petición a un servicio BS renovando el access token de la sesión del usuario mediante el refresh token,
 * hasta un máximo de reintentos.
 */
public class TokenRefresher {


    public final WalletStore bsCallService;
    public final int maxRecall;
    public int recall;
    public CallServiceParams callServiceParams;
    public final NetworkHelper bsPostHandler;
    public final String refreshToken;
    public final SessionStore sessionManager;

    public TokenRefresher(WalletStore bsCallService, int maxRecall, CallServiceParams params, String token, SessionStore sessionManager) {
        this.bsCallService = bsCallService;
        this.callServiceParams = params;
        this.maxRecall = maxRecall;
        this.recall = 0;
        bsPostHandler = new NetworkHelper();
        this.refreshToken = token;
        this.sessionManager = sessionManager;
    }

    /**
     * Si el access token sigue vigente, actualiza las credenciales de la petición con él y la realiza al servicio bs.
     * Si no, pide un nuevo token mientras queden reintentos.
     */
    public JsonObject refreshAndExecute(ApiRequest context, AuthToken oAuthToken) {

        // Without params there is nothing to call or refresh, so null is returned and no retry is
        // spent.
        if (callServiceParams == null) {
            return null;
        }

        boolean validToken;
        if (oAuthToken != null) {
            // The token must still be valid one second from now. A token that expires 500 ms after
            // now counts as expired and goes to refresh.
            Date updatedTime = new Date(new Date().getTime() + 1000);
            validToken = updatedTime.before(((AccessToken) oAuthToken).expireDate);
        } else {
            validToken = false;
        }

        if (validToken) {

            CallServiceParams.Builder newParams = new CallServiceParams.Builder();
            newParams.bsConnection = callServiceParams.bsConnection;
            newParams.requestAsXml = callServiceParams.requestAsXml;
            newParams.appId = callServiceParams.appId;
            String auth = "Bearer " + ((AccessToken) oAuthToken).accessToken;
            newParams.credentials = auth;
            // The params are replaced so the new bearer credentials are also what fetchNewToken
            // sends to the token service.
            callServiceParams = (CallServiceParams) newParams.build();

            JsonObject json = bsCallService.callService(callServiceParams, context);
            // canRecall always returns false, so once the call is made its response is always
            // returned.
            if (canRecall() && recall < maxRecall) {
                return fetchNewToken(context);
            }
            return json;
        } else if (recall < maxRecall) {
            return fetchNewToken(context);
        }
        // Null when the token is missing or expired and all maxRecall retries are used.
        return null;
    }

    public final boolean canRecall() {
        return false;
    }


    public final JsonObject fetchNewToken(ApiRequest context) {

       // The count goes up before the request, so even a failed refresh uses up one retry. This
       // bounds the recursion through refreshAndExecute.
       recall ++;

        HttpRequestConfig config = callServiceParams.bsConnection;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(config.bsUrl)
                .client(bsPostHandler.buildHttpClient(config))
                .addConverterFactory(new ResponseJsonConverterFactory())
                .build();

        AuthServiceApi oAuthService = retrofit.create(AuthServiceApi.class);

        // The refresh token and the grant type are both sent as text/plain parts.
        RequestBody refreshToken = RequestBody.create(MediaType.parse("text/plain"), this.refreshToken);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), "refresh_token");

        Call<JsonObject> call = oAuthService.requestOAuthToken(callServiceParams.credentials, config.checkme, config.token, config.appVersion, config.joinCookies(), refreshToken, body);

        // Starts empty so that a null parse still gives JSON with no access token, which leads to
        // the removal branch. An IOException keeps the stored token and returns null.
        JsonObject responseJson = new JsonObject();
        try {
            Response<JsonObject> response = call.execute();
             JsonObject aux = bsPostHandler.parseResponse(response, null, "getToken", config);
             if(aux!=null){
                 responseJson =aux;
             }
        } catch (IOException e) {
            return null;
        }

        // Con un access token nuevo se guarda en la sesión y se reintenta; si no, se borra y se devuelve la respuesta
        AuthToken authToken = AuthToken.fromJson(responseJson);
        if (!TextUtils.isEmpty(((AccessToken) authToken).accessToken)) {
            sessionManager.saveToken(callServiceParams.appId, authToken);

            // This recursion is bounded because recall is never reset.
            return refreshAndExecute(context,authToken);

        }else {
            sessionManager.removeToken(callServiceParams.appId);
            return responseJson;
        }
    }
}
