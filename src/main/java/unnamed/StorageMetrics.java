/*
 * Immutable holder of one CacheConfig, built through a Builder whose field starts as null.
 */
package unnamed;

public final class StorageMetrics {

  public final CacheConfig storage_metrics_;

  public StorageMetrics(CacheConfig storage_metrics_) {
    this.storage_metrics_ = storage_metrics_;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /** Builder for {@link StorageMetrics}. */
  public static final class Builder {
    
    public CacheConfig storage_metrics_ = null;


    public Builder() {}

    public StorageMetrics build() {
      // Copies whatever the builder holds at this moment, which is null unless the caller assigned
      // the field.
      StorageMetrics buildResult = new StorageMetrics(storage_metrics_);

      return buildResult;
    }
  }

  /**
   * Built from an untouched builder, so its storage_metrics_ is null.
   */
  public static final StorageMetrics DEFAULT_INSTANCE = StorageMetrics.newBuilder().build();
}
