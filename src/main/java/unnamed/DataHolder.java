package unnamed;

/**
 * Base of the data holders (DefaultDataHolder, DefaultDataHolderAlt).
 */
public abstract class DataHolder {
}
