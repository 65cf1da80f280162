package unnamed

/**
 * Outcome of a repository call: the data on success, a message for the user when the service
 * answered with a business failure, or an error whose message may be missing.
 */
sealed class Result<out T> {

    class Success<out T>(val data: T) : Result<T>()

    class FailureMessage(val message: String) : Result<Nothing>()

    class Error(val message: String?) : Result<Nothing>()
}
