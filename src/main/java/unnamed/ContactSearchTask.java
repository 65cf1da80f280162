package unnamed;

import android.widget.ImageView;

import ar.bramevan.virtualWallet.p2p.ui.BusquedaContactoFragment;

import java.util.TimerTask;

/**
 * The contact search's debounced step: filters the contacts by the typed text and, while the box
 * holds text, lets the search button clear it.
 */
public class ContactSearchTask extends TimerTask {
    public final BusquedaContactoFragment fragment;
    public final String text;
    public final ImageView searchButton;

    public ContactSearchTask(BusquedaContactoFragment fragment, String text, ImageView searchButton) {
        this.fragment = fragment;
        this.text = text;
        this.searchButton = searchButton;
    }

    @Override
    public void run() {
        fragment.viewModel.filterContacts(text);
        searchButton.post(() -> searchButton.setTag(!text.isEmpty()));
    }
}
