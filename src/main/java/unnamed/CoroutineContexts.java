/*
 * Helpers for combining contexts and for thread-state recovery on resumed continuations.
 * mergeContextWithCopies folds the parent with a local ElementFolder, which pairs each parent
 * FlowChannel with a same-key element of the added context. It then conflates and appends whatever
 * of the added context was left unpaired. withDefaultDispatcher builds on that merge and adds the
 * default dispatcher when no interceptor is present. hasCopyableElement decides whether the fold
 * path runs at all, and prepareThreadStateRecovery walks caller frames to record the context to
 * restore.
 */
package unnamed;

import kotlinx.coroutines.ExperimentalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Lambda;

public final class CoroutineContexts {
    @NotNull
    public static final String DEBUG_THREAD_NAME_SEPARATOR = " @";

    public static final CoroutineContextNode mergeContextWithCopies(final CoroutineContextNode parent, CoroutineContextNode context, final boolean copiableHint) {
        boolean hasCopyableElements = hasCopyableElement(parent);
        boolean hasCopyableElements2 = hasCopyableElement(context);

        // Fast path: with no FlowChannel on either side, plain plus is enough.
        if (!hasCopyableElements && !hasCopyableElements2) {
            return parent.plus(context);
        }
        // Holds the elements of the added context that have not been merged into the parent yet
        final ObjectHolder<CoroutineContextNode> ref = new ObjectHolder<>();
        ref.element = context;
        final class ElementFolder extends Lambda implements TwoArgFunction {
            @Override
            public Object invoke(Object accValue, Object elementValue) {
                CoroutineContextNode acc = (CoroutineContextNode) accValue;
                CoroutineContextNode.ContextElement element = (CoroutineContextNode.ContextElement) elementValue;
                CoroutineContextNode result;
                if (element instanceof FlowChannel) {
                    // Looks up an element under the same key among the parts of the added context
                    // not yet merged.
                    CoroutineContextNode.ContextElement right = ref.element.get(element.getKey());
                    if (right == null) {
                        boolean copy = copiableHint;
                        FlowChannel flow = (FlowChannel) element;
                        // An unmatched parent channel is conflated only when copiableHint is true,
                        // and is otherwise kept as it is.
                        result = acc.plus(copy ? flow.conflate() : flow);
                    } else {
                        ObjectHolder<CoroutineContextNode> holder = ref;
                        // Removing the key marks the added element as consumed, so the final plus
                        // does not add it a second time.
                        holder.element = holder.element.minusKey(element.getKey());
                        result = acc.plus(((FlowChannel) element).collectOn(right));
                    }
                } else {
                    result = acc.plus(element);
                }
                return result;
            }

            ElementFolder() {
                super(2);
            }
        }
        // Example: parent {F on key A, X} and context {G on key A, Y}. F pairs with G and becomes
        // F.collectOn(G), A is removed from ref, and X is copied across. The result is
        // {F.collectOn(G), X, Y}.
        CoroutineContextNode folded = (CoroutineContextNode) parent.fold(EmptyContext.INSTANCE, new ElementFolder());
        if (hasCopyableElements2) {
            // The leftovers are refolded only when the added context held a FlowChannel, because
            // the fold changes nothing for other elements.
            ref.element = (CoroutineContextNode) ref.element.fold(EmptyContext.INSTANCE, ContextCopyFolder.INSTANCE);
        }
        return folded.plus(ref.element);
    }

    public static final boolean hasCopyableElement(CoroutineContextNode $this$hasCopyableElement) {
        // Folds starting from FALSE and becomes true once any element is a FlowChannel.
        return (boolean) ((Boolean)$this$hasCopyableElement.fold(Boolean.FALSE, HasCopyableElementFolder.INSTANCE));
    }

    @ExperimentalCoroutinesApi
    @NotNull
    public static final CoroutineContextNode withDefaultDispatcher(@NotNull CoroutineScoped $this$withDefaultDispatcher, @NotNull CoroutineContextNode context) {
        CoroutineContextNode scopeContext = $this$withDefaultDispatcher.getCoroutineContext();
        // Passing true means unmatched parent channels are conflated too.
        CoroutineContextNode merged = mergeContextWithCopies(scopeContext, context, true);
        // The default dispatcher is added only when the merged context is not itself that
        // dispatcher and has nothing under InterceptorElement.Key. An interceptor that is already
        // present is therefore never replaced.
        return (merged != DispatcherRegistry.Default && merged.get(InterceptorElement.Key) == null) ? (CoroutineContextNode)merged.plus((CoroutineContextNode)DispatcherRegistry.Default) : merged;

    }

    @Nullable
    public static final ThreadContextContinuation<?> prepareThreadStateRecovery(@NotNull Continuation<?> $this$prepareThreadStateRecovery, @NotNull CoroutineContextNode context, @Nullable Object contextBeforeResume) {
        // Only continuations that expose a caller frame chain can be searched; all others give
        // null.
        if (!($this$prepareThreadStateRecovery instanceof StackFrame)) {
            return null;
        } else if (context.get(SingletonContextElement.INSTANCE) == null) {
            return null;
        } else {
            ThreadContextContinuation surface = null;
            StackFrame frame = (StackFrame) $this$prepareThreadStateRecovery;

            // Stops at a ResumeOnceContinuation, at the end of the chain, or at the first
            // ThreadContextContinuation. The starting frame itself is tested only as a
            // ResumeOnceContinuation; only its callers are tested as ThreadContextContinuations.
            while(!(frame instanceof ResumeOnceContinuation)) {
                frame = frame.getCallerFrame();
                if (frame == null) {
                    break;
                }

                if (frame instanceof ThreadContextContinuation) {
                    surface = (ThreadContextContinuation)frame;
                    break;
                }
            }

            if (surface != null) {
                ThreadContextContinuation $this$apply = (ThreadContextContinuation) surface;
                // Records the context paired with contextBeforeResume on the continuation that was
                // found. A null return means nothing was recorded.
                $this$apply.threadStateToRecover.set(new ContextValuePair(context, contextBeforeResume));
            }

            return (ThreadContextContinuation) surface;
        }
    }

}
