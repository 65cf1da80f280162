/*
 * When the observed photo data changes, stores the new HashMap in the adapter and redraws the
 * whole list.
 */
package unnamed;

import androidx.lifecycle.Observer;

import java.util.HashMap;

public final class PhotosObserver implements Observer {

    public final ContactsAdapter adapter;

    public PhotosObserver(final ContactsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object o) {
        // The value must be a HashMap or null; any other type fails the cast.
        adapter.photos = (HashMap) o;
        adapter.notifyDataSetChanged();
    }
}
