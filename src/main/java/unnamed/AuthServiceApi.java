/*
 * Declares Retrofit calls that post to the OAuth token endpoint, to named JSON services and to
 * logout, each returning the raw JsonObject response. Every call sends the checkme, XSRF-TOKEN and
 * appVersion headers, and all but logout also send a Cookie header, so the caller must keep those
 * values between calls. The two token calls share one path and differ only in their multipart
 * parts: one exchanges a refresh token, the other sends credentials plus the service envelope
 * fields.
 */
package unnamed;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/** Retrofit interface for the token, service call and logout endpoints. */
public interface AuthServiceApi {

  // Oauth endpoints

  @Multipart
  @POST("oauth/token")
  Call<JsonObject> requestOAuthToken(
      @Header("Authorization") String authHeader,
      @Header("checkme") String checkme,
      @Header("XSRF-TOKEN") String xsrfToken,
      @Header("appVersion") String appversion,
      @Header("Cookie") String cookie,
      @Part("refresh_token") RequestBody refreshToken,
      @Part("grant_type") RequestBody grantType);

  /**
   * Same oauth/token path as the refresh call, but username and password go together with the
   * version, channel, security, metadata and body envelope, all as multipart form parts rather
   * than headers.
   */
  @Multipart
  @POST("oauth/token")
  Call<JsonObject> requestOAuthTokenWithCredentials(
      @Header("Authorization") String authHeader,
      @Header("checkme") String checkme,
      @Header("XSRF-TOKEN") String xsrfToken,
      @Header("appVersion") String appversion,
      @Header("Cookie") String cookie,
      @Part("version") RequestBody version,
      @Part("channel") RequestBody channel,
      @Part("security") RequestBody security,
      @Part("metadata") RequestBody metadata,
      @Part("body") RequestBody body,
      @Part("username") RequestBody username,
      @Part("password") RequestBody password,
      @Part("grant_type") RequestBody grantType);

  /**
   * The service name fills the path segment, the envelope fields travel as headers, and only the
   * body is sent as the request body; unlike the public variant, an Authorization header is
   * included.
   */
  @POST("rest/callService/json/{serviceName}")
  Call<JsonObject> callService(
      @Header("Authorization") String authHeader,
      @Path("serviceName") String serviceName,
      @Header("checkme") String checkme,
      @Header("XSRF-TOKEN") String xsrfToken,
      @Header("appVersion") String appversion,
      @Header("Cookie") String cookie,
      @Header("version") String version,
      @Header("channel") String channel,
      @Header("security") String security,
      @Header("metadata") String metadata,
      @Body RequestBody body);

  /**
   * Public variant under the public path segment, with the same headers as callService except that
   * no Authorization header is sent.
   */
  @POST("rest/callService/json/public/{serviceName}")
  Call<JsonObject> callPublicService(
      @Path("serviceName") String serviceName,
      @Header("checkme") String checkme,
      @Header("XSRF-TOKEN") String xsrfToken,
      @Header("appVersion") String appVersion,
      @Header("Cookie") String cookie,
      @Header("version") String version,
      @Header("channel") String channel,
      @Header("security") String security,
      @Header("metadata") String metadata,
      @Body RequestBody body);

  /**
   * Sends no Cookie header and no body, only the authorization and the three common headers.
   */
  @POST("rest/logout")
  Call<JsonObject> logout(
      @Header("Authorization") String authHeader,
      @Header("checkme") String checkme,
      @Header("XSRF-TOKEN") String xsrfToken,
      @Header("appVersion") String appVersion);
}
