/*
 * Shows accounts as selectable cards, each with a masked account number and a formatted balance,
 * and tracks which card is selected. setAccounts rebuilds the list and picks a default, and
 * selectPosition moves the selection; both rebind the whole list. Each holder keeps the position
 * it was last bound to, so a tap reports that index to the listener without changing the selection
 * itself.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.common.AccountsModel;

import java.util.ArrayList;
import java.util.List;

public class AccountSelectAdapter extends RecyclerView.Adapter {

    /**
     * Receives the bound position of a tapped card.
     */
    public final IntListener listener;
    public List<SelectableAccountItem> accounts;
    /**
     * Index of the selected entry, or -1 when none is, as after setAccounts with an empty list.
     */
    public int selectedPosition;

    /**
     * When false, the card background is left as inflated and only the radio button shows the
     * selection.
     */
    public boolean useCustomBackground = true;
    /**
     * Controls both the favourite shortcut and the fallback to the first entry in setAccounts.
     */
    public boolean autoSelectAccount = true;


    public AccountSelectAdapter(IntListener listener) {
        this.listener = listener;
        accounts = new ArrayList<>();
    }

    public class AccountViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reset on every bind, so after a rebind it matches the holder's current row.
         */
        public int index;
        public CardView cardView;
        public TextView accountNumberView;
        public TextView balanceView;
        public RadioButton offerSelectButton;

        public AccountViewHolder(@NonNull View itemView) {
            super(itemView);

            itemView.setOnClickListener(v    -> {
                getAdapter().listener.onValue(index);
            });

            offerSelectButton = itemView.findViewById(R.id.offer_select);
            // The button is display-only, so taps fall through to the card's click listener.
            offerSelectButton.setClickable(false);
            offerSelectButton.setFocusable(false);

            cardView = itemView.findViewById(R.id.cardView);
            accountNumberView = itemView.findViewById(R.id.accountNumber);
            balanceView = itemView.findViewById(R.id.balance);
        }

        private AccountSelectAdapter getAdapter() {
            return AccountSelectAdapter.this;
        }

    }

    @NonNull
    public AccountViewHolder createViewHolder(@NonNull ViewGroup parent) {
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.select_account_item, parent, false);
        return new AccountViewHolder(view);
    }

    public void setAccounts(List<AccountsModel> accounts, AccountsModel selected){
        // Clearing the list and resetting the index first keeps entries and selection from a
        // previous call from surviving.
        this.accounts.clear();
        selectedPosition = -1;

        for (AccountsModel item: accounts){
            boolean isDefaultAccount;

            // Example: with autoSelectAccount on and a favourite passed in, the first account in
            // the list is marked and selected is nulled, so no later account can match by
            // bukNumber.
            if (autoSelectAccount && selected != null && selected.favourite != null && selected.favourite){
                // a favourite selection goes to the current account; later accounts are not selected
                isDefaultAccount = true;
                selected = null;
            } else {
                // Otherwise every account whose bukNumber equals the selected one's is marked, and
                // selectedPosition keeps the last match.
                isDefaultAccount = selected != null && item.bukNumber.equals(selected.bukNumber);
            }

            if (isDefaultAccount){
                // The size before the add is the index this item receives.
                selectedPosition = this.accounts.size();
            }
            this.accounts.add(new SelectableAccountItem(item, isDefaultAccount));
        }

        // With an empty list, selectPosition(0) marks nothing and selectedPosition stays -1.
        if (selectedPosition == -1 && autoSelectAccount){
            // no default account. Switch to first available
            selectPosition(0);
        }
        else {
            notifyDataSetChanged();
        }
    }

    /**
     * Clears every other entry's flag; an out-of-range position clears all flags and leaves
     * selectedPosition unchanged.
     */
    public void selectPosition(int position){
        for(int i=0; i < accounts.size(); i++){
            accounts.get(i).selected = i == position;
            if (i == position) {
                selectedPosition = position;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AccountViewHolder cardVH = (AccountViewHolder) holder;
        SelectableAccountItem selectable = accounts.get(position);
        cardVH.index = position;

        Context context = cardVH.cardView.getContext();

        // A lone account needs no choice, so its radio button is hidden.
        if (accounts.size() > 1) {
            cardVH.offerSelectButton.setVisibility(View.VISIBLE);
            cardVH.offerSelectButton.setChecked(selectable.selected);
        } else {
            cardVH.offerSelectButton.setVisibility( View.GONE);
        }

        if (useCustomBackground){
            cardVH.cardView.setBackgroundResource(selectable.selected?
                    R.drawable.bg_cardview_selected : R.drawable.bg_cardview);
        }

        AccountsModel item = selectable.accountItem;

        // An empty balance is shown as zero: "" becomes 0.0 before currency formatting.
        String balanceValue = TextUtils.isEmpty(item.balance)? "0.0": item.balance;
        cardVH.balanceView.setText(context.getString(R.string.balance_label_alt,
                Utils.formatCurrency(Double.parseDouble(balanceValue))));

        // An empty account number falls back to "0" before masking.
        String accountNumberValue = TextUtils.isEmpty(item.accountNumber)? "0": item.accountNumber;
        cardVH.accountNumberView.setText(context.getString(R.string.account_label,
                item.productType,
                item.currency,
                MoneyFormatter.Companion.maskAccountNumber(accountNumberValue)));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }
}
