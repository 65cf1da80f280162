/*
 * Implements StorageGateway without storing anything. Every write method does nothing, and
 * loadRecord returns one shared empty Record for any session id. The query methods give fixed
 * answers: exists and contains always report true, and remove always reports false.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class NoOpNativeComponent implements StorageGateway {

  /**
   * One shared Record with no members, returned for every session id, so it carries no per-session
   * data.
   */
  public static final Record MISSING_NATIVE_SESSION_FILE_PROVIDER =
      new NoOpNativeSessionFiles();

  @NonNull
  @Override
  public Record loadRecord(@NonNull String sessionId) {
    return MISSING_NATIVE_SESSION_FILE_PROVIDER;
  }

  @Override
  public boolean exists(@NonNull String sessionId) {
    // Answers true for any id, the same as contains; because remove answers false, no session ever
    // appears deleted.
    return true;
  }

  @Override
  public void insertRecord(
      @NonNull String sessionId,
      int index,
      @NonNull String sessionPath,
      int launchId,
      long depth,
      long dropLimit,
      boolean autoStart,
      int maxEntries,
      @NonNull String flowId,
      @NonNull String extra) {
    // No-op
  }

  @Override
  public void updateTimestamp(
      @NonNull String sessionId, @NonNull String timestamp, long size) {
    // No-op
  }

  @Override
  public boolean remove(@NonNull String sessionId) {
    return false;
  }

  @Override
  public void saveDetails(
      @NonNull String sessionId,
      @NonNull String appId,
      @NonNull String platform,
      @NonNull String flowId,
      @NonNull String libraryVersion,
      int origin,
      @NonNull String stream) {
    // No-op
  }

  @Override
  public void setFlag(
      @NonNull String sessionId,
      @NonNull String screen,
      @NonNull String value,
      boolean userId) {
    // No-op
  }

  @Override
  public boolean contains(@NonNull String sessionId) {
    return true;
  }

  // No-op NativeSessionFileProvider
  public static final class NoOpNativeSessionFiles implements Record {
  }
}
