/*
 * Turns an ErrorCodeMapBuilderImpl into an ErrorCodeSnapshotImpl holding its default error code
 * and a read-only view of the per-module map. It throws IllegalStateException if that map was
 * never set, and any other subclass fails the cast.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public abstract class ErrorCodeMapBuilder {
  public final ErrorCodeSnapshot build() {
    ErrorCodeMapBuilderImpl builder = (ErrorCodeMapBuilderImpl) this;
    Map errorCodes = builder.splitInstallErrorCodeByModule;
    if (errorCodes == null) {
      throw new IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set");
    }
    Map map = Collections.unmodifiableMap(errorCodes);
    if (map == null) {
      throw new NullPointerException("Null splitInstallErrorCodeByModule");
    }
    builder.splitInstallErrorCodeByModule = map;
    return new ErrorCodeSnapshotImpl(builder.defaultErrorCode, builder.splitInstallErrorCodeByModule);
  }
}
