/*
 * Holds identifiers and risk data from a security response: five nullable strings and a required
 * OpcodeInfo rule action. Callers build it from JSON through the static fromJson, which delegates
 * to the Companion factory's parse. parse reads each value by dotted path and replaces a missing
 * string with "". The mask-taking constructor fills fields by bit, and both the no-argument
 * constructor and parse's failure path pass 63, which gives an all-empty instance.
 */
package unnamed;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SecurityInfo {

    @NotNull
    public static final SecurityInfoFactory Companion = new SecurityInfoFactory(null);

    @Nullable
    public final String deviceTokenCookie;

    @Nullable
    public final String deviceTokenCookieFSO;

    @Nullable
    public final String sessionId;

    @Nullable
    public final String transactionId;

    @Nullable
    public final String triggeredRuleActionCode;

    @NotNull
    public final OpcodeInfo triggeredRuleAction;

    public SecurityInfo() {
        // 63 sets all six bits (1+2+4+8+16+32), so every string becomes "" and the rule action is
        // an empty OpcodeInfo.
        this((String)null, (String)null, (String)null, (String)null, (String)null, (OpcodeInfo)null, 63);
    }

    public SecurityInfo(@Nullable String deviceTokenCookie, @Nullable String deviceTokenCookieFSO, @Nullable String sessionId, @Nullable String transactionId, @Nullable String triggeredRuleActionCode, @NotNull OpcodeInfo triggeredRuleAction) {
        // A null rule action throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(triggeredRuleAction, "triggeredRuleAction");
        this.deviceTokenCookie = deviceTokenCookie;
        this.deviceTokenCookieFSO = deviceTokenCookieFSO;
        this.sessionId = sessionId;
        this.transactionId = transactionId;
        this.triggeredRuleActionCode = triggeredRuleActionCode;
        this.triggeredRuleAction = triggeredRuleAction;
    }

    // Only the defaults mask is read: a value marked as default becomes "" (or an empty rule action), any other becomes null
    public SecurityInfo(String deviceTokenCookie, String deviceTokenCookieFSO, String sessionId, String transactionId, String triggeredRuleActionCode, OpcodeInfo triggeredRuleAction, int defaults) {
        // For example, mask 5 (bits 1 and 4) gives "" for deviceTokenCookie and sessionId and null
        // for the other strings. Any mask without bit 32 passes a null rule action, which the main
        // constructor rejects.
        this((defaults & 1) != 0 ? "" : null,
                (defaults & 2) != 0 ? "" : null,
                (defaults & 4) != 0 ? "" : null,
                (defaults & 8) != 0 ? "" : null,
                (defaults & 16) != 0 ? "" : null,
                (defaults & 32) != 0 ? new OpcodeInfo((String)null, (String)null, (String)null, 7) : null);
    }

    @JvmStatic
    @NotNull
    public static final SecurityInfo fromJson(@NotNull JsonObject json) {
        return Companion.parse(json);
    }

    public static final class SecurityInfoFactory {

        public SecurityInfoFactory(DefaultConstructorMarker marker) {
        }

        @JvmStatic
        @NotNull
        public final SecurityInfo parse(@NotNull JsonObject json) {
            try {
                Object deviceTokenCookie = JsonUtils.readValue("securityResponse.deviceInfo.deviceTokenCookie", json);
                Object deviceTokenCookieFSO = JsonUtils.readValue("securityResponse.deviceInfo.deviceTokenCookieFSO", json);
                Object sessionId = JsonUtils.readValue("securityResponse.identificationData.sessionId", json);
                Object transactionId = JsonUtils.readValue("securityResponse.identificationData.transactionId", json);
                Object triggeredRuleActionCode = JsonUtils.readValue("securityResponse.risk.triggeredRuleActionCode", json);
                Object ruleAction = JsonUtils.readValue("securityResponse.risk.triggeredRuleAction", json);
                // Only a JsonObject at that path is parsed; an absent or non-object value gives an
                // empty OpcodeInfo.
                OpcodeInfo triggeredRuleAction = ruleAction instanceof JsonObject ? OpcodeInfo.Companion.fromJson((JsonObject) ruleAction) : new OpcodeInfo((String)null, (String)null, (String)null, 7);
                // A value that is present but not a String fails these casts, and the catch below
                // then returns the all-empty instance.
                return new SecurityInfo((String) deviceTokenCookie == null ? "" : (String) deviceTokenCookie,
                        (String) deviceTokenCookieFSO == null ? "" : (String) deviceTokenCookieFSO,
                        (String) sessionId == null ? "" : (String) sessionId,
                        (String) transactionId == null ? "" : (String) transactionId,
                        (String) triggeredRuleActionCode == null ? "" : (String) triggeredRuleActionCode,
                        triggeredRuleAction);
            } catch (Exception e) {
                e.getMessage();
                // Any exception while reading or building gives the same content as the
                // no-argument constructor.
                return new SecurityInfo((String)null, (String)null, (String)null, (String)null, (String)null, (OpcodeInfo)null, 63);
            }
        }
    }
}
