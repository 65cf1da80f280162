package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.common.AccountBook;

import java.util.List;

/**
 * Rows of the account book: the account's name (nick name, else its number) over its number. A
 * tap hands the account and the tapped row to the listener, which anchors its options menu there.
 */
public class AccountsAdapter2 extends RecyclerView.Adapter<AccountsAdapter2.ViewHolder> {
    public final List<AccountBook> items;
    public final AccountsFragment2.OnAccountsFragmentInteractionListener listener;

    public AccountsAdapter2(List<AccountBook> items, AccountsFragment2.OnAccountsFragmentInteractionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AccountBook book = items.get(position);
        holder.name.setText(book.toString());
        holder.number.setText(book.account != null ? book.account.bukNumber : "");
        holder.itemView.setOnClickListener(v -> {
            // The listener is cleared when the fragment detaches.
            if (listener != null) {
                listener.onAccountSelected(book, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView number;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            number = view.findViewById(android.R.id.text2);
        }
    }
}
