/*
 * Collects a username and hands it to the hosting activity. onAttach requires the context to
 * implement FragmentListener and keeps it until onDetach. onCreateView wires the submit and cancel
 * buttons to static handlers. Submit validates input_user and, if it is filled, passes its text to
 * onUsernameSubmitted; cancel calls onCancel directly.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomTextInputLayout;

/**
 * A simple {@link Fragment} subclass.
 */
public class UsernameInputFragment extends Fragment {

    /**
     * Set in onAttach and reset to null in onDetach; the click handlers call it without a null
     * check.
     */
    public FragmentListener mListener;
    public CustomTextInputLayout inputUser;

    // Click handlers wrapped in click tracking calls.
    public static void onSubmitClicked(UsernameInputFragment fragment, View view) {
        // The exit action runs on both the normal and the throwing path, so each enter is matched
        // by one exit, and the throwable is rethrown unchanged.
        DynatraceInstrumentation.onClickEnter(view);
        try {
            fragment.validateAndSubmit();
            DynatraceInstrumentation.exitAction(DynatraceInstrumentation.ActionType.Clicked);
            return;
        } catch (Throwable e) {
            DynatraceInstrumentation.exitAction(DynatraceInstrumentation.ActionType.Clicked);
            throw e;
        }
    }

    public static void onCancelClicked(UsernameInputFragment fragment, View view) {
        DynatraceInstrumentation.onClickEnter(view);
        try {
            fragment.mListener.onCancel();
            DynatraceInstrumentation.exitAction(DynatraceInstrumentation.ActionType.Clicked);
            return;
        } catch (Throwable e) {
            DynatraceInstrumentation.exitAction(DynatraceInstrumentation.ActionType.Clicked);
            throw e;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that lacks FragmentListener fails at attach time with a RuntimeException naming
        // the context, rather than later on a click.
        if (context instanceof FragmentListener) {
            mListener = (FragmentListener) context;
        } else {
            throw new RuntimeException(CommonHelpers.appendContextAndString(context, new StringBuilder(), " must implement OnFragmentInteractionListener"));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_username_input, container, false);
        CustomFontButton submit = (CustomFontButton) view.findViewById(R.id.submit_button);
        CustomFontButton cancel = (CustomFontButton) view.findViewById(R.id.cancel_button);
        inputUser = (CustomTextInputLayout) view.findViewById(R.id.input_user);
        submit.setOnClickListener(v -> onSubmitClicked(this, v));
        cancel.setOnClickListener(v -> onCancelClicked(this, v));
        return view;
    }

    private void validateAndSubmit() {
        boolean isValid = true;

        // An empty field gets the username_required error and nothing is submitted; if the layout
        // has no EditText, neither the error nor a submit happens.
        if (inputUser.getEditText() != null && CommonHelpers.isEditTextEmpty(inputUser)) {
            inputUser.setError(getString(R.string.username_required));
            isValid = false;
        }

        if (isValid && inputUser.getEditText() != null) {
            // The field's raw text is passed as is; it is not trimmed here.
            mListener.onUsernameSubmitted(inputUser.getEditText().getText().toString());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host so the fragment keeps no reference to it after detach.
        mListener = null;
    }

    /**
     * Contract the host activity must implement; onAttach enforces it.
     */
    public interface FragmentListener {
        void onUsernameSubmitted(String uid);

        void onCancel();
    }
}
