/*
 * A coroutine body that queries a service with the given input and fixed parameters, reads
 * "enum.shortDesc" from the first returned enum, and wraps its string in SuccessState. A missing
 * or empty "enums" array, a missing value, or a CmmException all yield "5" instead. Exceptions of
 * other types propagate.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class QrRequestJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String input;

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object value) {
        GenericBase result;
        try {
            MassiveSelectEnumByNameService service = new MassiveSelectEnumByNameService(this.input, "AR", "SaetaThreadQR", "es", (String) null);
            // The request is sent synchronously inside the body; nothing here suspends, so the
            // result comes back directly.
            JsonArray enums = BSRequestManager.sendRequest(service.build()).optArray("enums");
            Object seconds = enums == null || enums.size() == 0 ? null : JsonUtils.getValue("enum.shortDesc", enums.getObject(0));
            result = new SuccessState<>(seconds == null ? "5" : seconds.toString());
        } catch (CmmException e) {
            result = new SuccessState<>("5");
        }
        return result;
    }

    public QrRequestJob(String input, Continuation<? super QrRequestJob> completion) {
        // The arity of 2 matches Function2, the scope plus the continuation.
        super(2, (Continuation) completion);
        this.input = input;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // Each create builds a fresh job sharing only the input string, so no run state is reused
        // between invocations.
        return (Continuation<Unit>) (Continuation) new QrRequestJob(this.input, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completionArg) {
        Continuation completion = (Continuation) completionArg;
        // Builds a new instance and runs it at once with Unit. Because invokeSuspend never
        // suspends, this returns the SuccessState directly.
        return new QrRequestJob(this.input, completion).invokeSuspend(Unit.INSTANCE);
    }
}
