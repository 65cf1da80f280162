/*
 * Shows a layout with a confirm button and reports each tap to the host through
 * SoftTokenUnlinkStep1Listener. The host is captured in onAttach and released in onDetach, so the
 * listener is set only while the fragment is attached.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

public class SoftTokenUnlinkStep1Fragment2 extends Fragment {

    public SoftTokenUnlinkStep1Listener mListener;

    public SoftTokenUnlinkStep1Fragment2() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other context makes attachment fail with a
        // RuntimeException whose message names the context.
        if (context instanceof SoftTokenUnlinkStep1Listener) {
            mListener = (SoftTokenUnlinkStep1Listener) context;
        } else {
            throw new RuntimeException(CommonHelpers.buildMessage(context, new StringBuilder(),
                    " must implement OnSoftTokenUnlinkStep1FragmentInteractionListener"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root =  inflater.inflate(R.layout.fragment_soft_token_unlink_step1, container, false);
        ((Button) root.findViewById(R.id.btn_confirm))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InteractionTracker.onClick(view);
                        // The monitor exit runs in finally, so it is recorded even if the listener
                        // throws.
                        try {
                            mListener.onUnlinkConfirmed();
                        } finally {
                            InteractionMonitor.exit(InteractionMonitor.ActionType.Clicked);
                        }
                    }
                });
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment no longer references the host; a click after this point
        // would find no listener.
        mListener = null;
    }

    public interface SoftTokenUnlinkStep1Listener {
        void onUnlinkConfirmed();
    }

}
