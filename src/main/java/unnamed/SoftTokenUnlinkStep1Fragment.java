/*
 * First soft-token unlink screen: it shows one unlink button and, when tapped, calls
 * onUnlinkConfirmed2 on the host Context, which must implement the listener interface. The
 * listener is held only between onAttach and onDetach.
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

public class SoftTokenUnlinkStep1Fragment extends Fragment {

    public OnSoftTokenUnlinkStep1FragmentInteractionListener mListener;

    public SoftTokenUnlinkStep1Fragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_soft_token_unlink_step1, container, false);
        Button bUnlink = v.findViewById(R.id.button_unlink);
        // The click handler reads mListener when tapped, so it uses whichever host is attached at
        // that moment.
        bUnlink.setOnClickListener(view -> mListener.onUnlinkConfirmed2());
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSoftTokenUnlinkStep1FragmentInteractionListener) {
            mListener = (OnSoftTokenUnlinkStep1FragmentInteractionListener) context;
        } else {
            // A host without the interface fails at attach time instead of at the first tap.
            throw new RuntimeException(context + " must implement OnSoftTokenUnlinkStep1FragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnSoftTokenUnlinkStep1FragmentInteractionListener {
        void onUnlinkConfirmed2();
    }
}
