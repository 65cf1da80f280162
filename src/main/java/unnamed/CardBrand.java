/*
 * Card brand constants, with Other first so that its ordinal is zero.
 */
package unnamed;

public enum CardBrand {
    Other,
    AmericanExpress,
    ChinaUnionPay,
    Diners,
    DiscoverCard,
    Elo,
    Jcb,
    Maestro,
    Mastercard,
    RuPay,
    Verve,
    Visa,
    VPay;
}
