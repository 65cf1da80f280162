/*
 * Shows a mutual fund's movements in a list sorted newest first. The fund arrives as a parcelable
 * argument from newInstance and is read in onCreate. The host activity must implement
 * OnGoToMovementsFilterInteractionListener, which is passed to the adapter and used by the
 * floating menu's open-fund action. When the WF.isMovementFiltered flag is set, loadContent
 * renders the movements stored under WF.fundMovs. Otherwise it sends a history request for a
 * three-month window, with FundMovementsCallback as its callback.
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

public class MutualFundMovementsFragment extends ContentStateFragment {
    public static final String MUTUAL_FUND = "funds";
    public MutualFund mMutualFund;

    /**
     * Set in onAttach and cleared in onDetach, so it is null while the fragment is detached.
     */
    public OnGoToMovementsFilterInteractionListener mListener;

    public interface OnGoToMovementsFilterInteractionListener {
        void onMovementSelected(FundMovement fundMoventent);
        void openMutualFund(MutualFund mutualFund);
    }

    public MutualFundMovementsFragment() {}

    /**
     * Puts the fund in the arguments bundle, which the fragment keeps across recreation; onCreate
     * reads it back into mMutualFund.
     */
    public static MutualFundMovementsFragment newInstance(MutualFund mutualFund) {
        MutualFundMovementsFragment fragment = new MutualFundMovementsFragment();
        Bundle args = new Bundle();
        args.putParcelable(MutualFundMovementsFragment.MUTUAL_FUND, mutualFund);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadContent() {
        // Returns early without a view, because every later step looks up widgets in it.
        if (getView() == null) {
            return;
        }
        FloatingActionMenu addActionButton = requireView().findViewById(R.id.fabOptions);
        addActionButton.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynatraceInstrumentation.onViewClicked(v);
                try {
                    // Hands the fund from the arguments to the host activity.
                    mListener.openMutualFund(mMutualFund);
                } finally {
                    ClickTracker.track(ClickTracker.EventType.Clicked);
                }
            }
        });
        // The flag and the stored movement list are both read by key from the same ConfigManager3
        // context.
        Boolean isFiltered = (Boolean)JsonUtils.getValue("WF.isMovementFiltered", ConfigManager3.getInstance().context);
        if (isFiltered) {
            showMovements(getView());
        } else {
            // The window is bounded by DateUtils.addMonths(-3) and addMonths(0), three months
            // apart.
            Date initialDay = DateUtils.addMonths(-3);
            Date finalDay = DateUtils.addMonths(0);

            String initialDate = DateUtils.formatDisplayDate(initialDay);
            String finalDate = DateUtils.formatDisplayDate(finalDay);

            // Se convierte el String a un objeto {@link Date} para después volverlo a convertir a String con formato de fecha del servicio
            initialDate = DateUtils.formatServiceDate(DateUtils.parseDisplayDate(initialDate));
            finalDate = DateUtils.formatServiceDate(DateUtils.parseDisplayDate(finalDate));

            // The fund's operationId is sent as the account number. A FundMovementsCallback
            // wrapping a FragmentCallback on this fragment receives the reply.
            String accountNumber = mMutualFund.operationId;
            BSRequestManager.sendRequestAsync(new MassiveSelectFundMovHistRequest("", accountNumber, initialDate, finalDate).buildMessage("node57z@net.technisys.RF.81.00@PR.58@DB-MB-BI"), new FundMovementsCallback(new FragmentCallback(this)));
        }
    }

    public final void showMovements(View view) {
        ArrayList<FundMovement> fundMovements = new ArrayList<FundMovement>();
        try {
            // Any exception, a missing array included, stops parsing; movements added before it
            // are kept and shown.
            JsonArray fundMovs = (JsonArray)JsonUtils.getValue("WF.fundMovs", ConfigManager3.getInstance().context);
            for (int i = 0; i < fundMovs.length(); i++) {
                // The inner fundMov object is fetched with optJsonObject, and FundMovement is
                // built from whatever that returns.
                JsonObject fundMovement = fundMovs.getJsonObject(i).optJsonObject("fundMov");
                fundMovements.add(new FundMovement(fundMovement));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Ordena la lista de movimientos por fecha
        Collections.sort(fundMovements, (o1, o2) -> {
            // date2.compareTo(date1) reverses natural order, so the newest comes first. Unparsable
            // dates sort last: a null first date returns 1, a null second date returns -1, and two
            // nulls compare equal.
            Date date1 = DateUtils.parseServiceDate(o1.businessDate);
            Date date2 = DateUtils.parseServiceDate(o2.businessDate);
            if (date1 == null || date2 == null) {
                return date1 == null ? (date2 == null ? 0 : 1) : -1;
            }
            return date2.compareTo(date1);
        });

        // The loading placeholder is hidden in both branches.
        View lyLoading = view.findViewById(R.id.ly_loading);
        lyLoading.setVisibility(View.GONE);

        if (!fundMovements.isEmpty()) {
            View addActionButton = view.findViewById(R.id.fabOptions);
            addActionButton.setVisibility(View.VISIBLE);

            // The adapter receives the listener set in onAttach.
            RecyclerView recyclerView = view.findViewById(R.id.rv_accounts_list);
            RecyclerView.LayoutManager recyclerLayoutManager = new LinearLayoutManager(view.getContext());
            recyclerView.setLayoutManager(recyclerLayoutManager);
            TransactionAdapter2 fundMovementsAdapter = new TransactionAdapter2(fundMovements, mListener);
            // The divider spacing needs the activity's resources, so it is skipped when the
            // fragment has no activity.
            if (getActivity() != null) {
                int verticalSpacing = getActivity().getResources().getDimensionPixelSize(R.dimen.recycler_view_divider_spacing);
                RecyclerView.ItemDecoration itemDecorator = new DividerItemDecoration(getActivity(), verticalSpacing, verticalSpacing);
                recyclerView.addItemDecoration(itemDecorator);
            }
            recyclerView.setAdapter(fundMovementsAdapter);
            recyclerView.setVisibility(View.VISIBLE);

            View empty = view.findViewById(R.id.empty_list_view);
            empty.setVisibility(View.GONE);
        } else {
            // When the list is empty, it is hidden, the empty view is shown and the open-fund
            // button is hidden.
            CommonHelpers.setVisibilityPair(view, R.id.rv_accounts_list, View.GONE, R.id.empty_list_view, View.VISIBLE);
            View addActionButton = view.findViewById(R.id.fabOptions);
            addActionButton.setVisibility(View.GONE);
        }

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that lacks the interface fails at once with a RuntimeException
        // naming the context.
        if (context instanceof OnGoToMovementsFilterInteractionListener) {
            mListener = (OnGoToMovementsFilterInteractionListener)context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnGoToMovementsFilterInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mMutualFund stays null, yet loadContent's request branch reads its
        // operationId.
        if (getArguments() != null) {
            mMutualFund = getArguments().getParcelable(MUTUAL_FUND);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so that onPrepareOptionsMenu runs and hides menu_config.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_fund_movements, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        final MenuItem item = menu.findItem(R.id.menu_config);
        if (item != null) item.setVisible(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
