/*
 * Lists the remote calls, each with a numeric code, a path and an HTTP verb; INVALID has code -1,
 * and its path and verb are null.
 */
package unnamed;

public enum ApiMethod {
    GET_NONCE(1, "/getNonce", "POST"),
    VALIDATE_SAFETYNET_RESPONSE(2, "/validateSafetyNetResponse", "POST"),
    INVALID(-1, null, null);

    public int methodCode;
    public String methodName;
    public String methodType;

    ApiMethod(int methodCode, String methodName, String methodType) {
        this.methodCode = methodCode;
        this.methodName = methodName;
        this.methodType = methodType;
    }
}
