/*
 * Immutable record of an HTTP response's status code, message, body and headers. Equality and
 * hashing cover the code, message and body only, so two responses that differ just in headers
 * compare equal.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class HttpResponse {
    public final String body;
    public final Map<String, List<String>> headers;
    public final int responseCode;
    public final String responseMessage;

    public HttpResponse(int responseCode, String responseMessage, String body, Map<String, List<String>> headers) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
        this.body = body;
        this.headers = headers;
    }

    @Override
    public boolean equals(Object o) {
        boolean bodyEqual = true;
        if (this == o) {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals an HttpResponse.
        if (o == null || HttpResponse.class != o.getClass()) {
            return false;
        }
        HttpResponse that = (HttpResponse) o;
        if (this.responseCode != that.responseCode) {
            return false;
        }
        // Two null messages count as equal; null against non-null does not.
        if (this.responseMessage != null) {
            if (!this.responseMessage.equals(that.responseMessage)) {
                return false;
            }
        } else if (that.responseMessage != null) {
            return false;
        }
        if (this.body != null) {
            bodyEqual = this.body.equals(that.body);
        } else if (that.body != null) {
            bodyEqual = false;
        }
        return bodyEqual;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals with the usual 31 multiplier, and a null field
        // contributes 0, so equal responses always hash alike.
        int result = this.responseCode;
        result = result * 31 + (this.responseMessage != null ? this.responseMessage.hashCode() : 0);
        return result * 31 + (this.body != null ? this.body.hashCode() : 0);
    }
}
