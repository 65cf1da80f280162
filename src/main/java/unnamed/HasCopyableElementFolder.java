package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Fold step that reports whether any element is a FlowChannel. Starting from FALSE, an empty
 * context yields false, and once true the result stays true.
 */
public final class HasCopyableElementFolder extends Lambda implements TwoArgFunction {
    public static final HasCopyableElementFolder INSTANCE;

    @Override
    public Object invoke(Object accValue, Object elementValue) {
        boolean acc = (Boolean) accValue;
        CoroutineContextNode.ContextElement el = (CoroutineContextNode.ContextElement) elementValue;
        return acc || (el instanceof FlowChannel);
    }

    static {
        HasCopyableElementFolder instance = new HasCopyableElementFolder();
        INSTANCE = instance;
    }

    public HasCopyableElementFolder() {
        super(2);
    }
}
