/*
 * One-argument function used in data-binding code generation. It takes a KCode, checks that it is
 * not null, and writes a @Nullable annotation line to it before starting a private static final
 * declaration.
 */
package unnamed;

import android.databinding.tool.writer.KCode;
import android.databinding.tool.writer.LayoutBinderWriter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NullableFieldBuilder extends Lambda implements Function1 {
    public LayoutBinderWriter $writer;

    @Override
    public Object invoke(Object o) {
        KCode $receiver = (KCode) o;
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        KCode.f($receiver, "@Nullable", null, 2);
        new StringBuilder().append("private static final ");
        throw null;
    }

    protected NullableFieldBuilder() {
        super(0);
    }
}
