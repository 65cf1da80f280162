/*
 * Holds a result holder wrapping the given element handler, plus the given mode holder, both fixed
 * at construction.
 */
package unnamed;

public final class DomainModeHolder extends AbstractUnflaggedBase {

    public final DomResultHolder dom;
    public final ModeHolder mode;

    public DomainModeHolder(
            XmlElementHandler dom,
            ModeHolder mode
    ) {
        super();
        this.dom = new DomResultHolder<>(dom);
        this.mode = mode;
    }
}
