/*
 * Holds a list of Dismissible items that are dismissed together when this container is dismissed.
 * isAvailable adds an item, or dismisses it at once and returns false if the container is already
 * dismissed. isHidden removes an item without dismissing it, and accepts removes it and then
 * dismisses it. The volatile flag is checked before the lock as a fast path and again inside it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class jj8 implements Dismissible, FileAcceptor {

    public List<Dismissible> disposables;
    public volatile boolean disposed;

    @Override
    public boolean isAvailable(Dismissible d) {
        Preconditions2.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Dismissible> ds = disposables;
                    if (ds == null) {
                        ds = new LinkedList<Dismissible>();
                        disposables = ds;
                    }
                    ds.add(d);
                    return true;
                }
            }
        }
        // Reached only once the container is dismissed, so a late item is dismissed at once
        // instead of being kept.
        d.dismiss();
        return false;
    }

    @Override
    public boolean isHidden(Dismissible d) {
        Preconditions2.requireNonNull(d, "Disposable item is null");
        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Dismissible> ds = disposables;
            if (ds == null || !ds.remove(d)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean accepts(Dismissible d) {
        if (isHidden(d)) {
            d.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void dismiss() {
        if (disposed) {
            return;
        }
        List<Dismissible> ds;
        // The list is swapped out under the lock, so the items are dismissed outside it and a
        // second call returns early.
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            ds = disposables;
            disposables = null;
        }

        if (ds == null) {
            return;
        }

        // Errors that pass CoroutineUtils.checkThrowable are collected and the loop goes on.
        // Afterwards a single error is rethrown through ThrowableWrapper.wrap, and several are
        // thrown together as MultipleErrorsException.
        List<Throwable> errors = null;

        for (Dismissible d : ds) {
            try {
                d.dismiss();
            } catch (Throwable ex) {
                CoroutineUtils.checkThrowable(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }

        if (errors != null) {
            if (errors.size() == 1) {
                throw ThrowableWrapper.wrap(errors.get(0));
            }
            throw new MultipleErrorsException(errors);
        }
    }
}
