/*
 * Success screen that shows a message taken from its arguments and offers three buttons, each
 * forwarding its click to the host context, which must implement the listener interface. The
 * listener is captured in onAttach and cleared in onDetach; onCreate reads the message,
 * onCreateView binds it into the ok_result layout, and onViewCreated wires the three buttons,
 * wrapping each callback in click tracking.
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

import ar.bramevan.custom.widget.CustomFontButton;

/**
 * Muestra un mensaje de exito con tres botones de accion.
 */

public class SuccessFragment extends Fragment {

    /**
     * Bundle key for the message text that onCreate reads.
     */
    public static String MESSAGE = "mensaje";

    public String mMessage;
    public SuccessFragmentInteractionListener mListener;

    // Interface que permite a la clase contenedora ejecutar ciertas acciones desde este Fragment
    public interface SuccessFragmentInteractionListener {
        void onPrimaryAction();
        void onSecondaryAction();
        void onTertiaryAction();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attachment throw at once, so the
        // mistake shows up when the fragment is attached rather than on the first click.
        if(context instanceof SuccessFragmentInteractionListener) {
            mListener = (SuccessFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement SuccessFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, or without this key, mMessage stays null and the layout is bound
            // with a null message.
            mMessage = getArguments().getString(MESSAGE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OkResultBinding binding = DataBindingUtil.inflate(inflater, R.layout.ok_result, container, false);
        binding.setMessage(mMessage);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        CustomFontButton firstBtn = view.findViewById(R.id.btnSuccessPage1st);
        // The finally block records the exit of the tracked click even when the listener throws,
        // so every enter call gets a matching exit call.
        firstBtn.setOnClickListener(v -> {
            InteractionTracker.onClickEnter(v);
            try {
                mListener.onPrimaryAction();
            } finally {
                InteractionTracker.onEventExit(InteractionTracker.EventType.Clicked);
            }
        });
        CustomFontButton secondBtn = view.findViewById(R.id.btnSuccessPage2nd);
        secondBtn.setOnClickListener(v -> {
            InteractionTracker.onClickEnter(v);
            try {
                mListener.onSecondaryAction();
            } finally {
                InteractionTracker.onEventExit(InteractionTracker.EventType.Clicked);
            }
        });
        CustomFontButton thirdBtn = view.findViewById(R.id.btnSuccessPage3rd);
        thirdBtn.setOnClickListener(v -> {
            InteractionTracker.onClickEnter(v);
            try {
                mListener.onTertiaryAction();
            } finally {
                InteractionTracker.onEventExit(InteractionTracker.EventType.Clicked);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference drops the link to the host once the fragment is detached.
        mListener = null;
    }
}
