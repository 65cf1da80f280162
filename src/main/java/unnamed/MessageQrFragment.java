/*
 * Shows a message passed in the fragment's arguments and, when the activate button is tapped,
 * posts a CancelState to an AccountViewModel. The view model is built lazily through store, extras
 * and factory providers that each resolve against requireActivity(), so it is scoped to the host
 * activity rather than to this fragment. newInstance stores the message under MESSAGE.
 * onCreateView inflates the binding, onViewCreated fills txtMessage and wires the click, and
 * onDestroyView drops the binding, so the binding is usable only between view creation and view
 * destruction.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MessageQrFragment extends ContentStateFragment {
    @NotNull
    public static final String MESSAGE = "message";
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final Lazy viewModelDelegate;

    public ActivateQrBinding binding;
    @NotNull
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public MessageQrFragment() {
        // A null producer is passed, so the extras provider always falls back to the activity's
        // default creation extras.
        Function0 extrasProducer = new RequireActivityExtrasProvider(null, this);
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(AccountViewModel.class),
                new RequireActivityStoreProvider(this),
                extrasProducer,
                new RequireActivityFactoryProvider(this)
        );
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        ActivateQrBinding inflate = ActivateQrBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater,container,false)");

        this.binding = inflate;

        ActivateQrBinding activateQrBinding = this.binding;
        if (activateQrBinding != null) {
            View root = activateQrBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");

            return root;
        } else {
            // This call throws, so the throw on the next line is never reached; the same pattern
            // guards every binding read below.
            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
        // Clearing the binding keeps the fragment from holding the destroyed view hierarchy; any
        // later binding read throws through the guards.
        this.binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // A null or empty message leaves txtMessage with its layout text; only a message of at
        // least one character is shown.
        String string = requireArguments().getString(MESSAGE);

        if (string != null) {
            boolean hasMessage = true;
            if (!(string.length() > 0)) {
                hasMessage = false;
            }

            if (hasMessage) {
                ActivateQrBinding activateQrBinding = this.binding;

                if (activateQrBinding != null) {
                    activateQrBinding.txtMessage.setText(requireArguments().getString(MESSAGE));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    throw null;
                }
            }
        }

        ActivateQrBinding currentBinding = this.binding;
        if (currentBinding != null) {
            // The lambda only forwards to the static onActivateClicked, passing this fragment and
            // the clicked view.
            currentBinding.activateQr.setOnClickListener(
                    (View.OnClickListener) v -> onActivateClicked(MessageQrFragment.this, v)
            );
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }
    }

    @Override
    public void loadContent() {
        // No implementation needed
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @JvmStatic
    @NotNull
    public static ContentStateFragment newInstance(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");

        MessageQrFragment fragment = new MessageQrFragment();
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        fragment.setArguments(args);

        return fragment;
    }

    public static void onActivateClicked(MessageQrFragment this$0, View view) {
        // enterClick comes before the try and onActionEnd sits in the finally, so the click's end
        // is reported even if posting the state throws.
        ClickInstrumentation.enterClick(view);

        try {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            ((AccountViewModel) this$0.viewModelDelegate.getValue()).currentStep.postValue(new UiState2.CancelState());
        } finally {
            ActionTracker.onActionEnd(ActionTracker.ActionType.Clicked);
        }
    }

    /**
     * Empty holder; the static members are reached through the Companion field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
