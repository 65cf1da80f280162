/*
 * Fragment that shows a success screen with quick actions and reports the chosen action to its
 * host activity. Android calls onAttach, onCreate, onCreateView and onActivityCreated in that
 * order. In those steps the host is captured as the listener, the arguments are read, the binding
 * is inflated, and then the view model is filled from the arguments, bound and observed. Each
 * response whose status has ordinal 1 maps its stepCode to one listener callback.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

public class QuickActionsFragment extends Fragment{

    public static final String ARG_SHOW_DEPOSIT = "showDeposit";
    public static final String ARG_SUCCESS_MSG = "successMsg";
    /**
     * These are the stepCode values the response observer handles; 2 has no constant and, like any
     * other unlisted code, triggers no callback.
     */
    public static final int GO_TO_ECHECK = 0;
    public static final int GO_TO_START = 1;
    public static final int GO_TO_DEPOSIT = 3;

    public QuickActionsBinding mBinding;
    public Boolean mShowDeposit;
    public String mSuccessMsg;
    public OnQuickActionsFragmentInteractionListener mListener;
    public QuickActionsViewModel mViewModel;

    /**
     * Observa la respuesta y notifica a la activity según el stepCode recibido.
     */
    public Observer<StepResult> quickActionsResponseObserver = result -> {
        if (result.status.ordinal() == 1) {
            // mListener is set in onAttach and cleared in onDetach, and the observer is registered
            // with this fragment as lifecycle owner in onActivityCreated.
            switch (result.stepCode) {
                case GO_TO_ECHECK:
                    mListener.onRetryClicked();
                    break;
                case GO_TO_START:
                    mListener.onCloseClicked();
                    break;
                case GO_TO_DEPOSIT:
                    mListener.onDepositRequested();
                    break;
                default:
            }
        }
    };

    public QuickActionsFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreate, so mShowDeposit and mSuccessMsg already hold the arguments; without
        // arguments both stay null.
        mViewModel = ViewModelProviders.of(this).get(QuickActionsViewModel.class);
        mViewModel.showDeposit.set(mShowDeposit);
        mViewModel.successMsg = mSuccessMsg;
        mViewModel.quickActionsResponse.observe(this, quickActionsResponseObserver);

        // mBinding was set in onCreateView, which runs before this method.
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time rather than at the
        // first callback.
        if (context instanceof OnQuickActionsFragmentInteractionListener) {
            mListener = (OnQuickActionsFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnQuickActionsFragmentInteractionListener");
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getBoolean returns false when the key is absent.
            mShowDeposit = getArguments().getBoolean(ARG_SHOW_DEPOSIT);
            mSuccessMsg = getArguments().getString(ARG_SUCCESS_MSG);
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.quick_actions_success_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached activity is no longer referenced.
        mListener = null;
    }

    public interface OnQuickActionsFragmentInteractionListener {
        void onRetryClicked();
        void onCloseClicked();
        void onDepositRequested();
    }
}
