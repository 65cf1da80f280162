package unnamed;

/**
 * The "generic" section of a barcode lookup response. The app reads none of its values; it is
 * kept so the parsed response compares and prints as a whole.
 */
public final class GenericInvoiceData {
}
