/*
 * Barcode symbologies the code can name, with None as the empty choice.
 */
package unnamed;

public enum BarcodeFormat {
    None,
    QRCode,
    DataMatrix,
    UPCE,
    UPCA,
    EAN8,
    EAN13,
    Code128,
    Code39,
    ITF,
    Aztec,
    PDF417
}
