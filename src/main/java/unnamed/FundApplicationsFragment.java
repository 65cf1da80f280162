/*
 * Shows the applications recorded for one mutual fund as a list. newInstance stores the fund in
 * the arguments and onCreate reads it back. onAttach requires the host to implement
 * OnGoToRequestFilterInteractionListener, which receives filter-button clicks and is also handed
 * to the list adapter. When WF.isFiltered is true, loadContent renders the list already held in
 * the shared config context under WF.fundApplications. Otherwise it requests the last three months
 * through FundApplicationsCallback. showFundApplications builds the list from that context entry,
 * sorts it and switches between the list and the empty view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.communication.services.common.entities.MutualFund;
import com.github.clans.fab.FloatingActionMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class FundApplicationsFragment extends ContentStateFragment {
    public static final String MUTUAL_FUND = "funds";
    public OnGoToRequestFilterInteractionListener mListener;
    public MutualFund mMutualFund;

    /**
     * Orders the newest agreement date first: dateB.compareTo(dateA) is positive when A is older,
     * so A sorts after B. For example, A in January and B in March gives B then A. If either
     * parsed date is null, the pair counts as equal.
     */
    public static int compareByAgreementDate(FundApplication appA, FundApplication appB) {
        Date dateA = DateUtils.parseServiceDate(appA.agreementDate);
        Date dateB = DateUtils.parseServiceDate(appB.agreementDate);
        return dateA != null && dateB != null ? dateB.compareTo(dateA) : 0;
    }

    public static void showFundApplicationsOf(FundApplicationsFragment fundApplicationsFragment, View view) {
        fundApplicationsFragment.showFundApplications(view);
    }

    public static void showFailureOf(FundApplicationsFragment fundApplicationsFragment, JsonObject errorPayload) {
        fundApplicationsFragment.showFailure(errorPayload);
    }

    /**
     * The tracker exit runs in finally, so it is recorded even if the listener call throws, for
     * example when mListener is null after onDetach.
     */
    public static void onRequestFilterClicked(FundApplicationsFragment fundApplicationsFragment, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            fundApplicationsFragment.mListener.onGoToRequestFilter(fundApplicationsFragment.mMutualFund);
        } finally {
            ClickTracker.exitAction(ClickTracker.ActionType.Clicked);
        }
    }

    /**
     * Create the fragment through this factory: onCreate reads the fund from the MUTUAL_FUND
     * argument, and the request path in loadContent reads mMutualFund.operationId.
     */
    public static FundApplicationsFragment newInstance(MutualFund mutualFund) {
        Bundle args = new Bundle();
        args.putParcelable(MUTUAL_FUND, mutualFund);
        FundApplicationsFragment fragment = new FundApplicationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadContent() {
        // Does nothing until the view exists; the menu button listener is set again on every load.
        if (getView() != null) {
            ((FloatingActionMenu) requireView().findViewById(R.id.fab_fund_holders)).setOnMenuButtonClickListener(view -> onRequestFilterClicked(this, view));
            // The flag must resolve to a Boolean; a null result fails when unboxed.
            if ((Boolean) JsonUtils.resolve("WF.isFiltered", ConfigManager3.getInstance().context)) {
                showFundApplications(getView());
            } else {
                // The range runs from three months before now to now. Each bound passes through
                // the display format and back before it is written in the service format.
                String dateFrom = DateUtils.formatServiceDate(DateUtils.parseDisplayDate(DateUtils.formatDisplayDate(DateUtils.addMonths(-3))));
                String dateTo = DateUtils.formatServiceDate(DateUtils.parseDisplayDate(DateUtils.formatDisplayDate(DateUtils.addMonths(0))));
                String operationId = this.mMutualFund.operationId;
                FundApplicationsCallback fundsCallback = new FundApplicationsCallback(this);
                MessageBuilder message = new FundApplicationsRequest("", operationId, dateFrom, dateTo);
                DelegatingCallback8 callback = new DelegatingCallback8(fundsCallback);
                BSRequestManager.sendRequestAsync(message.buildMessage("node57z@net.technisys.RF.81.00@PR.58@DB-MB-BI"), callback);
            }
        }
    }

    public final void showFundApplications(View view) {
        ArrayList<FundApplication> fundApplicationList = new ArrayList<>();
        // Any exception while reading, such as a missing WF.fundApplications entry or one that is
        // not an array, is printed and swallowed. Items added before the failure stay, so the list
        // may be partial or empty.
        try {
            JsonArray fundApplications = (JsonArray) JsonUtils.resolve("WF.fundApplications", ConfigManager3.getInstance().context);
            for (int i = 0; i < fundApplications.size(); i++) {
                fundApplicationList.add(new FundApplication(fundApplications.getJsonObject(i).getJsonObject("fundApplication")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Collections.sort(fundApplicationList, FundApplicationsFragment::compareByAgreementDate);
        view.findViewById(R.id.empty_container).setVisibility(View.GONE);
        // An empty result shows the noFundApplications view and hides both the list and the filter
        // button.
        if (fundApplicationList.isEmpty()) {
            CommonHelpers.setVisibilityPair(view, R.id.recyclerView, View.GONE, R.id.noFundApplications, View.VISIBLE);
            view.findViewById(R.id.fab_fund_holders).setVisibility(View.GONE);
            return;
        }
        view.findViewById(R.id.fab_fund_holders).setVisibility(View.VISIBLE);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        FundApplicationsAdapter fundApplicationsAdapter = new FundApplicationsAdapter(fundApplicationList, this.mListener);
        // Without an attached activity the divider is skipped, but the list is still shown.
        if (getActivity() != null) {
            int space = getActivity().getResources().getDimensionPixelSize(R.dimen.space_2x);
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), space, space));
        }
        recyclerView.setAdapter(fundApplicationsAdapter);
        recyclerView.setVisibility(View.VISIBLE);
        view.findViewById(R.id.noFundApplications).setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host lacks the listener interface, so mListener is set while
        // attached; onDetach clears it.
        if (context instanceof OnGoToRequestFilterInteractionListener) {
            this.mListener = (OnGoToRequestFilterInteractionListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnGoToRequestFilterInteractionListener");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mMutualFund stays null.
        if (getArguments() != null) {
            this.mMutualFund = (MutualFund) getArguments().getParcelable(MUTUAL_FUND);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Required for onPrepareOptionsMenu to be called; there the product catalog item, if
        // present, is hidden.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_fund_applications, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mListener = null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem dynamicProductCatalog = menu.findItem(R.id.menu_product_catalog);
        if (dynamicProductCatalog != null) {
            dynamicProductCatalog.setVisible(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * onGoToRequestFilter is called from the filter button with mMutualFund; the whole listener is
     * also passed to FundApplicationsAdapter.
     */
    public interface OnGoToRequestFilterInteractionListener {
        void onFundApplicationSelected(FundApplication fundApplication);

        void onGoToRequestFilter(MutualFund mutualFund);
    }
}
