/*
 * Coroutine body that loads one enum list from the backend and returns the outcome as a value
 * instead of throwing. invokeSuspend sends a MassiveSelectEnumByNameService request through
 * BSRequestManager, parses the JSON with SelectEnumParser and wraps the list in a ValueResult. Any
 * exception is turned into a ServiceErrorResult3. invoke builds a fresh instance through create
 * and runs it at once with Unit, so each call starts from clean state.
 */
package unnamed;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EnumListLoader extends SuspendLambda implements Function2<Object, Object, Object>
{
    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result)
    {
        // A failure handed in as the resume value is rethrown before any request is sent.
        ResultKt.throwOnFailure($result);
        Result5 loadResult;
        try
        {
            // The request and the parsing both sit inside the try, so an error from either lands
            // in the catch blocks below.
            JsonObject response = BSRequestManager.sendRequest(new MassiveSelectEnumByNameService("MB", "AR", "MessageForConsultaCVV", "es", null).build());
            ArrayList list = SelectEnumParser.Companion.parseEnumList(response);
            loadResult = new ValueResult<>(list);
        }
        catch (CmmException e)
        {
            loadResult = new ServiceErrorResult3(e);
        }
        catch (Exception e2)
        {
            // Non-CmmException errors are replaced by a generic unknown error, and the original
            // exception is dropped.
            CmmException unknownError = CmmException.createUnknownError("MassiveSelectEnumByNameHelper");
            Intrinsics.checkNotNullExpressionValue(unknownError, "createUnknownError(\"Mass\u2026eSelectEnumByNameHelper\")");
            loadResult = new ServiceErrorResult3(unknownError);
        }
        return loadResult;
    }

    public EnumListLoader(Continuation<? super EnumListLoader> continuation)
    {
        super(2, (Continuation) continuation);
    }


    @Override
    public Object invoke(Object p1, Object p2)
    {
        return ((EnumListLoader) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }


    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> $completion)
    {

        // The value argument is ignored; only the completion is carried into the new instance.
        return (Continuation<Unit>) (Continuation) new EnumListLoader((Continuation) $completion);
    }
}
