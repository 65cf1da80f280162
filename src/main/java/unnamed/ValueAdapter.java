/*
 * Shows a list of strings in a RecyclerView, one card_value_row row per string, with the text put
 * in the row's cardValueRowText view. The row count is the list size. The list is kept by
 * reference, so changes to it need a notify call before they appear.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;

public class ValueAdapter extends RecyclerView.Adapter {

    public CardItem mCreditCard;
    public final List<String> mValues;

    public ValueAdapter(List<String> list) {
        this.mValues = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createViewHolder(parent);
    }

    public ItemHolder createViewHolder(ViewGroup parent) {
        return new ItemHolder(CommonHelpers.inflateLayout(parent, R.layout.card_value_row, parent, false));
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public final CustomFontTextView label;

        public ItemHolder(View view) {
            super(view);
            // The text view is looked up once per holder, so binding a row needs no search.
            this.label = view.findViewById(R.id.cardValueRowText);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ItemHolder) viewHolder).label.setText(mValues.get(i));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }
}
