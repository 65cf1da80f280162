/*
 * Lists the identity document kinds as plain constants, with None first.
 */
package unnamed;

public enum DocumentType {

    None,
    AAMVACompliant,
    ArgentinaID,
    ArgentinaAlienID,
    ArgentinaDL,
    ColombiaID,
    ColombiaDL,
    NigeriaVoterID,
    NigeriaDL,
    PanamaID,
    SouthAfricaID
}
