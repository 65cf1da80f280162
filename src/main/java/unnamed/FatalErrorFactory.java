/*
 * AutoValue base type with a result-code enum and a factory that builds a FATAL_ERROR result with
 * -1L as its second value.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class FatalErrorFactory {

  public enum ResultCode {
    OK,

    TRANSIENT_ERROR,

    FATAL_ERROR,

    INVALID_PAYLOAD;
  }

  public static FatalErrorFactory fatalError() {
    return new FatalErrorResult(ResultCode.FATAL_ERROR, -1L);
  }
}
