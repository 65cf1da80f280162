/*
 * Combines several MessageTypeFactory instances and asks them in array order. A type counts as
 * supported when any factory supports it, and its adapter comes from the first factory that does,
 * so earlier factories win.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements MessageTypeFactory {

    public MessageTypeFactory[] factories;

    public CompositeMessageInfoFactory(MessageTypeFactory...factories) {
        this.factories = factories;
    }

    @Override
    public final boolean isTypeSupported(Class<?> messageInfoType) {
        for (MessageTypeFactory factory : factories) {
            if (factory.isTypeSupported(messageInfoType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final FieldInfo2 getTypeAdapter(Class<?> messageInfoType) {
        for (MessageTypeFactory factory : factories) {
            if (factory.isTypeSupported(messageInfoType)) {
                return factory.getTypeAdapter(messageInfoType);
            }
        }
        // Reached when no factory supports the type, which includes an empty factory array.
        throw new UnsupportedOperationException(new StringBuilder("No factory is available for message type: ").append(messageInfoType.getName()).toString());
    }
}
