/*
 * Lists seven scan modes as plain constants with no fields or behavior.
 */
package unnamed;

public enum DocumentScanMode {
    None,
    MrzId,
    MrzVisa,
    MrzPassport,
    PhotoId,
    FullRecognition,
    BarcodeId
}
