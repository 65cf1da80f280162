package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * The health-portal token reply: the URL to open, or null when the reply carried none.
 */
public final class TokenResponse {
    @Nullable
    public final String tokenUrl;

    public TokenResponse(@Nullable String tokenUrl) {
        this.tokenUrl = tokenUrl;
    }
}
