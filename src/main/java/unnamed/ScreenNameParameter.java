/*
 * Supplies a tag named "screen" whose value is the screen name given at construction, which may be
 * null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScreenNameParameter implements TagProvider {
    @Nullable
    public final String screenName;

    public ScreenNameParameter(@Nullable String screenName) {
        this.screenName = screenName;
    }

    @Override
    @NotNull
    public String getTagName() {
        return "screen";
    }

    @Override
    @Nullable
    public String getTagValue() {
        return this.screenName;
    }
}
