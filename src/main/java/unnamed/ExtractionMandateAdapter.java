/*
 * Shows extraction mandates in a RecyclerView, one row per entry in mValues, with the
 * beneficiary's name and identification and a button for further actions. onCreateViewHolder
 * inflates the row layout into a MandateViewHolder, and onBindViewHolder fills it from the item at
 * that position. The holder keeps the current mandate, so the click listener built from this
 * adapter and holder can reach it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.ExtractionMandateBook;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;

public class ExtractionMandateAdapter extends RecyclerView.Adapter {

  public final ArrayList<ExtractionMandateBook> mValues;
  public final ReceiversListFragment.OnReceiverBookInteractionListener mListener;

  public ExtractionMandateAdapter(ArrayList<ExtractionMandateBook> items,
      ReceiversListFragment.OnReceiverBookInteractionListener listener) {
    mValues = items;
    mListener = listener;
  }

  @Override
  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // viewType is ignored, so every row uses the same layout.
    return createViewHolder(parent);
  }

  @NonNull
  public ExtractionMandateAdapter.MandateViewHolder createViewHolder(
      @NonNull final ViewGroup parent) {
    final View view =
        CommonHelpers.inflateLayout(parent, R.layout.linkedaccountlist_item, parent, false);
    return new ExtractionMandateAdapter.MandateViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
    MandateViewHolder mandateHolder = (MandateViewHolder) holder;
    final ExtractionMandateBook item = mValues.get(position);
    // A missing beneficiary leaves these empty defaults, which trigger the dash fallbacks below.
    String name = "";
    String lastName1 = "";
    String identificationType = "";
    final Context context = mandateHolder.rowView.getContext();
    mandateHolder.mandate = item;

    Beneficiary beneficiary = item.beneficiary;
    if (beneficiary != null) {
      name = beneficiary.firstName1;
      lastName1 = beneficiary.lastName1;
      // For example, short description "DNI" and number "123" give "DNI: 123".
      identificationType = String.format("%s: %s", item.beneficiary.identificationType.shortDesc, item.beneficiary.identificationNumber);
    }
    // The dash text is used only when both names are empty; if just one is empty, the two-argument
    // string still receives both.
    boolean isEmptyNameAndLastname = TextUtils.isEmpty(lastName1) && TextUtils.isEmpty(name);
    mandateHolder.nameText.setText(
        isEmptyNameAndLastname ? context.getString(R.string.common_name, "-") : context.getString(R.string.registrationbeneficiary_receiver_name, lastName1, name));

    if (TextUtils.isEmpty(identificationType)){
      identificationType = "-";
    }
    mandateHolder.identificationText.setText(identificationType);
    // The listener is cleared first and then rebuilt from the current holder, so a recycled row
    // does not act on the mandate it showed before.
    mandateHolder.moreButton.setOnClickListener(null);
    mandateHolder.moreButton.setOnClickListener(new ItemClickListener2(this, mandateHolder));
  }

  @Override
  public int getItemCount() {
    return mValues.size();
  }

  public class MandateViewHolder extends RecyclerView.ViewHolder {
    public final View rowView;

    public final CustomFontTextView nameText;

    public final CustomFontTextView identificationText;

    public final ImageButton moreButton;
    public ExtractionMandateBook mandate;

    /**
     * The three child views are looked up once per row view, so binding does not search the view
     * tree again.
     */
    public MandateViewHolder(View view) {
      super(view);
      rowView = view;
      nameText = (CustomFontTextView) view.findViewById(R.id.receiver_name);
      identificationText = (CustomFontTextView) rowView.findViewById(R.id.receivers_id);
      moreButton = (ImageButton) rowView.findViewById(R.id.receiver_ctaButton);
    }
  }
}
