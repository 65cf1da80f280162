/*
 * Shows a payment success screen with a message, an optional SUBE logo, and optional "go to
 * services payment" and ticket buttons, plus a close button. Its settings come from the arguments
 * bundle: when the host is ScanBarcodeActivity they are read through GeneralPmcOkFragmentArgs, and
 * otherwise through the keys that newInstance writes. The host activity must implement
 * OkFragmentListener, and each button forwards to that listener inside the click-tracking
 * enter/exit pair. The listener is set in onAttach and cleared in onDetach, so the buttons only
 * work while the fragment is attached.
 */
package ar.bramevan.custom.pmc;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.pmc.barcode.ScanBarcodeActivity;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

import unnamed.ClickTracker;
import unnamed.DynatraceInstrumentation;
import unnamed.GeneralPmcOkFragmentArgs;

public class GeneralPMCOkFragment extends Fragment {

    /**
     * These keys tie newInstance to the non-ScanBarcodeActivity branch of onCreate, so a renamed
     * key must change in both places.
     */
    public static final String OK_MESSAGE = "okMsg";
    public static final String SHOW_TICKET_BTN = "showTicketBtn";
    public static final String IS_SUBE = "isSube";
    public static final String SHOW_GOTO_PS = "showGotoPS";

    /**
     * Holds the host activity from onAttach to onDetach; it is null outside that window.
     */
    public OkFragmentListener mListener;

    public String mOkMessage;
    public boolean mShowTicketBtn;
    public boolean mIsSube;
    public boolean mShowGotoPS;


    public GeneralPMCOkFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param okMessage  The message to show in this fragment.
     * @param showTicket Indicates if the ticket button appears or not.
     * @param isSube     Indicates if the SUBE logo appears or not.
     * @param showGotoPS Indicates if the goto ps button appears or not.
     * @return A new instance of fragment GeneralPMCOkFragment.
     */
    public static GeneralPMCOkFragment newInstance(String okMessage, boolean showTicket, boolean isSube, boolean showGotoPS) {
        // The values go into the arguments bundle rather than into fields, so they are read again
        // in onCreate when the fragment is recreated.
        GeneralPMCOkFragment fragment = new GeneralPMCOkFragment();

        Bundle args = new Bundle();
        args.putString(OK_MESSAGE, okMessage);
        args.putBoolean(SHOW_TICKET_BTN, showTicket);
        args.putBoolean(IS_SUBE, isSube);
        args.putBoolean(SHOW_GOTO_PS, showGotoPS);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_general_pmc_ok, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement the listener fails right away when attached, instead of
        // failing later on a button press.
        if (context instanceof OkFragmentListener) {
            mListener = (OkFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnGeneralPMCOkFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, all flags stay false and the message stays null, which hides the
        // logo, the ticket button and the go-to-payment button.
        if (getArguments() != null) {

            // A ScanBarcodeActivity host passes its arguments in the generated navigation-args
            // form, so they are read through GeneralPmcOkFragmentArgs instead of the local keys.
            if (requireActivity() instanceof ScanBarcodeActivity) {
                GeneralPmcOkFragmentArgs args = GeneralPmcOkFragmentArgs.fromBundle(getArguments());

                mOkMessage = args.getOkMsg();
                mShowTicketBtn = args.isShowTicketsBtn();
                mIsSube = args.isSube();
                mShowGotoPS = args.isShowGoToServicesPayment();
            } else {
                mOkMessage = getArguments().getString(OK_MESSAGE);
                mShowTicketBtn = getArguments().getBoolean(SHOW_TICKET_BTN);
                mIsSube = getArguments().getBoolean(IS_SUBE);
                mShowGotoPS = getArguments().getBoolean(SHOW_GOTO_PS);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if(mIsSube){
            view.findViewById(R.id.sube_logo).setVisibility(View.VISIBLE);
        }
        else {
            view.findViewById(R.id.sube_logo).setVisibility(View.GONE);
        }

        CustomFontTextView message = view.findViewById(R.id.pmcOkTextView);
        message.setText(mOkMessage);

        Button goToPs = view.findViewById(R.id.toServicesPayment);
        // The go-to-payment button gets its click listener even when hidden; a hidden button
        // receives no clicks, so only the visibility matters.
        if (!mShowGotoPS)
            goToPs.setVisibility(View.GONE);

        goToPs.setOnClickListener(GeneralPMCOkFragment.this::onGotoPsClicked);

        Button ticket = view.findViewById(R.id.ticket);
        // The ticket button is wired only when it is shown.
        if (mShowTicketBtn) {
            ticket.setOnClickListener(GeneralPMCOkFragment.this::onTicketClicked);
        } else {
            ticket.setVisibility(View.GONE);
        }

        Button ok = view.findViewById(R.id.close);
        ok.setOnClickListener(GeneralPMCOkFragment.this::onOkClicked);
    }

    public void onGotoPsClicked(View view) {
        ClickTracker.onClickEnter(view);
        try {
            mListener.onGotoPs();
        } finally {
            DynatraceInstrumentation.onExit(DynatraceInstrumentation.EventType.Clicked);
        }
    }

    public void onTicketClicked(View view) {
        ClickTracker.onClickEnter(view);
        try {
            mListener.onTicketRequested();
        } finally {
            DynatraceInstrumentation.onExit(DynatraceInstrumentation.EventType.Clicked);
        }
    }

    public void onOkClicked(View view) {
        ClickTracker.onClickEnter(view);
        try {
            mListener.onDismissed();
        } finally {
            DynatraceInstrumentation.onExit(DynatraceInstrumentation.EventType.Clicked);
        }
    }

    /**
     * Contract for the host: onDismissed for the close button, onTicketRequested for the ticket
     * button, and onGotoPs for the go-to-payment button.
     */
    public interface OkFragmentListener {
        void onDismissed();
        void onTicketRequested();
        void onGotoPs();
    }
}
