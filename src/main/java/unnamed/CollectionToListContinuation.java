/*
 * Wraps a fixed collection as a Tasks continuation: whatever task it follows, it ignores that
 * task's result and returns an already completed task holding a new ArrayList with the
 * collection's elements.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionToListContinuation implements Continuation {
    public final Collection collection;

    public CollectionToListContinuation(Collection collection) {
        this.collection = collection;
    }

    @Override
    public final Object then(@NonNull Task task) throws Exception {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.collection);
        return Tasks.forResult(arrayList);
    }
}
