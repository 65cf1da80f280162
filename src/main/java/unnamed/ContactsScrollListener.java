/*
 * Every scroll callback, whatever its direction or distance, passes the first and last visible
 * adapter positions to the fragment's static requestContactsUpdate, so the requested range follows
 * the viewport.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.virtualWallet.p2p.ui.BusquedaContactoFragment;

/** Asks for the wallet status and photos of the contacts that scrolling brings into view. */
public class ContactsScrollListener extends RecyclerView.OnScrollListener {
    public final BusquedaContactoFragment fragment;
    public final LinearLayoutManager manager;

    public ContactsScrollListener(BusquedaContactoFragment fragment, LinearLayoutManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Either position can be RecyclerView.NO_POSITION (-1) when no item is visible.
        BusquedaContactoFragment.requestContactsUpdate(fragment, manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition());
    }
}
