package unnamed;

/**
 * Two states a QR can be in: close to expiring, or expired.
 */
public enum SaetaStatus {
    SAETA_CLOSE_TO_EXPIRE,
    SAETA_EXPIRED_QR
}
