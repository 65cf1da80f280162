/*
 * Contract for a store that exposes a nullable token and byte payload, supports reset and flush,
 * and takes timestamped token events.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface SessionStore2 {

  public void reset();

  @Nullable
  public String getToken();

  @Nullable
  public byte[] getPayload();

  public void flush();

  public void onEvent(long timestamp, String token);
}
