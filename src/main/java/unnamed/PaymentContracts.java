/*
 * Declares the three payment types used by payment contracts.
 */
package unnamed;

public interface PaymentContracts {

    enum PaymentType {
        PAY_COUPON, SEND_MONEY, COLLECT
    }
}
