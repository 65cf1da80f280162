/*
 * SlotTable transducer that performs no conversion itself. getId delegates to convertValue, which
 * returns null, getTransducer returns null, and requesting a loader throws
 * UnsupportedOperationException.
 */
package unnamed;

import org.xml.sax.SAXException;

public class SlotTableTransducer extends BaseTransducer<SlotTable> {

    public SlotTableTransducer(ProcessingOptions baseUriStrategy) {
        super(baseUriStrategy, null, SlotTable.class, false, true, false);
    }

    @Override
    public String getId(SlotTable object, MarshallerState state) throws SAXException {
        return convertValue();
    }

    /**
     * Always returns null, so getId produces no id for any SlotTable.
     */
    public String convertValue() throws SAXException {
        return null;
    }

    @Override
    public StringConverter<SlotTable> getTransducer() {
        return null;
    }

    @Override
    public AbstractOptionBase getLoader(ProcessingOptions beanGraph, boolean expectChildElements) {
        throw new UnsupportedOperationException();
    }
}
