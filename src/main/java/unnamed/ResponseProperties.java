/*
 * Response status holder that starts as success, with status true and code 200, and with
 * statusDescription null until a caller sets it.
 */
package unnamed;

public class ResponseProperties {

    public boolean status = true;

    public int statusCode = 200;

    public String statusDescription;

    @Override
    public String toString() {
        return "ResponseProperties{" +
                "status=" + status +
                ", statusCode=" + statusCode +
                ", statusDescription='" + statusDescription + '\'' +
                '}';
    }

}
