package unnamed;

import androidx.annotation.NonNull;

/** Represents a generic response exception. */
public class ResponseException2 extends Exception {

  /** Error response. */
  public ErrorResponse response;

  /**
   * ResponseException constructor
   * @param response Error response
   */
  public ResponseException2(@NonNull ErrorResponse response) {
    // The exception message is taken from the response, so the response must be non-null.
    super(response.message);
    this.response = response;
  }

}
