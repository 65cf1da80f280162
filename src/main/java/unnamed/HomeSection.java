/*
 * Fixed set of ten home sections, each with its ordinal.
 */
package unnamed;

public enum HomeSection {
    QR_PAYMENT,
    COLLECT,
    SEND,
    COMMERCE_MAP,
    MANAGER,
    FEED,
    CANCELLATION,
    FEED_DETAIL,
    ACCOUNT_RECORD,
    SOFT_TOKEN
}
