/*
 * RecyclerView adapter for the list of linked bank accounts. Each holder is built from a newly
 * inflated item binding, together with the isFullView flag and the listener. Each bind sets the
 * logo, the masked account number and the bank name, and routes card and more-button clicks to
 * static handlers on the holder, passing the row's item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ar.bramevan.custom.oAuthDebit.data.LinkedBankAccount;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LinkedBankAccountAdapter extends RecyclerView.Adapter<LinkedBankAccountViewHolder> {

    /**
     * Keeps only the binding inflated last; onBindViewHolder works with each holder's own binding
     * instead.
     */
    public LinkedBankAccountItemBinding binding;
    public boolean isFullView;
    @NotNull
    public List<LinkedBankAccount> items;
    @NotNull
    public final LinkedBankAccountListener listener;

    public LinkedBankAccountAdapter(
        boolean isFullView,
        @NotNull List<LinkedBankAccount> items,
        @NotNull LinkedBankAccountListener listener
    ) {
        this.isFullView = isFullView;
        this.items = items;
        this.listener = listener;
    }

    @NotNull
    @Override
    public LinkedBankAccountViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        binding = LinkedBankAccountItemBinding
            .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LinkedBankAccountViewHolder(binding, isFullView, listener);
    }

    @Override
    public void onBindViewHolder(@NotNull LinkedBankAccountViewHolder holder, int position) {
        LinkedBankAccount item = items.get(position);
        LinkedBankAccountItemBinding itemBinding = holder.binding;
        if (item.logo != null) {
            // Placeholder while loading, error image on failure; fit() waits until the ImageView
            // has been measured.
            Picasso.get().load(item.logo)
                .placeholder(2131232196)
                .error(2131232098)
                .fit()
                .into(itemBinding.imageView, null);
        } else {
            // Cancels any load still aimed at a recycled ImageView, so an older logo cannot arrive
            // after the fallback image is set.
            Picasso.get().cancelRequest(itemBinding.imageView);
            itemBinding.imageView.setImageResource(2131232190);
        }
        // Shows only the last digits after a fixed prefix; lastDigits 1234 is shown as
        // CA$....1234.
        itemBinding.accountNumber.setText("CA$...." + item.lastDigits);
        itemBinding.bank.setText(item.bank);
        // The listeners are set again on every bind, so a recycled view reports the item it now
        // shows.
        itemBinding.cardView.setOnClickListener(view -> LinkedBankAccountViewHolder.onItemClick(holder, item, view));
        itemBinding.imageButtonMore.setOnClickListener(view -> LinkedBankAccountViewHolder.onMenuButtonClick(holder, item, view));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
