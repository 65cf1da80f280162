/*
 * A checked exception that carries the HttpResponse alongside its message, so handlers can inspect
 * the failed response.
 */
package unnamed;

public class ResponseException extends Exception {
	public HttpResponse response;

	public ResponseException(String message, HttpResponse response) {
		super(message);
		this.response = response;
	}

	public ResponseException(String message, Throwable cause, HttpResponse response) {
		super(message, cause);
		this.response = response;
	}
}
