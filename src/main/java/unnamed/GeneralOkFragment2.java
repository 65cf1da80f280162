/*
 * Shows a confirmation screen whose two buttons forward clicks to the host context, which must
 * implement the nested listener interface. onAttach stores the host as the listener and onDetach
 * clears it, so clicks reach the host only while the fragment is attached. The view also makes an
 * offer disclaimer visible when a configuration lookup for the execution state resolves to "F".
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ar.bramevan.custom.widget.CustomFontButton;

public class GeneralOkFragment2 extends ViewItemFragment {
    /**
     * This field is assigned in onAttach and set to null in onDetach, so it is non-null only while
     * the fragment is attached.
     */
    public OnGeneralOkFragmentInteractionListener mListener;

    public interface OnGeneralOkFragmentInteractionListener {
        void onAcceptClicked();

        void onContinueClicked();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails at attach time. The RuntimeException
        // message names the context.
        if (context instanceof OnGeneralOkFragmentInteractionListener) {
            this.mListener = (OnGeneralOkFragmentInteractionListener) context;
            return;
        }
        throw new RuntimeException(CommonHelpers.appendContextAndString(context, new StringBuilder(), " must implement OnGeneralOkFragmentInteractionListener"));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131559048, viewGroup, false);
        setViewItem("Solicitud_Prestamo_4");
        ((CustomFontButton) inflate.findViewById(R.id.continuarButton)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                DynatraceInstrumentation.onViewClicked(view);
                try {
                    // The continue button maps to onContinueClicked. The click is tracked in
                    // finally even if the listener throws.
                    GeneralOkFragment2.this.mListener.onContinueClicked();
                } finally {
                    ClickTracker.track(ClickTracker.ClickEvent.Clicked);
                }
            }
        });
        // The default is false. If the lookup or the cast throws, the stack trace is printed and
        // the disclaimer is not made visible.
        boolean isFinished = false;
        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            // Calling equals on the constant means a null result counts as not finished, with no
            // NullPointerException.
            isFinished = "F".equals((String) config.resolve(config.lookup("wf.executionState", "RF-06-16")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isFinished) {
            inflate.findViewById(R.id.offerDisclaimer).setVisibility(View.VISIBLE);
        }
        ((CustomFontButton) inflate.findViewById(R.id.altaButton)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                DynatraceInstrumentation.onViewClicked(view);
                try {
                    // The alta button maps to onAcceptClicked and is tracked the same way as the
                    // continue button.
                    GeneralOkFragment2.this.mListener.onAcceptClicked();
                } finally {
                    ClickTracker.track(ClickTracker.ClickEvent.Clicked);
                }
            }
        });
        return inflate;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops the fragment from holding the host after detach.
        this.mListener = null;
    }
}
