/*
 * Fragment that shows a list of funds and two buttons, and sends a screen execution statistic each
 * time its view is created. It passes user choices to the host activity through
 * OnFragmentInteractionListener. onAttach stores the host in mListener and onDetach clears it, so
 * the listener can only be used between those calls. onCreateView inflates the layout and binds
 * btnOurFounds through ButterKnife, and onViewCreated relies on that binding when it wires the
 * clicks. The fund list adapter gets the same listener, and the balance request reports to a
 * FundsCallback that holds this fragment.
 */
package ar.bramevan.custom.fci;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomFontButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.jetbrains.annotations.NotNull;

import unnamed.FundsCallback;
import unnamed.StatisticEntity;
import unnamed.FundsAdapter;
import unnamed.CommonHelpers;
import unnamed.ExecutingOperatorBody;
import unnamed.MutualFundBalanceRequest;
import unnamed.DividerItemDecoration;
import unnamed.ProgressDialogManager;
import unnamed.DelegatingStepCallback;
import unnamed.EmptyCallback2;
import unnamed.InsertStatisticRequest;

import unnamed.BanelcoSessionHelper;
import unnamed.DynatraceInstrumentation;
import unnamed.ClickTracker;

public class OwnFundsFragment extends Fragment {
    
    /**
     * Set to the host activity in onAttach; it is null before attach and again after onDetach.
     */
    public OnFragmentInteractionListener mListener;
    @BindView(2131362595)
    public CustomFontButton btnOurFounds;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Fails at attach time, so a host without the interface never reaches the click
            // handlers that call mListener.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(2131559035, container, false);
        // Must run before onViewCreated, which uses the btnOurFounds field filled in here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The host must be a MacroAppCompatActivity or the cast throws ClassCastException; its
        // screen title labels the statistic request.
        MacroAppCompatActivity macroAppCompatActivity = (MacroAppCompatActivity) getActivity();
        // Insert the execution statistic for this screen
        ExecutingOperatorBody operatorBody = new ExecutingOperatorBody(BanelcoSessionHelper.getUserId());
        EmptyCallback2 statisticCallback = new EmptyCallback2();
        StatisticEntity statistic = new StatisticEntity();
        // Fixed codes describe this screen's execution record and are sent as they are.
        statistic.currency = CommonHelpers.currencyOf("80");
        statistic.lrtn = "17524";
        statistic.product = CommonHelpers.productOf("18");
        statistic.statusExecution = "EJ";
        statistic.error = "N";
        // Sent on every view creation, including when the view is recreated; this fragment makes
        // no use of the result.
        new InsertStatisticRequest(operatorBody, statistic).execute(macroAppCompatActivity.getScreenTitle(),
                new DelegatingStepCallback(statisticCallback));
        RecyclerView recyclerView = view.findViewById(2131365106);
        // The adapter starts with null data and also receives the activity and mListener.
        FundsAdapter fundsAdapter = new FundsAdapter(null, getActivity(), mListener);
        recyclerView.setAdapter(fundsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The same pixel size is passed for both spacing arguments of the divider.
        int space = getResources().getDimensionPixelSize(2131165341);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), space, space);


        recyclerView.addItemDecoration(dividerItemDecoration);

        btnOurFounds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pairs with ClickTracker.onExit in the finally block, so tracking is closed even
                // if setting up the request throws.
                DynatraceInstrumentation.onClickEnter(v);
                try {
                    // The progress dialog is shown before the balance request, and the response
                    // goes to a FundsCallback built with this fragment.
                    ProgressDialogManager.getInstance().showDialog(getActivity());
                    final MutualFundBalanceRequest request = new MutualFundBalanceRequest(BanelcoSessionHelper.getUserId());
                    String functionalityScreen = ((MacroAppCompatActivity) requireActivity()).getScreenTitle();
                    request.execute(functionalityScreen, new FundsCallback(OwnFundsFragment.this));
                } finally {
                    ClickTracker.onExit(ClickTracker.EventType.Clicked);
                }
            }
        });

        // Looked up with the same id that ButterKnife bound to btnOurFounds.
        Button btnOwnFunds = view.findViewById(2131362595);
        btnOwnFunds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynatraceInstrumentation.onClickEnter(view);
                try {
                    // Delegates to the host; mListener is null once the fragment is detached.
                    mListener.onOwnFundsRequested();
                } finally {
                    ClickTracker.onExit(ClickTracker.EventType.Clicked);
                }
            }
        });

    }

    /**
     * Callbacks the host activity must provide, one for a selected fund and one for an own-funds
     * request.
     */
    public interface OnFragmentInteractionListener {
        void onFundsSelected(String mutualFundSel);

        void onOwnFundsRequested();
    }

}
