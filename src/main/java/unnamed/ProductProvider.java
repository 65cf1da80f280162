package unnamed;

/**
 * Supplies a StacktraceData value through its single getter.
 */
public interface ProductProvider
{


    public StacktraceData getProvidedProduct();
}
