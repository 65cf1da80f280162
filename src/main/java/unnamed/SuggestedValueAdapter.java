/*
 * Binds a list of SuggestedValue items to rows showing term, amount and rate, with the amount
 * prefixed by a type string given at construction; there is a single row type.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.fixedTerm.model.SuggestedValue;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;

public class SuggestedValueAdapter extends RecyclerView.Adapter {

  public final List<SuggestedValue> mValues;
  public final String mType;

  public SuggestedValueAdapter(List<SuggestedValue> items, String typeMessage) {
    this.mValues = items;
    this.mType = typeMessage;
  }

  @NonNull
  public SuggestedValueViewHolder createViewHolder(@NonNull ViewGroup viewGroup) {
    return new SuggestedValueViewHolder(CommonHelpers.inflateLayout(viewGroup, R.layout.item_suggested_value, viewGroup, false));
  }

  @Override
  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    // Every row uses item_suggested_value, so viewType is ignored.
    return createViewHolder(viewGroup);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    SuggestedValueViewHolder suggestedValueViewHolder = (SuggestedValueViewHolder) holder;
    SuggestedValue suggestedValue = this.mValues.get(position);
    // The holder keeps the bound item so row code can reach it later.
    suggestedValueViewHolder.suggestedValue = suggestedValue;
    suggestedValueViewHolder.termText.setText(suggestedValue.term);
    // The amount is stored as text and parsed to a double before formatting, so a null or
    // non-numeric amount throws during binding. Example: mType "$" and amount "1500" give "$"
    // followed by formatAmount(1500.0).
    suggestedValueViewHolder.amountText
        .setText(this.mType + MoneyFormat.formatAmount(Double.parseDouble(suggestedValue.amount)));
    Context context = suggestedValueViewHolder.itemView.getContext();
    // rateValue is parsed the same way and placed into the text_cae_cost template.
    suggestedValueViewHolder.rateText
        .setText(context.getString(R.string.text_cae_cost,
            MoneyFormat.formatAmount(Double.parseDouble(suggestedValue.rateValue))));

  }

  @Override
  public int getItemCount() {
    return this.mValues.size();
  }

  public class SuggestedValueViewHolder extends RecyclerView.ViewHolder {

    public final View itemView;
    public SuggestedValue suggestedValue;
    public final CustomFontTextView termText;
    public final CustomFontTextView amountText;
    public final CustomFontTextView rateText;

    /**
     * Looks up the three text views once per row so binding does no findViewById calls.
     */
    public SuggestedValueViewHolder(View view) {
      super(view);
      this.itemView = view;
      this.termText = (CustomFontTextView) view.findViewById(R.id.text_item_term);
      this.amountText = (CustomFontTextView) itemView.findViewById(R.id.text_item_amount);
      this.rateText = (CustomFontTextView) itemView.findViewById(R.id.text_rate);
    }
  }
}
