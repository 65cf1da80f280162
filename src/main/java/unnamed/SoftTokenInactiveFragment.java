/*
 * Fragment for a soft-token-inactive screen whose one button notifies the host activity. The host
 * must implement the nested listener interface. onAttach stores the host as the listener, a button
 * click calls onSoftTokenInactive on it, and onDetach clears it, so clicks reach the host only
 * while the fragment is attached.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class SoftTokenInactiveFragment extends Fragment {

    public OnSoftTokenInactiveFragmentInteractionListener mListener;

    public SoftTokenInactiveFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnSoftTokenInactiveFragmentInteractionListener) {

            mListener = (OnSoftTokenInactiveFragmentInteractionListener) context;

        } else {

            // Checking at attach time makes a host without the interface fail immediately rather
            // than on the first click.
            throw new RuntimeException(context.toString() + " must implement OnSoftTokenInactiveFragmentInteractionListener");

        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_soft_token_inactive, container, false);

        Button buttonTransfer = (Button) root.findViewById(R.id.softTokenInactiveFragment_buttonGoToTokens);
        buttonTransfer.setOnClickListener(view -> onButtonClick(SoftTokenInactiveFragment.this, view));

        return root;

    }

    /**
     * Static, so the click lambda passes the fragment in explicitly. It relies on mListener, which
     * is set only between onAttach and onDetach.
     */
    public static void onButtonClick(SoftTokenInactiveFragment softTokenInactiveFragment, View view) {

        // Click tracking wraps the listener call
        ClickTracker.onClickStart(view);
        try {
            softTokenInactiveFragment.mListener.onSoftTokenInactive();
        } finally {
            ClickTracker.onEventEnd(ClickTracker.EventType.Clicked);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnSoftTokenInactiveFragmentInteractionListener {

        void onSoftTokenInactive();

    }

}
