/*
 * Base for operation descriptors: subclasses name the affected object and implement the start,
 * prepare and completion steps, while onFinish is an optional no-op hook.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class OpDescriptor extends ErrorBase {

    @Nullable
    public abstract Object getAffected();

    public abstract void onStart();

    public abstract void complete(@NotNull CompletionToken<?> op);

    @Nullable
    public abstract TypeParameterName prepare(@Nullable ErrorBase.PrepareOp prepareOp);

    public void onFinish() {}
}
