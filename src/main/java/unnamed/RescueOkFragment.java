/*
 * Shows the fragment_rescue_ok_msg screen, fills its info text with the configured application
 * number and wires three buttons that report the chosen option to the host. The host must
 * implement RescueOkListener; onAttach stores it and onDetach clears it, so clicks reach it only
 * while the fragment is attached.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomFontTextView;

import org.jetbrains.annotations.NotNull;

public class RescueOkFragment extends Fragment {
    public RescueOkListener mListener;

    public RescueOkFragment() {
    }

    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so that onPrepareOptionsMenu is called for this fragment.
        this.setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_rescue_ok_msg, container, false);
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, before any button can call a missing listener.
        if (!(context instanceof RescueOkFragment.RescueOkListener)) {
            throw new RuntimeException(context + " must implement OnRescueOKFragmentInteractionListener");
        } else {
            this.mListener = (RescueOkFragment.RescueOkListener)context;
        }
    }

    public void onDetach() {
        super.onDetach();
        // After this, the click handlers have no listener to call.
        this.mListener = null;
    }

    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_email);
        // findItem returns null when the menu has no such item, so the check avoids a crash.
        if (item != null) {
            item.setVisible(false);
        }

    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        CustomFontTextView rescueInfoMsg = (CustomFontTextView)view.findViewById(R.id.txt_rescue_info_msg);
        // The config value is cast straight to String, so it must be stored as text under
        // WF.applicationNumber.
        String twoDigitCode = (String) JsonUtils.getValue("WF.applicationNumber", ConfigManager3.getInstance().context);
        Button mBtnFirstOption = (Button)view.findViewById(R.id.successfulQuoteFirstButton);
        // Each lambda passes this fragment to a static handler that adds click tracking around the
        // listener call.
        mBtnFirstOption.setOnClickListener(v -> onFirstOptionClicked(this, v));
        Button mBtnSecondOption = (Button)view.findViewById(R.id.successfulQuoteSecondButton);
        mBtnSecondOption.setOnClickListener(v -> onSecondOptionClicked(this, v));
        Button mBtnThirdOption = (Button)view.findViewById(R.id.successfulQuoteThirdButton);
        mBtnThirdOption.setOnClickListener(v -> onThirdOptionClicked(this, v));
        String rescueMsg;
        // The configured value fills the format argument of the resource string.
        rescueMsg = this.getString(R.string.application_rescue_receipt_info, twoDigitCode);
        rescueInfoMsg.setText(rescueMsg);
    }
    // each click is wrapped by the click tracking enter/exit calls
    public static void onFirstOptionClicked(RescueOkFragment fragment, View view){
        ClickTracker.onClickEnter(view);
        try{
            fragment.mListener.onFirstOptionSelected();
        }finally {
            // Placed in finally so the exit call pairs with the enter call even if the listener
            // throws.
            InteractionTracker.onExit(InteractionTracker.EventType.Clicked);
        }
    }
    public static void onSecondOptionClicked(RescueOkFragment fragment, View view){
        ClickTracker.onClickEnter(view);
        try{
            fragment.mListener.onSecondOptionSelected();
        }finally {
            InteractionTracker.onExit(InteractionTracker.EventType.Clicked);
        }
    }

    public static void onThirdOptionClicked(RescueOkFragment fragment, View view){
        ClickTracker.onClickEnter(view);
        try{
            fragment.mListener.onThirdOptionSelected();
        }finally {
            InteractionTracker.onExit(InteractionTracker.EventType.Clicked);
        }
    }
    /**
     * Implemented by the host context; each method matches one of the three buttons, in order.
     */
    public interface RescueOkListener {
        public void onFirstOptionSelected();
        public void onSecondOptionSelected();
        public void onThirdOptionSelected();
    }
}
