package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Source of the health-portal token for one screen. TokenViewModel sends the token request itself
 * through BSRequestManager; the repository only has to be present.
 */
public final class TokenRepository {
    @NotNull
    public final Context context;

    public TokenRepository(@NotNull Context context) {
        this.context = context;
    }
}
