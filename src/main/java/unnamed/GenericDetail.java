package unnamed;

/**
 * The "generic" block of a QR payment detail answer. The app keeps it with the detail but reads
 * none of its values.
 */
public final class GenericDetail {
}
