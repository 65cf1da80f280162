/*
 * Fragment that, when asked to load content, hides its loading layout, shows a progress dialog and
 * submits a mandate request. On error it shows the failure; on success it places a
 * ReceiversListFragment, filled with the receivers from MandateHelper, into its content area. The
 * host must implement the receiver-book interaction listener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.communication.services.common.entities.ExtractionMandateBook;

import java.util.ArrayList;

public class ReceiverSelectionFragment extends ContentStateFragment {

    @Override
    public void loadContent() {
        // Without a view there is nothing to update, so the request is not sent at all.
        if (getView() != null) {
            getView().findViewById(R.id.layout_loading_content).setVisibility(View.INVISIBLE);

            // Captured for the success callback, though openReceiverList does not use it.
            View view = getView();
            ProgressDialogManager.getInstance().showDialog(getContext());
            MandateHelper.submitMandate(null, new ReceiptCallback() {
                @Override
                public void onError(JsonObject body) {
                    // Each callback dismisses the shared dialog before acting, so the dialog is
                    // closed on both paths.
                    ProgressDialogManager.getInstance().dismissDialog();
                    handleResponse(ReceiverSelectionFragment.this, body);
                }

                @Override
                public void onReceiptReady(JsonObject body) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    openReceiverList(ReceiverSelectionFragment.this, view);
                }
            });
        }
    }

    /**
     * The view argument is ignored; only showReceiverList runs.
     */
    public static void openReceiverList(ReceiverSelectionFragment receiverFragment, View view) {
        receiverFragment.showReceiverList();
    }

    public static void handleResponse(ReceiverSelectionFragment receiverFragment, JsonObject body) {
        receiverFragment.showFailure(body);
    }

    /**
     * shows a list of receivers to be selected
     */
    public final void showReceiverList() {
        ArrayList<ExtractionMandateBook> receiversList = MandateHelper.getReceivers();

        ReceiversListFragment listFragment = new ReceiversListFragment();

        Bundle bundle = new Bundle();
        // Stored under the key receiversList in the child fragment's arguments.
        bundle.putParcelableArrayList("receiversList", receiversList);
        listFragment.setArguments(bundle);

        FragmentTransaction fragmentManager = getChildFragmentManager().beginTransaction();
        // replace removes any fragment already in layout_content, so repeated loads leave a single
        // list there.
        fragmentManager.replace(R.id.layout_content, listFragment);
        fragmentManager.commit();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(2131559063, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check runs on attach, so a host without the listener fails at once with a
        // RuntimeException instead of later.
        if (!(context instanceof ReceiversListFragment.OnReceiverBookInteractionListener)) {
            throw new RuntimeException(CommonHelpers.buildMessage(context, new StringBuilder(),
                    " must implement ReceiverBookListFragment.OnReceiverBookInteractionListener"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
