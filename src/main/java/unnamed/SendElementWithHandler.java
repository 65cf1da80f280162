/*
 * Extends ResumableReceive with a handler for an element that was not delivered. When tryResume
 * succeeds, onFinish passes pollResult to the handler through
 * ChannelSupport.callUndeliveredElement. Any failure that call returns goes to handleFailure with
 * the continuation's context.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class SendElementWithHandler<E> extends ResumableReceive<E> {
    @JvmField
    @NotNull
    public final Function1<E, UnitValue> onUndeliveredElement;

    public SendElementWithHandler(E pollResult, @NotNull ContinuationImpl<? super UnitValue> cont,
                                  @NotNull Function1<? super E, UnitValue> onUndeliveredElement) {
        super(pollResult, cont);
        // The handler accepts any supertype of E, so it can be stored through this unchecked cast
        // as a handler taking E.
        this.onUndeliveredElement = (Function1<E, UnitValue>) onUndeliveredElement;
    }

    @Override
    public boolean tryResume() {
        // When the parent resume fails, onFinish is skipped and the handler is not called.
        if (!super.tryResume()) {
            return false;
        }
        onFinish();
        return true;
    }

    @Override
    public void onFinish() {
        Function1<E, UnitValue> onUndeliveredElement = this.onUndeliveredElement;
        E pollResult = this.pollResult;
        ExecutionContext context = cont.getContext();
        UndeliveredFailure failure = ChannelSupport.callUndeliveredElement(onUndeliveredElement, pollResult, null);
        if (failure != null) {
            ChannelSupport.handleFailure(context, failure);
        }
    }
}
