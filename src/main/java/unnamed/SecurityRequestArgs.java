/*
 * Builds request arguments around a SecurityRequest. create merges the security request and adds
 * the bank id and the customer identification keys only when each value is non-null, and it always
 * sets generic.enabledSuite. buildJson adds nothing, so all content comes from these puts.
 * createWithDefaults reads a bit mask for bankId and always passes null identification values to
 * create.
 */
package unnamed;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Argumentos de una consulta que incluye un SecurityRequest.
 */
public final class SecurityRequestArgs extends JsonBuilderBase {
    
    /**
     * Empty on purpose: create fills the values through mergeFrom and putValue.
     */
    @Override
    public void buildJson() { }
    
    public static final SecurityRequestArgsCompanion Companion = new SecurityRequestArgsCompanion(
            null);
    
    public static final class SecurityRequestArgsCompanion {
        
        public SecurityRequestArgsCompanion(DefaultConstructorMarker marker) { }
        
        @JvmStatic
        @NotNull
        public final SecurityRequestArgs create(@NotNull SecurityRequest securityRequest,
                @Nullable String bankId, @NotNull String enabledSuite,
                @Nullable String identificationNumber, @Nullable String identificationType) {
            // A null securityRequest or enabledSuite throws before any argument is built.
            Intrinsics.checkNotNullParameter(securityRequest, "securityRequest");
            Intrinsics.checkNotNullParameter(enabledSuite, "enabledSuite");
            SecurityRequestArgs args = new SecurityRequestArgs();
            args.mergeFrom("securityRequest", securityRequest);
            // A null optional value leaves its key out completely; no null entry is written.
            if (bankId != null) {
                args.putValue("account.bank.sBankId", bankId);
            }
            if (identificationNumber != null) {
                args.putValue("account.customer.identificationNumber",
                        identificationNumber);
            }
            if (identificationType != null) {
                args.putValue("account.customer.identificationType.mnemonic",
                        identificationType);
            }
            args.putValue("generic.enabledSuite", enabledSuite);
            return args;
        }
        
        /**
         * Variante con valores por defecto; el número y el tipo de identificación
         * siempre se envían nulos.
         */
        public static SecurityRequestArgs createWithDefaults(SecurityRequestArgsCompanion companion, SecurityRequest securityRequest, String bankId, String enabledSuite, String identificationNumber, String identificationType, int mask) {
            // Example: with mask 2 or 3, bankId is sent as null; with mask 0 or 1, the given
            // bankId is kept.
            if ((mask & 2) != 0) { // bankId
                bankId = null;
            }

            return companion.create(securityRequest, bankId, enabledSuite, null, null);
        }
    }
    
    
}
