/*
 * Enumerates ten role constants, whose order gives ordinals zero through nine.
 */
package unnamed;

/**
 * Roles currently available.
 */
public enum RoleType {
    ROL_ENVIA,
    ROL_PEDI,
    ROL_PAGA,
    ROL_ADMINISTRA,
    ROL_COMMERCE_MAP,
    ROL_FEED,
    ROL_CANCELATION,
    ROL_HUB_PROMOS,
    ROL_HUB_PROMOS_V2,
    ROL_PROMO_PAGO
}
