/*
 * Shows card accounts in a RecyclerView, each row with alias, number, balance and a popup menu of
 * card actions. The card list, the listener and the role list are static fields, so every adapter
 * instance shares them, and each new adapter replaces the listener and roles. onBindViewHolder
 * decides per card which views appear and which click handlers are attached. The handlers are
 * static methods on the holder that read the holder's stored position to find its card and pass it
 * to the listener. Edit and delete menu entries are removed unless the roles allow them.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VirtualCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept static so the holder's static click handlers can reach it; every handler checks it for
     * null before calling it.
     */
    @Nullable
    public static DocumentCaptureListener mListener;
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Shared by all adapter instances, and the click handlers index into it by holder position.
     */
    @NotNull
    public static List<CardAccount> listVirtualCardSaeta = new ArrayList<>();
    @NotNull
    public static List<? extends Role> mRolesSaeta = new ArrayList<>();

    /**
     * Assigning the static fields here replaces the listener and roles seen by every existing
     * adapter and holder.
     */
    public VirtualCardAdapter(@NotNull DocumentCaptureListener listener, @NotNull List<? extends Role> rolesSaeta) {
        super();
        mListener = listener;
        mRolesSaeta = rolesSaeta;
    }

    public final void setItems(@NotNull List<CardAccount> list) {

        // An empty list is ignored and the previous cards stay on screen. A non-empty list
        // replaces the contents and refreshes every row.
        if (!list.isEmpty()) {
            listVirtualCardSaeta.clear();
            listVirtualCardSaeta.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {

        return listVirtualCardSaeta.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
        VirtualCardViewHolder holder = (VirtualCardViewHolder) holder_;
        CardAccount card = listVirtualCardSaeta.get(position);
        // The position is stored on each bind because holders are recycled, and the menu handlers
        // use it to pick the card from the shared list.
        holder.mPosition = position;

        ((TextView) holder.itemView.findViewById(R.id.text_name_card)).setText(card.alias);
        ((TextView) holder.itemView.findViewById(R.id.text_number_card)).setText(card.cardNumber);
        // Own cards show the balance and the own button. Other cards hide the balance, its label
        // and the own button, and get a menu without the own-card rules.
        if (card.ownCard) {
            holder.txtBalance.setVisibility(View.VISIBLE);
            if (card.associatedToDevice) {
                holder.labelBalance.setVisibility(View.VISIBLE);
                // The click listener is cleared because a recycled holder may still carry the
                // associate-card click from an earlier row.
                holder.txtBalance.setOnClickListener(null);
                Double balance = card.balance;
                if (balance != null) {
                    holder.txtBalance.setText(holder.itemView.getContext()
                            .getString(R.string.current_balance_virtual_card, FormatUtils.Companion.formatAmount(balance.doubleValue())));
                } else {
                    // An associated card with no balance value hides the balance text but keeps
                    // its label visible.
                    holder.txtBalance.setVisibility(View.GONE);
                }
            } else {
                holder.labelBalance.setVisibility(View.GONE);
                TextView txtBalance = holder.txtBalance;
                // A card not yet associated shows a prompt in the balance slot, and tapping it
                // calls onBalanceClick, which triggers the listener's onStart.
                txtBalance.setText(txtBalance.getContext().getString(R.string.associate_card));
                holder.txtBalance.setOnClickListener(VirtualCardViewHolder::onBalanceClick);
            }
            holder.imageButtonOwn.setVisibility(View.VISIBLE);
            holder.imageButtonMenu.setOnClickListener(it -> VirtualCardViewHolder.handleOwnMenuClick(holder, it));
            holder.imageButtonOwn.setOnClickListener(VirtualCardViewHolder::onOwnButtonClick);
        } else {
            holder.txtBalance.setVisibility(View.GONE);
            holder.labelBalance.setVisibility(View.GONE);
            holder.imageButtonOwn.setVisibility(View.GONE);
            holder.imageButtonMenu.setOnClickListener(it -> VirtualCardViewHolder.handleNotOwnMenuClick(holder, it));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated against the parent without being attached to it, and then its layout
        // params are set to match the parent in both directions.
        View view = CommonHelpers.inflateValidatedLayout(parent, "parent", R.layout.virtual_card_item_layout, parent, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        return new VirtualCardViewHolder(view);
    }

    /**
     * Holds no members, and its private constructor leaves the static Companion field as its only
     * instance.
     */
    public static final class Companion {
        private Companion() {}
    }

    public static final class VirtualCardViewHolder extends RecyclerView.ViewHolder {

        public int mPosition;
        @NotNull
        public final View view;
        @NotNull
        public final ImageView imageButtonOwn;
        @NotNull
        public final ImageView imageButtonMenu;
        @NotNull
        public final TextView txtBalance;
        @NotNull
        public final TextView labelBalance;

        public VirtualCardViewHolder(@NotNull View view) {
            super(view);
            this.view = view;
            // The four child views are looked up once per holder and reused on every bind.
            imageButtonOwn = (ImageView) itemView.findViewById(R.id.imageButtonOwn);
            imageButtonMenu = (ImageView) itemView.findViewById(R.id.imageButtonMore);
            txtBalance = (TextView) itemView.findViewById(R.id.text_balance);
            labelBalance = (TextView) itemView.findViewById(R.id.label_balance);
        }

        // Click handlers are wrapped with the click tracking enter/exit calls.
        public static void handleNotOwnMenuClick(VirtualCardViewHolder holder, View view) {
            ClickTracker.onClickEnter(view);
            try {
                onNotOwnMenuClick(holder, view);
                ClickTracker.onExit(ClickTracker.State.Clicked);
            } catch (Throwable e) {
                // onExit runs on both the normal and the exception path before the error is
                // rethrown, so each onClickEnter is paired with an exit.
                ClickTracker.onExit(ClickTracker.State.Clicked);
                throw e;
            }
        }

        public static void onBalanceClick(View view) {
            ClickTracker.onClickEnter(view);
            try {
                DocumentCaptureListener listener = mListener;
                if (listener != null) {
                    // Reached only from the associate prompt on a card not associated to the
                    // device.
                    listener.onStart();
                }
                ClickTracker.onExit(ClickTracker.State.Clicked);
            } catch (Throwable e) {
                ClickTracker.onExit(ClickTracker.State.Clicked);
                throw e;
            }
        }

        public static void handleOwnMenuClick(VirtualCardViewHolder holder, View view) {
            ClickTracker.onClickEnter(view);
            try {
                onOwnMenuClick(holder, view);
                ClickTracker.onExit(ClickTracker.State.Clicked);
            } catch (Throwable e) {
                ClickTracker.onExit(ClickTracker.State.Clicked);
                throw e;
            }
        }

        public static void onOwnButtonClick(View view) {
            ClickTracker.onClickEnter(view);
            try {
                DocumentCaptureListener listener = mListener;
                if (listener != null) {
                    // Reached from the own button, which only own cards show.
                    listener.onFinish();
                }
                ClickTracker.onExit(ClickTracker.State.Clicked);
            } catch (Throwable e) {
                ClickTracker.onExit(ClickTracker.State.Clicked);
                throw e;
            }
        }

        public static final void onNotOwnMenuClick(VirtualCardViewHolder holder, View view) {
            PopupMenu popup = new PopupMenu(holder.view.getContext(), view);
            popup.inflate(R.menu.menu_actions_card);
            // Edit requires the MODIFICACION role and delete requires ELIMINACION; a missing role
            // removes that entry.
            if (!mRolesSaeta.contains(Role.MODIFICACION)) {
                popup.getMenu().removeItem(R.id.action_edit_card);
            }
            if (!mRolesSaeta.contains(Role.ELIMINACION)) {
                popup.getMenu().removeItem(R.id.action_delete_card);
            }

            // With no allowed entries the menu is never shown, so a user holding neither role sees
            // nothing happen on tap.
            if (popup.getMenu().size() > 0) {
                popup.setOnMenuItemClickListener(item -> onNotOwnMenuItemClick(holder, item));
                popup.show();
            }
        }

        /**
         * Edit calls onFrame and delete calls onResult, each with the card at the stored position;
         * other ids do nothing. Returning false leaves the click unconsumed.
         */
        public static final boolean onNotOwnMenuItemClick(VirtualCardViewHolder holder, MenuItem item) {
            int itemId = item.getItemId();
            if (itemId != R.id.action_edit_card) {
                if (itemId == R.id.action_delete_card) {
                    DocumentCaptureListener listener = mListener;
                    if (listener != null) {
                        listener.onResult(listVirtualCardSaeta.get(holder.mPosition));
                    }
                }
            } else {
                DocumentCaptureListener listener = mListener;
                if (listener != null) {
                    listener.onFrame(listVirtualCardSaeta.get(holder.mPosition));
                }
            }
            return false;
        }

        public static final void onOwnMenuClick(VirtualCardViewHolder holder, View view) {
            PopupMenu popup = new PopupMenu(holder.view.getContext(), view);
            popup.inflate(R.menu.menu_actions_card);
            // Delete is always removed for own cards, so edit is the only entry that can remain,
            // and only with MODIFICACION.
            popup.getMenu().removeItem(R.id.action_delete_card);
            if (!mRolesSaeta.contains(Role.MODIFICACION)) {
                popup.getMenu().removeItem(R.id.action_edit_card);
            }

            if (popup.getMenu().size() > 0) {
                popup.setOnMenuItemClickListener(item -> onOwnMenuItemClick(holder, item));
                popup.show();
            }
        }

        /**
         * Only the edit entry is handled, because delete never appears in the own-card menu.
         */
        public static final boolean onOwnMenuItemClick(VirtualCardViewHolder holder, MenuItem item) {
            if (item.getItemId() == R.id.action_edit_card) {
                DocumentCaptureListener listener = mListener;
                if (listener != null) {
                    listener.onFrame(listVirtualCardSaeta.get(holder.mPosition));
                }
            }
            return false;
        }
    }
}
