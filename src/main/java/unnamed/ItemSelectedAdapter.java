/*
 * Adapts the data-binding OnItemSelected listener to a callback that also receives a fixed source
 * id. This lets one callback serve several adapter views.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

/**
 * Forwards item selection events to a callback together with a fixed identifier.
 */
public final class ItemSelectedAdapter implements AdapterViewBindingAdapter.OnItemSelected {

    /**
     * This is the fixed identifier passed as sourceId, not the row position delivered with each
     * event.
     */
    public final int position;
    public final ItemSelectedCallback callback;


    public ItemSelectedAdapter(ItemSelectedCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // this.position is the stored identifier, while the unqualified position is the row index
        // of this event.
        callback.onItemSelected2(this.position, parent, view, position, id);
    }

    public interface ItemSelectedCallback {
        public abstract void onItemSelected2(int sourceId, AdapterView parent, View view, int position, long id);
    }
}
