/*
 * Fragment that shows a single confirm button and reports its click to the hosting context. The
 * listener reference is held only between onAttach and onDetach.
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

public class ConfirmationFragment extends Fragment {

    public OnFragmentInteractionListener mListener;

    public ConfirmationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener interface fails at once with
        // a RuntimeException naming that context.
        if (context instanceof  OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirmation, container, false);

        Button button = (Button) view.findViewById(R.id.confirm);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is read at click time, so the call goes to whichever host the latest
                // onAttach bound, and onDetach sets the field to null.
                mListener.onConfirmClicked();
            }
        });

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the field drops this fragment's reference to the host context once the fragment
        // is detached.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onConfirmClicked();
    }
}
