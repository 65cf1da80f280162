package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * Source that is subscribed with a {@link TypedResult}.
 *
 * @param <T>
 *     type of data
 */
public interface SubscribeSource<T> {

  /**
   * Called on subscription with the provided {@link TypedResult} object.
   *
   * @param tr
   *     provided {@link TypedResult} object
   *
   * @throws Exception
   *     in case of error
   */
  void subscribe(@NonNull TypedResult<T> tr) throws Exception;
}
