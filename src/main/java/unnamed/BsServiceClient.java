package unnamed;

import ar.bramevan.ApplicationContext;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Centraliza las conexiones con BS a través de 'Retrofit'. */
public class BsServiceClient {

  public SessionStore sessionManager;

  public NetworkHelper bsPostHandler = new NetworkHelper();

  public BsServiceClient(Context context){
    sessionManager = new SessionStore(context);
  }

  /**
   * Builds a new client for each call, using the connection's base URL, the HTTP client that
   * NetworkHelper creates for it, and the JSON response converter.
   */
  public final Retrofit createRetrofit (HttpRequestConfig bsConnection){

    return new Retrofit.Builder()
            .baseUrl(bsConnection.bsUrl)
            .client(bsPostHandler.buildHttpClient(bsConnection))
            .addConverterFactory(new ResponseJsonConverterFactory())
            .build();
  }

  /**
   * Requests an OAuth token using encrypted credentials. params must be a CallServiceParams and
   * values a TokenCredentials, or the casts throw ClassCastException.
   */
  public void sendRequest(final ValueResultBase params,
                          final ApiRequest request, ValueBase2 values,
                          final ReceiptCallback callback){
    final CallServiceParams callServiceParams = (CallServiceParams) params;
    final HttpRequestConfig connection = callServiceParams.bsConnection;

    Retrofit bsClient = createRetrofit(connection);
    AuthServiceApi api = bsClient.create(AuthServiceApi.class);


    final ValueObject requestMessage = bsPostHandler.buildRequestMessage(
            connection, request, callServiceParams.requestAsXml);

    String username;
    String password;
    RsaEncryptor rsaEncryptor = RsaEncryptor.getInstance();
    TokenCredentials tokenCredentials = (TokenCredentials) values;

    // User and credential are RSA-encrypted, then Base64-encoded with NO_WRAP so that each part
    // value stays on a single line.
    username = Base64.encodeToString(rsaEncryptor.encrypt(tokenCredentials.user.getBytes()),
              Base64.NO_WRAP);
    password = Base64.encodeToString(RsaEncryptor.getInstance().encrypt(
            tokenCredentials.credentials.getBytes()), Base64.NO_WRAP);

    String authorization = callServiceParams.credentials;
    String checkme = connection.checkme;
    String token = connection.token;
    String appVersion = connection.appVersion;
    String cookie = connection.joinCookies();
    RequestBody version = RequestBody.create(MediaType.parse("text/plain"), request.version);
    RequestBody channel = RequestBody.create(MediaType.parse("text/plain"), request.channel);
    RequestBody security = RequestBody.create(MediaType.parse("application/json"),
            ((BSRequest) requestMessage).security);
    RequestBody metaData = RequestBody.create(MediaType.parse("application/json"),
            ((BSRequest) requestMessage).metaData);
    RequestBody body = RequestBody.create(MediaType.parse("application/json"),
            ((BSRequest) requestMessage).body);
    RequestBody user = RequestBody.create(MediaType.parse("text/plain"), username);
    RequestBody password1 = RequestBody.create(MediaType.parse("text/plain"), password);
    RequestBody grantType = RequestBody.create(MediaType.parse("text/plain"),
            tokenCredentials.grantType);
    // Arguments are passed positionally, so their order must match the AuthServiceApi declaration.
    Call<JsonObject> call = api.requestOAuthTokenWithCredentials(authorization, checkme, token,
            appVersion, cookie, version, channel, security, metaData, body, user,
            password1, grantType);

    call.enqueue(new Callback<JsonObject>() {
      @Override
      public void onResponse(@NonNull Call<JsonObject> call, @NonNull
              Response<JsonObject> response) {

        AuthToken session;
        // The session is stored only when the body parses to a token with a non-empty access
        // token. The callback receives the parsed response either way.
        if (response.body() != null) {
          session = AuthToken.fromJson(response.body());
          if (!TextUtils.isEmpty(((OAuthToken) session).accessToken)) {
            sessionManager.saveSession(callServiceParams.appId, session);
          }
        }
        JsonObject result = bsPostHandler.parseResponse(response,
                ((BSRequest) requestMessage).bsSecureMessage,
                request.serviceName,
                connection);
        // Like every other reply, the login reply's XSRF token and cookies go to the session.
        SessionManager2.getInstance(ApplicationContext.getAppContext()).addCookies(connection.cookies);
        if (!TextUtils.isEmpty(connection.token)) SessionManager2.getInstance(ApplicationContext.getAppContext()).xsrf_token = connection.token;
        callback.onReceiptReady(result);
      }

      @Override
      public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
        // On a transport failure the caller gets an empty result rather than a parsed response.
        CommonHelpers.deliverEmptyResult(callback);
      }
    });

  }


  /**
   * Removes the stored session before calling the server, so the local logout holds even if the
   * request fails. Both server outcomes are ignored.
   */
  public void logout(final ValueResultBase params){
    final CallServiceParams callServiceParams = (CallServiceParams) params;
    AuthToken authToken = sessionManager.getSession(callServiceParams.appId);
    // With no stored session, nothing is sent.
    if(authToken != null){
      sessionManager.removeSession(callServiceParams.appId);
      HttpRequestConfig conn = callServiceParams.bsConnection;

      Retrofit bsClient = createRetrofit(conn);
      AuthServiceApi api = bsClient.create(AuthServiceApi.class);

      api.logout("Bearer " + ((OAuthToken) authToken).accessToken, conn.checkme,
              conn.token, conn.appVersion).enqueue(new Callback<JsonObject>() {
        @Override
        public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
        }

        @Override
        public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
        }
      });
    }
  }

}
