/*
 * AutoValue value type for soft-token header data; create returns the HeaderCredentials2
 * implementation built from five strings in parameter order.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
abstract public class SoftTokenSchema {

    public static final String SOFT_TOKEN_PRISMA = "SOFT_TOKEN_PRISMA";
    public static final String RESIDENCE_CODE = "ARG";
    /**
     * Two semicolon-terminated key=value pairs, the second using SOFT_TOKEN_PRISMA as its value.
     */
    public static final String SOFT_TOKEN_PRISMA_SCHEMA = "uriTech=METODO_AUTENTICACION@150;uriSFB=" + SOFT_TOKEN_PRISMA + ";";

    public static SoftTokenSchema create(String euCode, String euFullname, String sfbCode, String assetCode, String schema){
        return new HeaderCredentials2(euCode, euFullname, sfbCode, assetCode, schema);
    }

}
