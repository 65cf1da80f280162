/*
 * Holds two nullable strings about a user's last channel access, parsed from JSON by the
 * companion's fromJson. fromJson reads two dotted paths through JsonPathUtils and casts each
 * result to String. Any exception during lookup or casting is swallowed and yields an instance
 * whose fields are both null.
 */
package unnamed;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelAccessInfo {

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Nullable
    public final String lastAccessChannelShortDesc;

    @Nullable
    public final String lastAccessDateUserInChannel;

    public ChannelAccessInfo(@Nullable String lastAccessChannelShortDesc, @Nullable String lastAccessDateUserInChannel) {
        this.lastAccessChannelShortDesc = lastAccessChannelShortDesc;
        this.lastAccessDateUserInChannel = lastAccessDateUserInChannel;
    }

    // Default-arguments form: both values end up null.
    public ChannelAccessInfo(String str, String str2, int i) {
        this(null, null);
    }

    public ChannelAccessInfo() {
        // Passing 3 selects the overload above, which ignores its arguments, so both fields are
        // null.
        this(null, null, 3);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        @JvmStatic
        @NotNull
        public final ChannelAccessInfo fromJson(@NotNull JsonObject json) {
            Intrinsics.checkNotNullParameter(json, "json");
            try {
                // The date comes from the generic object and the description from
                // lastAccessChannel, each addressed by a dotted path.
                Object lastAccessDate = JsonPathUtils.Companion.getByPath("generic.lastAccessDateUserInChannel", json);
                Object channelShortDesc = JsonPathUtils.Companion.getByPath("lastAccessChannel.shortDesc", json);
                // The constructor takes the description first and the date second. A non-String
                // value makes the cast throw, which lands in the catch.
                return new ChannelAccessInfo((String) channelShortDesc, (String) lastAccessDate);
            } catch (Exception e) {
                // The message is read and discarded, so a failure leaves no trace beyond the empty
                // result.
                e.getMessage();
                return new ChannelAccessInfo(null, null, 3);
            }
        }
    }
}
