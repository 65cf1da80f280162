/*
 * Mutable holder for a validation request's url, access key, tenant id, Android id and JWS
 * response string. toString lists all five fields, with tenantID last instead of third as in the
 * constructor.
 */
package unnamed;

public class ValidateSafetynetRequest {
    public String accessKey;
    public String androidId;
    public String jwsResponse;
    public String tenantID;
    public String url;

    public ValidateSafetynetRequest(String url, String accessKey, String tenantID, String androidId, String jwsResponse) {
        this.url = url;
        this.accessKey = accessKey;
        this.tenantID = tenantID;
        this.androidId = androidId;
        this.jwsResponse = jwsResponse;
    }

    @Override
    public String toString() {
        return "ValidateSafetynetRequest{url='" + this.url + '\'' + ", accessKey='" + this.accessKey + '\'' + ", androidId='" + this.androidId + '\'' + ", jwsResponse='" + this.jwsResponse + '\'' + ", tenantID='" + this.tenantID + '\'' + '}';
    }
}
