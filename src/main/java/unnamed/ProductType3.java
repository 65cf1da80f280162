package unnamed;

/**
 * Quick action buttons of the global position, in the order the host's click handler reads by
 * ordinal: transfer, recharge, payments, money in.
 */
public enum ProductType3 {
    TRANSFERIR,
    RECARGAR,
    PAGOS,
    INGRESAR
}
