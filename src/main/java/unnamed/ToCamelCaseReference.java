/*
 * Function reference object for the data binding library's toCamelCase. It reports the function's
 * name, owning package and JVM signature for reflection, and applies the function to a single
 * String argument. One shared INSTANCE serves all callers.
 */
package unnamed;

import android.databinding.tool.ext.ExtKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ToCamelCaseReference extends FunctionReferenceBase implements Function1 {
    public static final ToCamelCaseReference INSTANCE = new ToCamelCaseReference();

    @Override
    public final String getName() {
        return "toCamelCase";
    }

    @Override
    public final ReflectedCallable getOwner() {
        return Reflection.getOrCreateKotlinPackage(ExtKt.class, "databinding-compiler-common");
    }

    @Override
    public final String getSignature() {
        return "toCamelCase(Ljava/lang/String;)Ljava/lang/String;";
    }

    public ToCamelCaseReference() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        String s = (String) p1;
        // A null argument is rejected before delegating.
        Intrinsics.checkParameterIsNotNull(s, "p1");
        return ExtKt.toCamelCase(s);
    }
}
