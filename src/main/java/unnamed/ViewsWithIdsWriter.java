/*
 * Writes generated binding code into a KCode receiver: a line setting sIncludes to null, then
 * sViewsWithIds set either to null or to a new SparseIntArray filled with one put per collected
 * target. It reads the owner's writer, namely the layout binder's binding targets and the writer's
 * indices map.
 */
package unnamed;

import android.databinding.tool.BindingTarget;
import android.databinding.tool.writer.KCode;
import android.databinding.tool.writer.LayoutBinderWriterKt;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewsWithIdsWriter extends Lambda implements Function1 {
    /**
     * Not set by the constructor, so it must be assigned before invoke runs.
     */
    public NullableFieldBuilder owner;

    @Override
    public Object invoke(Object o) {
        KCode receiver = (KCode) o;
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Iterable bindingTargets = this.owner.writer.layoutBinder.mBindingTargets;
        Intrinsics.checkExpressionValueIsNotNull(bindingTargets, "layoutBinder.bindingTargets");
        Iterator includeIterator = bindingTargets.iterator();
        if (includeIterator.hasNext()) {
            Intrinsics.checkExpressionValueIsNotNull((BindingTarget) includeIterator.next(), "it");
            throw null;
        }

        KCode.h(receiver, "sIncludes = null;", null, 2);
        bindingTargets = this.owner.writer.layoutBinder.mBindingTargets;
        Intrinsics.checkExpressionValueIsNotNull(bindingTargets, "layoutBinder.bindingTargets");
        ArrayList viewsWithIds = new ArrayList();
        Iterator idIterator = bindingTargets.iterator();
        if (idIterator.hasNext()) {
            Intrinsics.checkExpressionValueIsNotNull((BindingTarget) idIterator.next(), "it");
            throw null;
        }

        // An empty collection produces a null assignment rather than an empty SparseIntArray.
        if (viewsWithIds.isEmpty()) {
            KCode.h(receiver, "sViewsWithIds = null;", null, 2);
        } else {
            KCode.h(receiver, "sViewsWithIds = new android.util.SparseIntArray();", null, 2);
            for (BindingTarget it : (ArrayList<BindingTarget>) viewsWithIds) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // Each put pairs LayoutBinderWriterKt.a(it) with the target's entry in
                // writer.indices.
                receiver.g("sViewsWithIds.put(" + LayoutBinderWriterKt.a(it) + ", " + this.owner.writer.indices.get(it) + ");", null);
            }
        }

        return Unit.INSTANCE;
    }

    protected ViewsWithIdsWriter() {
        super(0);
    }
}
