/*
 * Type adapter that keeps a type tag, a Converter and an ElementInfo, and passes the options to
 * BaseTypeAdapter.
 */
package unnamed;

public final class TaggedTypeAdapter<T> extends BaseTypeAdapter<T> {
    public final TypeTag tagName;
    public final Converter<T> bi;

    public final ElementInfo typeRef;

    public TaggedTypeAdapter(ProcessingOptions options, TypeTag tagName, Converter<T> bi, ElementInfo typeRef) {
        super(options);
        this.tagName = tagName;
        this.bi = bi;
        this.typeRef = typeRef;
    }
}
