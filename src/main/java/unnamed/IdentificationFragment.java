/*
 * Fragment that shows a step screen with a next button. On click it replaces a fixed container's
 * content with a DocumentScanFragment carrying the same identification string. The string arrives
 * in the arguments built by Companion.newInstance and is read in onCreate. It must be set before
 * the button is pressed, because showNextScreen throws when it is missing. onCreateView inflates
 * and binds the layout and wires the button, and each click goes through onNextClick, which wraps
 * showNextScreen in tracking calls.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IdentificationFragment extends Fragment {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView; null before the view exists.
     */
    public NextButtonBinding2 binding;
    /**
     * Unset until onCreate finds arguments.
     */
    public String identification;
    @NotNull
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    /**
     * Must equal the key newInstance writes, "identification", or onCreate finds nothing.
     */
    @NotNull
    public final String identificationkey = "identification";

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /** The fragment for this identification, passed in the arguments under "identification". */
        @NotNull
        public static IdentificationFragment newInstance(@NotNull String identification) {
            IdentificationFragment fragment = new IdentificationFragment();
            Bundle arguments = new Bundle();
            arguments.putString("identification", identification);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If arguments exist but hold no string under the key, checkNotNull throws here. If
            // there are no arguments at all, the field just stays unset.
            String string = arguments.getString(this.identificationkey);
            Intrinsics.checkNotNull(string);
            this.identification = string;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_document_sdk_scan_step_information, viewGroup, false);
        NextButtonBinding2 bind = NextButtonBinding2.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        this.binding = bind;
        if (bind == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The lambda captures this fragment and routes every click through onNextClick.
        bind.btnNext.setOnClickListener(view -> onNextClick(this, view));
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached view lookups so they do not outlive the destroyed view.
        _$_findViewCache.clear();
    }

    // Runs the click handler between the click tracker's start and end notifications
    public static void onNextClick(IdentificationFragment fragment, View view) {
        // onClickEnter runs before the handler, and ClickTracker.notifyEvent runs after it whether
        // it returns or throws. Any exception is rethrown unchanged.
        InteractionTracker.onClickEnter(view);
        try {
            showNextScreen(fragment);
            ClickTracker.notifyEvent(ClickTracker.ClickEvent.Clicked);
            return;
        } catch (Throwable e) {
            ClickTracker.notifyEvent(ClickTracker.ClickEvent.Clicked);
            throw e;
        }
    }

    public static final void showNextScreen(IdentificationFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DocumentScanFragment.Companion companion = DocumentScanFragment.Companion;
        String identificationValue = fragment.identification;
        FragmentManager manager = null;
        // A click before onCreate has set identification throws an uninitialized-property
        // exception naming the field.
        if (identificationValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("identification");
            throw null;
        }
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(identificationValue, "identification");
        DocumentScanFragment documentScanFragment = new DocumentScanFragment();
        Bundle bundle = new Bundle();
        // Stores the value under the key field that DocumentScanFragment exposes, not a literal
        // string.
        bundle.putString(documentScanFragment.identificationkey, identificationValue);
        documentScanFragment.setArguments(bundle);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            manager = activity.getSupportFragmentManager();
        }
        // If the fragment is detached, getActivity returns null and this check throws before any
        // transaction starts.
        Intrinsics.checkNotNull(manager);
        FragmentTransaction beginTransaction = manager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "activity?.supportFragmen\u2026ager!!.beginTransaction()");
        // replace removes whatever occupies the container. commit schedules the change
        // asynchronously, and no back-stack entry is added.
        beginTransaction.replace(2131363123, documentScanFragment);
        beginTransaction.commit();
    }
}
