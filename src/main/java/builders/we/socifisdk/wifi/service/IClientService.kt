/*
 * Retrofit interface whose calls all take a full URL through @Url and return the raw ResponseBody,
 * leaving parsing to the caller.
 */
package builders.we.socifisdk.wifi.service

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface IClientService {

    @GET
    fun isConnected(@Url url: String): Call<ResponseBody>

    @GET
    fun authUserGet(@Url url: String): Call<ResponseBody>

    /**
     * POST variant of authUserGet; it sends no body, only the URL.
     */
    @POST
    fun authUserPost(@Url url: String): Call<ResponseBody>

    @GET
    fun NetworkAuth(@Url url: String): Call<ResponseBody>

    @GET
    fun requestMikrotikRedirect(@Url url: String): Call<ResponseBody>

    @GET
    fun requestAuthUrl(@Url url: String): Call<ResponseBody>

    @GET
    fun requestSetup(@Url url: String): Call<ResponseBody>
}
