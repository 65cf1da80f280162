/*
 * Kinds of field collection; isRepeated is true only for VECTOR and PACKED_VECTOR.
 */
package unnamed;

public enum FieldCollectionType {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);


    public final boolean isRepeated;

    private FieldCollectionType(boolean isRepeated2) {
        this.isRepeated = isRepeated2;
    }


}
