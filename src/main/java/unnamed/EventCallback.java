package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Both handlers receive a non-null event id and bundle. In handleEventWithItems the items list may
 * be null.
 */
public interface EventCallback extends ResultListener5 {

    /**
     * Handle an event.
     *
     * @param event  Event id.
     * @param params Params of the handled event.
     */
    void handleEvent(@NonNull final String event, @NonNull final Bundle params);

    /**
     * Handle an event with a list of items.
     *
     * @param event  Event id.
     * @param items  Items of the handled event.
     * @param params Params of the handled event.
     */
    void handleEventWithItems(@NonNull final String event, final List<?> items, @NonNull final Bundle params);
}
