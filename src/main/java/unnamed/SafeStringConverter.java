/*
 * TwoWayConverter whose forward direction takes an ExtraType and whose reverse direction takes a
 * String. A null input to convert returns null before MarshallerState is touched.
 */
package unnamed;

public final class SafeStringConverter extends TwoWayConverter {
    @Override // unnamed.TwoWayConverter
    public Object convert(Object obj) throws Exception {
        if (((ExtraType) obj) == null) {
            return null;
        }
        MarshallerState.getInstance();
        throw null;
    }

    @Override // unnamed.TwoWayConverter
    public Object reverse(Object obj) throws Exception {
        String str = (String) obj;
        if (BindingContext.getInstance().parent != null) {
            throw null;
        }
        throw null;
    }
}
