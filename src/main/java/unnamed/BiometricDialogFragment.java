/*
 * Shows a dialog with a button and an optional checkbox. The button reports the key
 * "security_biometric" to the hosting context through TextResultListener.onTextError. The checkbox
 * marks the "biometric" entry in MessageDismissal when checked and resets it when unchecked.
 * onAttach must run before any click, since it captures the host as the listener and throws if the
 * host does not implement it. onDetach drops the listener again.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontButton;

public class BiometricDialogFragment extends DialogFragment {

	/**
	 * Elapsed-realtime milliseconds of the last accepted checkbox toggle. The starting value of 0
	 * lets the first toggle through.
	 */
	public long mLastCheckTime = 0;
	public TextResultListener mListener;

	/**
	 * Static click handler wired in onCreateView. The finally block closes the ClickTracker entry
	 * even if the listener throws.
	 */
	public static void onConfigClicked(BiometricDialogFragment fragment, View view) {
		ClickTracker.enterClick(view);
		try {
			fragment.mListener.onTextError("security_biometric");
		} finally {
			ClickTracker.exit(ClickTracker.ClickEvent.Clicked);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof TextResultListener) {
			mListener = (TextResultListener) context;
		} else {
			throw new RuntimeException(CommonHelpers.concat(context, new StringBuilder(),
					" must implement OnGenericCarouselInteractionListener"));
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {

		View popupView = inflater.inflate(2131558620, container,false);
		final CustomFontButton btnConfig = popupView.findViewById(R.id.btnCambiar);
		LinearLayout layoutCustomBiometric = popupView.findViewById(R.id.layoutCustomBiometric);
		CheckBox checkBoxBiometric = popupView.findViewById(R.id.checkBiometric);

		btnConfig.setOnClickListener(view -> onConfigClicked(this, view));

		// When any of the three preference flags is set, the biometric layout is pushed down by a
		// top margin of 178. setMargins takes pixels.
		if(BanelcoSessionHelper.isPreferenceFlagQ() || BanelcoSessionHelper.isPreferenceFlagR() || BanelcoSessionHelper.isPreferenceFlagP()){
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutCustomBiometric.getLayoutParams();
			layoutParams.setMargins(0,178,0,0);
			layoutCustomBiometric.setLayoutParams(layoutParams);
		}

		// The layout may lack the checkbox. In that case no toggle handling is wired.
		if(checkBoxBiometric != null) {
			checkBoxBiometric.setOnCheckedChangeListener((buttonView, isChecked) -> {
				// ignora cambios repetidos en menos de un segundo
				if (SystemClock.elapsedRealtime() - mLastCheckTime < 1000) {
					buttonView.setChecked(!isChecked);
					return;
				}
				// Only accepted toggles are stamped, and the stamp is taken before the dismissal
				// state changes.
				mLastCheckTime = SystemClock.elapsedRealtime();
				if (isChecked) {
					MessageDismissal.markDismissed("biometric");
				}
				if (!isChecked){
					MessageDismissal.resetDismissed("biometric");
				}
			});
		}
		return popupView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}
}
