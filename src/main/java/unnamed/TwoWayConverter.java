package unnamed;

/**
 * Base class for converters between two types.
 *
 * @param <ValueType> a type.
 * @param <BoundType> another type.
 */
public abstract class TwoWayConverter<ValueType, BoundType> {

    /**
     * Converts a value to a bound value.
     *
     * @param value the value to convert.
     * @return the converted value.
     */
    public abstract BoundType convert(ValueType value) throws Exception;

    /**
     * Converts a bound value back to a plain value.
     *
     * @param boundValue the bound value to convert.
     * @return the converted value.
     */
    public abstract ValueType reverse(BoundType boundValue) throws Exception;

}
