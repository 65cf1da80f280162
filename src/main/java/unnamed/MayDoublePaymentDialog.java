/*
 * Shows a full-screen warning about a possible duplicate payment for an amount passed in the
 * arguments. Cancel finishes the whole host activity, and accept only dismisses the dialog. A back
 * press is caught by both the dialog and the activity dispatcher; it navigates up and then
 * dismisses the dialog half a second later.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.FragmentKt;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MayDoublePaymentDialog extends DialogFragment {

    /**
     * Key read in onCreate; without it the text shows "-".
     */
    @NotNull
    public static final String ARG_AMOUNT = "arg_amount";
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @NotNull
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    /**
     * Stays "-" until onCreate, which also falls back to "-" when the argument is absent.
     */
    @NotNull
    public String amountDup = "-";

    /**
     * Registered with the view lifecycle owner in onCreateView, so it is removed when the view is
     * destroyed.
     */
    @NotNull
    public final OnBackPressedCallback onBackpressCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            dismissAfterNavigation(MayDoublePaymentDialog.this);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        String amount;
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle == null) {
            amount = null;
        } else {
            amount = bundle.getString("arg_amount");
        }
        amount = amount != null ? amount : "-";
        this.amountDup = amount;
        // Style 2 is DialogFragment.STYLE_NO_FRAME; it must be set before the dialog is created.
        this.setStyle(2, this.getTheme());
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(this.requireActivity(), this.getTheme()) {
            @Override
            public void onBackPressed() {
                dismissAfterNavigation(MayDoublePaymentDialog.this);
            }
        };
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before content is added.
        dialog.requestWindowFeature(1);
        
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.fragment_may_double, container, false);

        this.requireActivity().getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), this.onBackpressCallback);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_withe);
        if (this.requireActivity() instanceof ViewNavigator) {
            ((ViewNavigator)this.requireActivity()).configureToolbar(toolbar, true);
        }

        TextView firstLine = view.findViewById(R.id.firstLine);

        // Removes every ",00". Example: "1.500,00" becomes "1.500".
        String amount = StringsKt.replace(amountDup, ",00", "", false);
        firstLine.setText(getString(R.string.first_line_dup_pay, amount));

        ((CustomFontButton)view.findViewById(R.id.cmdCancelar)).setOnClickListener(v -> {

            MayDoublePaymentDialog.onCancelClick(this, v);

        });

        ((CustomFontButton)view.findViewById(R.id.cmdAceptar)).setOnClickListener(v -> {

            MayDoublePaymentDialog.onAcceptClick(this, v);

        });

        return view;

    }

    /**
     * Ends the host activity, not just the dialog. onClickExit runs in finally, so tracking is
     * closed even if requireActivity throws.
     */
    public static void onCancelClick(MayDoublePaymentDialog this$0, View view) {
        ClickTracker.onClickEnter(view);
        try {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.requireActivity().finish();
        } finally {
            ClickTracker2.onClickExit(ClickTracker2.ClickEvent.Clicked);
        }
    }

    /**
     * Leaves the activity running and only closes the dialog, which may be null.
     */
    public static void onAcceptClick(MayDoublePaymentDialog this$0, View view) {
        ClickTracker.onClickEnter(view);
        try {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Dialog dialog = this$0.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        } finally {
            ClickTracker2.onClickExit(ClickTracker2.ClickEvent.Clicked);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_findViewCache.clear();
    }

    /**
     * Navigates up first, then dismisses the dialog 500 ms later on the main thread. The posted
     * task keeps a reference to the fragment until it runs.
     */
    public static final void dismissAfterNavigation(MayDoublePaymentDialog this$0) {
        FragmentKt.findNavController(this$0).navigateUp();
        (new Handler(Looper.getMainLooper())).postDelayed(() -> {

            MayDoublePaymentDialog.dismissDialog(this$0);

        }, 500L);
    }

    public static final void dismissDialog(final MayDoublePaymentDialog this$0) {

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // The dialog may already be gone when the delayed call runs, so null is skipped.
        Dialog dialog = this$0.getDialog();

        if (dialog != null) {

            dialog.dismiss();

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.getDialog() != null) {
            Dialog dialog = this.getDialog();

            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // -1 is MATCH_PARENT for width and height, so the dialog fills the screen once
                    // its window exists.
                    window.setLayout(-1, -1);
                }
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
}
