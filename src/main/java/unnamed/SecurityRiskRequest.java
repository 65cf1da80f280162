/*
 * Request body describing a security risk check. buildJson writes the attempt count when present,
 * the authentication level mnemonic, and the three texts of the triggered rule action. The
 * Companion holds no members, and createRisk is the static shortcut for a request without a rule
 * action.
 */
package unnamed;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SecurityRiskRequest extends JsonBuilderBase {
    @NotNull
    public static final SecurityRiskRequest.Companion Companion = new SecurityRiskRequest.Companion((DefaultConstructorMarker) null);
    @Nullable
    public final String attemptsTryCount;
    @NotNull
    public final String levelAuthenticationSecurityMnemonic;
    @Nullable
    public OpcodeInfo triggeredRuleAction;

    public SecurityRiskRequest(@Nullable String attemptsTryCount, @NotNull String levelAuthenticationSecurityMnemonic, @Nullable OpcodeInfo ruleAction) {
        super();
        // The level mnemonic is the only argument checked here: checkNotNullParameter throws if it
        // is null.
        Intrinsics.checkNotNullParameter(levelAuthenticationSecurityMnemonic, "levelAuthenticationSecurityMnemonic");
        this.attemptsTryCount = attemptsTryCount;
        this.levelAuthenticationSecurityMnemonic = levelAuthenticationSecurityMnemonic;
        this.triggeredRuleAction = ruleAction;
    }

    @JvmStatic
    @NotNull
    public static final SecurityRiskRequest createRisk(@Nullable String attemptsTryCount, @NotNull String levelAuthenticationSecurityMnemonic) {
        Intrinsics.checkNotNullParameter(levelAuthenticationSecurityMnemonic, "levelAuthenticationSecurityMnemonic");
        // Passes null for the rule action, so buildJson writes empty strings for its three fields
        // unless triggeredRuleAction is set afterwards; the field is not final.
        return new SecurityRiskRequest(attemptsTryCount, levelAuthenticationSecurityMnemonic, (OpcodeInfo) null);
    }

    @Override
    public void buildJson() {
        // A null attempt count leaves the key out entirely, unlike the rule action fields below.
        if (this.attemptsTryCount != null) {
            this.putValue("securityRisk.attemptsTryCount", this.attemptsTryCount);
        }

        this.putValue("securityRisk.levelAuthenticationSecurity.mnemonic", this.levelAuthenticationSecurityMnemonic);

        // The rule action fields are always written, and a missing action or a null field becomes
        // an empty string. Example: an action with mnemonic "BLOCK" and no descriptions gives
        // mnemonic BLOCK with empty shortDesc and longDesc.
        String mnemonic = "";
        if (this.triggeredRuleAction != null && this.triggeredRuleAction.mnemonic != null) {
            mnemonic = this.triggeredRuleAction.mnemonic;
        }
        this.putValue("securityRisk.triggeredRuleAction.mnemonic", mnemonic);

        String shortDesc = "";
        if (this.triggeredRuleAction != null && this.triggeredRuleAction.shortDesc != null) {
            shortDesc = this.triggeredRuleAction.shortDesc;
        }
        this.putValue("securityRisk.triggeredRuleAction.shortDesc", shortDesc);

        String longDesc = "";
        if (this.triggeredRuleAction != null && this.triggeredRuleAction.longDesc != null) {
            longDesc = this.triggeredRuleAction.longDesc;
        }
        this.putValue("securityRisk.triggeredRuleAction.longDesc", longDesc);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
