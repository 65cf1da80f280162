/*
 * Binds one linked bank account row. inflate creates the row's views from the layout and hands the
 * root to bind. bind looks up the account number and bank texts, the more button and the image,
 * and keeps them with the root card in an immutable holder. A missing child view stops binding
 * with an exception that names that view's id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ar.bramevan.R;

/** View binding of layout linked_bank_account_item: one linked bank account row. */
public final class LinkedBankAccountItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView accountNumber;
    @NonNull
    public final TextView bank;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageButton imageButtonMore;
    @NonNull
    public final ImageView imageView;

    private LinkedBankAccountItemBinding(@NonNull CardView rootView, @NonNull TextView accountNumber,
            @NonNull TextView bank, @NonNull CardView cardView, @NonNull ImageButton imageButtonMore,
            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.accountNumber = accountNumber;
        this.bank = bank;
        this.cardView = cardView;
        this.imageButtonMore = imageButtonMore;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LinkedBankAccountItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated without attaching, so its layout parameters still come from the
        // parent, and it is added to the parent only when the caller asked for that.
        View root = inflater.inflate(R.layout.linked_bank_account_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkedBankAccountItemBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup being made, so when a lookup returns null it still
        // names that view; for example, a row without the bank text fails naming R.id.bank.
        int id = R.id.accountNumber;
        TextView accountNumber = rootView.findViewById(id);
        if (accountNumber != null) {
            id = R.id.bank;
            TextView bank = rootView.findViewById(id);
            if (bank != null) {
                // The root itself is the card, so it fills both rootView and cardView; a root of
                // another view type fails this cast.
                CardView cardView = (CardView) rootView;
                id = R.id.imageButtonMore;
                ImageButton imageButtonMore = rootView.findViewById(id);
                if (imageButtonMore != null) {
                    id = R.id.imageView;
                    ImageView imageView = rootView.findViewById(id);
                    if (imageView != null) {
                        return new LinkedBankAccountItemBinding((CardView) rootView, accountNumber, bank,
                                cardView, imageButtonMore, imageView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
