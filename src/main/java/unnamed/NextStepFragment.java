/*
 * Fragment that inflates the successful-scan layout, binds it and wires its next button. A tap on
 * that button replaces the content of the fc_camera container with a new CaptureFaceFragment. Each
 * click is passed to an instrumentation hook first and is closed in ClickTracker afterwards. The
 * companion object holds nothing.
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

public final class NextStepFragment extends Fragment {
    @NotNull
    public static final Companion Companion = new Companion(null);
    public ConfirmationBinding2 binding;
    @NotNull
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * The fragment must be attached to an activity. With no activity the fragment manager is null
     * and checkNotNull throws. The finally block still ends the click event, even when the
     * transaction throws.
     */
    public static void onNextClicked(NextStepFragment nextStepFragment, View it) {
        DynatraceInstrumentation.onViewClicked(it);
        try {
            Intrinsics.checkNotNullParameter(nextStepFragment, "this$0");
            CaptureFaceFragment captureFaceFragment = new CaptureFaceFragment();
            FragmentActivity activity = nextStepFragment.getActivity();
            FragmentManager supportFragmentManager = activity == null ? null : activity.getSupportFragmentManager();
            Intrinsics.checkNotNull(supportFragmentManager);
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(beginTransaction, "activity?.supportFragmen…ager!!.beginTransaction()");
            // Replaces whatever fragment currently sits in fc_camera. commit only schedules the
            // transaction; it does not run it immediately.
            beginTransaction.replace(R.id.fc_camera, captureFaceFragment);
            beginTransaction.commit();
        } finally {
            ClickTracker.finishEvent(ClickTracker.ClickEvent.Clicked);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_document_sdk_successful_scan, viewGroup, false);
        ConfirmationBinding2 bind = ConfirmationBinding2.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        this.binding = bind;
        // A new view and binding are made on each call, so the click listener is set again every
        // time the view is created.
        if (bind != null) {
            bind.btnNext.setOnClickListener(view -> onNextClicked(this, view));
            return inflate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any views cached for the destroyed hierarchy, so none of them outlive it.
        this._$_findViewCache.clear();
    }
}
