/*
 * Shows the transfer confirmation screen with accept, decline and help buttons whose clicks go to
 * the host activity. When the workflow state says the transfer was revoked, it switches to a
 * cancelled message instead. The host is bound as listener in onAttach and cleared in onDetach,
 * and each click handler wraps the listener call between click instrumentation entry and action
 * tracking exit. It also hides the share menu item while shown.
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
import androidx.fragment.app.Fragment;

/**
 * Activities containing this fragment MUST implement the
 * {@link OnTransferConfirmationFragmentInteractionListener} interface.
 */
public class TransferConfirmationFragment2 extends Fragment {

	/**
	 * Set in onAttach and cleared in onDetach; the click handlers call it without a null check, so
	 * they rely on clicks arriving only while the fragment is attached.
	 */
	public OnTransferConfirmationFragmentInteractionListener mListener;

	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public TransferConfirmationFragment2() {
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof OnTransferConfirmationFragmentInteractionListener) {
			mListener = (OnTransferConfirmationFragmentInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnTransferConfirmationFragmentInteractionListener");
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Needed so the framework calls onPrepareOptionsMenu, which hides the share item.
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.fragment_transfer_confirmation_list, container, false);
		//	Query the state of the transaction
		boolean transferRevoked = false;
		try {
			ConfigManager3 configManager = ConfigManager3.getInstance();
			String state = configManager.getScopedKey("wf.executionState", "RF-02-09");
			// Any value other than "L", including a missing one, counts as revoked; if the lookup
			// throws, the flag stays false and the normal confirmation is shown.
			transferRevoked = !"L".equals(configManager.getValue(state));
		} catch (Exception e) {
			e.printStackTrace();
		}
		Button btnAccept = view.findViewById(R.id.btn_accept);
		btnAccept.setOnClickListener(this::handleAcceptClick);
		// Revoked: hide the accept button and the done text, and show both cancelled texts;
		// decline and help stay wired either way.
		if (transferRevoked) {
			btnAccept.setVisibility(View.GONE);
			view.findViewById(R.id.tv_transaction_done).setVisibility(View.GONE);
			View tv = view.findViewById(R.id.tv_transaction_cancelled);
			tv.setVisibility(View.VISIBLE);
			tv = view.findViewById(R.id.tv_transaction_cancelled_realicen);
			tv.setVisibility(View.VISIBLE);
		}

		Button btnDecline = view.findViewById(R.id.btn_decline);
		btnDecline.setOnClickListener(this::handleDeclineClick);

		Button btnHelp = view.findViewById(R.id.btn_help);
		btnHelp.setOnClickListener(this::handleHelpClick);

		return view;
	}

	private void handleAcceptClick(View view) {
		ClickInstrumentation.onClickEnter(view);
		// The finally block records the action exit even when the listener throws, so each enter
		// stays paired with an exit.
		try {
			mListener.onAccept();
		} finally {
			ActionTracker.onActionExit(ActionTracker.ActionType.Clicked);
		}
	}

	private void handleDeclineClick(View view) {
		ClickInstrumentation.onClickEnter(view);
		try {
			mListener.onDecline();
		} finally {
			ActionTracker.onActionExit(ActionTracker.ActionType.Clicked);
		}
	}

	private void handleHelpClick(View view) {
		ClickInstrumentation.onClickEnter(view);
		try {
			mListener.onHelp();
		} finally {
			ActionTracker.onActionExit(ActionTracker.ActionType.Clicked);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	//Disable share option in this fragment
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		MenuItem item = menu.findItem(R.id.action_share);
		// The menu may not contain the share item, so a missing one is skipped.
		if(item != null)
			item.setVisible(false);
	}

	/**
	 * This interface must be implemented by activities that contain this
	 * fragment to receive the confirmation actions.
	 */
	public interface OnTransferConfirmationFragmentInteractionListener {
		void onAccept();
		void onDecline();
		void onHelp();
	}
}
