/*
 * Shared function that turns a two-int array into an IntPoint.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntArrayToPointMapper extends Lambda implements Function1 {
    public static final IntArrayToPointMapper INSTANCE = new IntArrayToPointMapper();

    @Override
    public Object invoke(Object arg) {
        int[] checkParameters = (int[])arg;
        Intrinsics.checkParameterIsNotNull(checkParameters, "it");
        int[] receiver = checkParameters;
        int index = 0;
        // Reads elements 0 and 1, so {3, 7} gives IntPoint(3, 7). Extra elements are ignored, and
        // shorter arrays throw.
        return new IntPoint(receiver[index++], receiver[index]);
    }

    public IntArrayToPointMapper() {
        super(1);
    }

}
