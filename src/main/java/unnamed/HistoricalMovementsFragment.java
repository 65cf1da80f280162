package unnamed;

import android.content.Context;

import ar.bramevan.custom.pmc.model.EftOriginCompany;

/**
 * The payments history tab: the customer's companies, listed as in the services tab; picking one
 * asks the host for that company's history of payments.
 */
public class HistoricalMovementsFragment extends EftOriginCompanyListFragment {

    public interface InteractionListener {
        void onCompanySelected(EftOriginCompany company);
    }

    public InteractionListener mInteractionListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof InteractionListener) {
            mInteractionListener = (InteractionListener) context;
        } else {
            throw new AppRuntimeException(context + " must implement HistoricalMovementsFragment.InteractionListener");
        }
    }

    @Override
    public void setOriginCompany(EftOriginCompany eftOriginCompany) {
        mInteractionListener.onCompanySelected(eftOriginCompany);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInteractionListener = null;
    }
}
