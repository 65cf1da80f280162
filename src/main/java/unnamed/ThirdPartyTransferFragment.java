/*
 * Screen where the user picks between two transfer actions, reporting the choice to the host
 * activity. onAttach requires the host to implement AccountActionListener and keeps it until
 * onDetach clears it. onCreateView inflates the layout and binds it. onViewCreated reads the
 * boolean argument under HAS_MODO_ROL: when true, btnModoSend calls onConfirm; otherwise that
 * button is dimmed, disabled and labelNew hidden. btnTransferir calls onCancel either way. Create
 * instances through Companion.newInstance so the argument is set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ThirdPartyTransferFragment extends Fragment {

    @NotNull
    public static final String HAS_MODO_ROL = "hasRolModo";

    @NotNull
    public static final Companion Companion = new Companion(null);

    @Nullable
    public AccountActionListener listenerInteraction;

    /**
     * Assigned in onCreateView; onViewCreated dereferences it, so it must run after view creation.
     */
    public TransferModoBinding binding;

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails fast with a RuntimeException at attach
        // time.
        if (context instanceof AccountActionListener) {
            listenerInteraction = (AccountActionListener) context;
        } else {
            throw new RuntimeException(context + " must implement ThirdPartyTransferModeInteraction");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // layout of the transfer mode screen
        View view = inflater.inflate(R.layout.fragment_third_party_selection, container, false);
        binding = TransferModoBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // The literal key equals HAS_MODO_ROL. Missing arguments or a missing key read as false,
        // so a fragment built without newInstance shows the disabled state.
        if (arguments != null && arguments.getBoolean("hasRolModo", false)) {
            binding.btnModoSend.setOnClickListener(clicked -> {
                // The finally block makes sure the action end is recorded even if the listener
                // throws.
                ClickInstrumentation.onClickStart(clicked);
                try {
                    AccountActionListener listener = listenerInteraction;
                    if (listener != null) {
                        listener.onConfirm();
                    }
                } finally {
                    ActionTracker.onActionEnd(ActionTracker.ActionType.Clicked);
                }
            });
        } else {
            // Dimming with setAlpha(0.5f) gives visual feedback; setEnabled(false) is what stops
            // clicks.
            binding.btnModoSend.setAlpha(0.5f);
            binding.btnModoSend.setEnabled(false);
            binding.labelNew.setVisibility(View.GONE);

        }
        binding.btnTransferir.setOnClickListener(clicked -> {
            ClickInstrumentation.onClickStart(clicked);
            try {
                AccountActionListener listener = listenerInteraction;
                if (listener != null) {
                    // This button reports onCancel, not a separate transfer callback.
                    listener.onCancel();
                }
            } finally {
                ActionTracker.onActionEnd(ActionTracker.ActionType.Clicked);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listenerInteraction = null;
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; it only distinguishes this constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * The flag tells the fragment whether the MODO send button is enabled.
         */
        @NotNull
        public final ThirdPartyTransferFragment newInstance(boolean hasRolModo) {
            ThirdPartyTransferFragment fragment = new ThirdPartyTransferFragment();
            Bundle args = new Bundle();
            // Stored under the same key that onViewCreated reads.
            args.putBoolean(HAS_MODO_ROL, hasRolModo);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
