/*
 * Shows a confirmation screen whose texts depend on whether the flow came from the OTP path, and
 * reports the OK tap to the host activity through AdhesionListener. The host must implement that
 * interface, which onAttach checks. It must also supply both arguments, because onCreateView
 * unboxes isFromOtpModo and dereferences adhesionProperties. Each time the view is created, the
 * fragment sets QualtricsFeedback properties and shows the intercept named by
 * adhesionProperties.interceptId.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.feedback.data.AdhesionProperties;

import java.util.Objects;

public class AdhesionFragment extends Fragment {

    /**
     * Argument keys; the caller stores a boolean and a parcelable AdhesionProperties under them.
     */
    public static final String IS_FROM_OTP_MODO = "isFromOtpModo";
    public static final String QUALTRICS_PROPERTIES = "qualtrics_properties";

    public AdhesionListener mListener;
    /**
     * A Boolean rather than a boolean, so it stays null when no arguments were given and unboxing
     * it in onCreateView then throws.
     */
    public Boolean isFromOtpModo;
    public AdhesionProperties adhesionProperties;

    public interface AdhesionListener {
        void onAdhesionOk();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Failing fast here keeps the click handler from running with no listener.
        if (context instanceof AdhesionListener) {
            mListener = (AdhesionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnAdhesionOkFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // getBoolean returns false when the key is absent but arguments exist.
            isFromOtpModo = getArguments().getBoolean(IS_FROM_OTP_MODO);
            adhesionProperties = getArguments()
                    .getParcelable(QUALTRICS_PROPERTIES);
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_adhesion, container, false);
        Button btnOk = root.findViewById(R.id.adhesion_enter_button);
        TextView title = root.findViewById(R.id.adhesion_title);
        TextView subtitle = root.findViewById(R.id.adhesion_subtitle);
        ImageView otpImage = root.findViewById(R.id.adhesion_otp_image);
        TextView message = root.findViewById(R.id.adhesion_message);

        btnOk.setOnClickListener(view -> {
            ClickInstrumentation.onClickEnter(view);
            try {
                // The finally block ends the tracked click action even if the listener throws;
                // mListener is null once the fragment is detached.
                mListener.onAdhesionOk();
            } finally {
                ActionTracker.leaveAction(ActionTracker.ActionType.Clicked);
            }
        });

        // True shows the OTP image and the subtitle. False hides both and uses the strings ending
        // in "_otp", leaving the subtitle text unset.
        if (isFromOtpModo) {
            title.setText(R.string.adhesion_title);
            message.setText(R.string.adhesion_message);
            subtitle.setText(R.string.adhesion_subtitle);
            otpImage.setVisibility(View.VISIBLE);
            subtitle.setVisibility(View.VISIBLE);

        } else {
            title.setText(R.string.adhesion_title_otp);
            message.setText(R.string.adhesion_message_otp);
            otpImage.setVisibility(View.GONE);
            subtitle.setVisibility(View.GONE);
        }

        QualtricsFeedback.setProperties(adhesionProperties.buildProperties(requireActivity()));
        // requireNonNull makes a missing interceptId fail here with a NullPointerException before
        // the intercept is shown.
        QualtricsFeedback.showIntercept(Objects.requireNonNull(adhesionProperties.interceptId), requireActivity());

        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity it has left.
        mListener = null;
    }
}
