package unnamed;

/**
 * Result of a wallet transfer to a contact: the core banking reference number of the operation,
 * held by its value class {@link AutoValue_SendMoneyResult}.
 */
public abstract class SendMoneyResult extends ValueTypeBase {
}
