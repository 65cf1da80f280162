package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import ar.bramevan.communication.services.common.entities.Fund;

/**
 * Actions on one fund of the holdings screen: the host is told which fund the user wants to
 * operate (subscription or rescue), and opens that flow.
 */
public class FundActionsFragment extends Fragment {
    public OnFundActionListener mListener;

    public FundActionsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof OnFundActionListener)) {
            throw new RuntimeException(context + " must implement FundActionsFragment.OnFundActionListener");
        }
        mListener = (OnFundActionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFundActionListener {
        void onFundAction(Fund fund);
    }
}
