/*
 * Receives a contact search result and puts a non-empty list into the fragment's
 * suggested-contacts adapter. It then moves the fragment's MotionLayout from the expanded
 * transition to the collapse transition. Errors and empty results change nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.p2p.ui.BusquedaContactoFragment;

import java.util.ArrayList;

public class ContactSearchCallback implements ResultCallback3 {
    public final BusquedaContactoFragment fragment;

    public ContactSearchCallback(BusquedaContactoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object contactos) {
        ArrayList itemContactos = (ArrayList) contactos;
        if (!itemContactos.isEmpty() ) {
            SuggestedContactsAdapter adapter = fragment.adapterSuggestedContacts;
            adapter.datasetContacto = itemContactos;
            adapter.notifyDataSetChanged();

            // Trigger UI transitions
            fragment.motionLayout.setTransition(R.id.initialExpandedTransition);
            // The switch runs 1500 ms later on the main thread. The expanded transition is set
            // first, and the collapse transition is enabled just before it becomes active.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                fragment.motionLayout.enableTransition(R.id.collapseTransition, true);
                fragment.motionLayout.setTransition(R.id.collapseTransition);
            }, 1500);
        }
    }

    @Override
    public void onError(Error error) {
    }
}
