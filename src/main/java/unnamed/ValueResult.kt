package unnamed

/** Successful Result5; data may be null when the service returned nothing to parse. */
class ValueResult<out T>(@JvmField val data: T?) : Result5<T>()
