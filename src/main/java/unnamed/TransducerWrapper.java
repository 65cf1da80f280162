/*
 * An option that holds a StringConverter, constructed with true passed to AbstractOptionBase.
 */
package unnamed;

public class TransducerWrapper extends AbstractOptionBase {
    public final StringConverter xducer;
    public TransducerWrapper(StringConverter xducer) {
        super(true);
        this.xducer = xducer;
    }
}
