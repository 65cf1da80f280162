package unnamed;

import androidx.annotation.NonNull;

/**
 * @param <T> Recursive definition to support fluent interfaces
 */
public interface HandlerRegistry<T extends HandlerRegistry<T>> {

    /**
     * Registers the callback for the type and returns the registry so calls can be chained.
     */
    @NonNull
    <U> T register(@NonNull Class<U> type, @NonNull Transformer4<? super U> callback);
}
