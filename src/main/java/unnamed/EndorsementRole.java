/*
 * Four endorsement roles, each carrying a Spanish display label in its public desc field.
 */
package unnamed;

public enum EndorsementRole {

    ISSUER("Emisor"),
    ENDORSER("Endosante"),
    BENEFISIARY("Beneficiario"),
    ENDOSED("Endosado");

    public String desc;

    EndorsementRole(String desc) {
        this.desc = desc;
    }
}
