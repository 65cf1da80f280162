/*
 * Immutable pair of byte sizes, one current and one maximum, created directly or through a builder
 * whose fields start at zero.
 */
package unnamed;

public final class CacheConfig {

	/**
	 * Built from untouched builder defaults, so both sizes are 0.
	 */
	public static final CacheConfig DEFAULT_INSTANCE = new Builder().build();

	public final long current_cache_size_bytes_;
	public final long max_cache_size_bytes_;

	public CacheConfig(long current_cache_size_bytes_, long max_cache_size_bytes_) {
		this.current_cache_size_bytes_ = current_cache_size_bytes_;
		this.max_cache_size_bytes_ = max_cache_size_bytes_;
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Fields are public and mutable; callers assign them directly and then call build, which
	 * copies them into a new immutable instance.
	 */
	public static final class Builder {

		public long current_cache_size_bytes_ = 0L;
		public long max_cache_size_bytes_ = 0L;

		public CacheConfig build() {
			return new CacheConfig(current_cache_size_bytes_, max_cache_size_bytes_);
		}

	}

}
