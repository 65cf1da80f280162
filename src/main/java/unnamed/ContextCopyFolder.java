/*
 * Folding step that rebuilds a context one element at a time. Each FlowChannel is replaced by the
 * result of its conflate(), and every other element is added unchanged. CoroutineContexts uses it
 * as a shared stateless singleton.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ContextCopyFolder extends Lambda implements TwoArgFunction {
    public static final ContextCopyFolder INSTANCE;

    @Override
    public Object invoke(Object accValue, Object elementValue) {
        CoroutineContextNode acc = (CoroutineContextNode) accValue;
        CoroutineContextNode.ContextElement element = (CoroutineContextNode.ContextElement) elementValue;
        CoroutineContextNode result;
        if (element instanceof FlowChannel) {
            result = acc.plus(((FlowChannel)element).conflate());
        } else {
            result = acc.plus(element);
        }

        return result;
    }

    static {
        ContextCopyFolder instance = new ContextCopyFolder();
        INSTANCE = instance;
    }

    public ContextCopyFolder() {
        // Arity 2 matches the two-argument invoke, which takes the accumulator and then the
        // element.
        super(2);
    }
}
