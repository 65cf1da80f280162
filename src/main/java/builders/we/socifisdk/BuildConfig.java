package builders.we.socifisdk;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "builders.we.socifisdk";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.0.1";
    public static final String CONNECTION_CHECK_ENDPOINT = "http://am-i-connected.com";
    public static final String NETWORK_AUTH_ENDPOINT = "https://portal.example/api/v1/auth?auth=b&skip=1";
    public static final String REQUEST_URL_ENDPOINT = "http://portal.example/api/v1/connect";
}
