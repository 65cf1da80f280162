package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Decides whether a service response failed for lack of a valid token, and reads the renewed
 * token out of a refresh response (null when the response carries none).
 */
public interface TokenHandler {
    boolean isAuthFailure(@NotNull JsonObject jsonObject);

    @Nullable
    AuthToken refreshAccessToken(@Nullable JsonObject jsonObject);
}
