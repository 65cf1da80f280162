/*
 * Each emitted value replaces the adapter's statusMODOHashMap and triggers notifyDataSetChanged,
 * so every row redraws from the new map.
 */
package unnamed;

import androidx.lifecycle.Observer;

import java.util.HashMap;

public final class StatusMapObserver implements Observer {
    public final ContactsAdapter adapter;

    public StatusMapObserver(ContactsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object o) {
        // A value that is not a HashMap throws ClassCastException; null is stored as is.
        this.adapter.statusMODOHashMap = (HashMap) o;
        this.adapter.notifyDataSetChanged();
    }
}
