package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that loads one enum by name and returns the outcome wrapped in a result, rather
 * than throwing a CmmException.
 */
public final class GetEnumSuspendFunction extends ir8 implements gs8 {
    public final ContextHolder service$inlined;
    public final String enumType;
    public final String enumValue;

    public GetEnumSuspendFunction(ContextHolder contextHolder, String str, String str2, sq8<? super GetEnumSuspendFunction> continuation) {
        super(2, (sq8) continuation);
        this.service$inlined = contextHolder;
        this.enumType = str;
        this.enumValue = str2;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        // A failure passed in on resumption is rethrown before any request is made.
        CoroutineUtils.throwOnFailure($result);
        BaseResult result;
        try {
            u89 response = new RequestSender(this.service$inlined.ctx, "").sendRequest(new MassiveSelectEnumByNameService(this.enumType, "ar", this.enumValue, "es", "").build());
            result = new SuccessResult<>(GetEnumRes.parse(response));
        } catch (CmmException e) {
            // Only CmmException becomes an error result; any other exception propagates to the
            // caller.
            result = new ServiceErrorResult3(e);
        }
        return result;
    }

    @Override
    @NotNull
    public final sq8<up8> create(@Nullable Object value, @NotNull sq8<?> completion) {
        // create and invoke both build a fresh instance with the same service, type and value, so
        // each run starts from scratch.
        return (sq8<up8>) (sq8) new GetEnumSuspendFunction(this.service$inlined, this.enumType, this.enumValue, (sq8) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScoped scope = (CoroutineScoped) p1;
        sq8 completion = (sq8) p2;
        // The scope argument is not used.
        return new GetEnumSuspendFunction(this.service$inlined, this.enumType, this.enumValue, completion).invokeSuspend(up8.INSTANCE);
    }
}
