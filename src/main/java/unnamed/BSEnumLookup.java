/*
 * Looks up an enum entry's long description by its mnemonic, within a successful enum-list result.
 */
package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.$AutoValue_GetEnumRes_Success;
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.echeck.ui.emit_check.$AutoValue_BSEnum;
import ar.bramevan.custom.echeck.ui.emit_check.BSEnum;

public class BSEnumLookup {
    public static final String PARAM_VALIDATE_CARD = "tarjeta_debito";

    public static String findLongDesc(GetEnumRes.Success lookup, String key) {
        // The casts assume the result and each entry are the AutoValue implementations. Entries
        // are scanned in list order and the first equal mnemonic wins; a null key throws on
        // equals.
        for (BSEnum e: (($AutoValue_GetEnumRes_Success) lookup).enumList) {
            $AutoValue_BSEnum value = ($AutoValue_BSEnum) e;
            if (key.equals(value.mnemonic)) return value.longDesc;
        }
        // An empty string, not null, means no entry matched or the list was empty.
        return "";
    }
}
