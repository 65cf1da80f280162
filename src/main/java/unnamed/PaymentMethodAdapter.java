/*
 * RecyclerView adapter that shows a mixed list of payment methods, choosing a card or account row
 * layout by each item's runtime type. The inflater is taken from the RecyclerView when the adapter
 * is attached and cleared when it is detached, so view holders can only be created while attached.
 * Every holder gets the same context, listener and button, and binding hands the item at that
 * position to the holder through ContainerView.setState.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PaymentMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ACCOUNT_LAYOUT = 1;
    public static final int CARD_LAYOUT = 0;
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    public final CustomFontButton mButton;
    @NotNull
    public final Context mContext;
    @Nullable
    public LayoutInflater mInflater;
    @NotNull
    public final PaymentMethodsListener listener;
    @NotNull
    public final List<PromotionalPrice> paymentMethods;

    public static final class Companion {
        private Companion() {
        }
    }

    @SuppressWarnings("unchecked")
    public PaymentMethodAdapter(@NotNull List<? extends PromotionalPrice> paymentMethods, @NotNull Context mContext, @NotNull PaymentMethodsListener listener, @NotNull CustomFontButton mButton) {
        super();
        // Casting the reference does not copy the list, so the adapter reads the caller's list
        // directly, and later changes to it show up in getItemCount and binding.
        this.paymentMethods = (List<PromotionalPrice>) paymentMethods;
        this.mContext = mContext;
        this.listener = listener;
        this.mButton = mButton;
    }

    @Override
    public int getItemCount() {
        return this.paymentMethods.size();
    }

    @Override
    public int getItemViewType(int position) {
        PromotionalPrice paymentMethod = this.paymentMethods.get(position);
        // Type test order matters: WalletCard is checked first, and items that are neither type
        // fall back to the card layout, so viewType 0 covers both cards and unknown kinds.
        if ((paymentMethod instanceof WalletCard)) {
            return CARD_LAYOUT;
        } else if ((paymentMethod instanceof AccountsModel)) {
            return ACCOUNT_LAYOUT;
        } else {
            return CARD_LAYOUT;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        // Inflating from the RecyclerView's own context keeps its theme.
        this.mInflater = LayoutInflater.from(recyclerView.getContext());
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ((ContainerView) holder).setState(this.paymentMethods.get(position));
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater;
        Context context;
        PaymentMethodsListener itemListener;
        switch (viewType) {
            case CARD_LAYOUT /*0*/:
                inflater = this.mInflater;
                // Fails fast with NullPointerException if holders are requested while the adapter
                // is detached and the inflater has been cleared.
                Objects.requireNonNull(inflater);
                context = this.mContext;
                itemListener = this.listener;
                CustomFontButton button = this.mButton;
                RecyclerView.ViewHolder holder = new PaymentMethodViewHolder(inflater, parent, context, itemListener, button);
                return holder;
            case ACCOUNT_LAYOUT /*1*/:
                inflater = this.mInflater;
                Objects.requireNonNull(inflater);
                context = this.mContext;
                itemListener = this.listener;
                button = this.mButton;
                holder = new AccountViewHolder(inflater, parent, context, itemListener, button);
                return holder;
            // Same construction as the card case, so an unexpected view type still gets a card
            // row.
            default:
                inflater = this.mInflater;
                Objects.requireNonNull(inflater);
                context = this.mContext;
                itemListener = this.listener;
                button = this.mButton;
                holder = new PaymentMethodViewHolder(inflater, parent, context, itemListener, button);
                return holder;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
        // Dropping the inflater releases the reference to the detached view's context.
        this.mInflater = null;
    }
}
