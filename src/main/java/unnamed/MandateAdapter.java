/*
 * Binds ExtractionMandate items to rows of the receivers row layout, showing the beneficiary's
 * names and the mandate amount. The adapter keeps the caller's list itself rather than a copy, so
 * changes to that list appear only after the adapter is notified.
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
import ar.bramevan.communication.services.common.entities.ExtractionMandate;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;

/**
 * Rows of the extraction mandates list, on the same row layout as the receivers: the beneficiary's
 * name and the mandate amount. Tapping a row opens its detail; the row button opens the mandate's
 * actions.
 */
public class MandateAdapter extends RecyclerView.Adapter<MandateAdapter.MandateViewHolder> {

    public final ArrayList<ExtractionMandate> mValues;
    public final MandateListFragment.OnMandateInteractionListener mListener;

    public MandateAdapter(ArrayList<ExtractionMandate> items, MandateListFragment.OnMandateInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public MandateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = CommonHelpers.inflateLayout(parent, R.layout.linkedaccountlist_item, parent, false);
        return new MandateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MandateViewHolder holder, int position) {
        final ExtractionMandate mandate = mValues.get(position);
        final Context context = holder.rowView.getContext();
        // Names default to empty, so a mandate without a beneficiary falls into the "-" case
        // below.
        String name = "";
        String lastName1 = "";
        Beneficiary beneficiary = mandate.beneficiary;
        if (beneficiary != null) {
            name = beneficiary.firstName1;
            lastName1 = beneficiary.lastName1;
        }
        // Only when both names are empty does the row show common_name with "-". If either name is
        // present, the receiver name format gets the last name first and the first name second.
        boolean isEmptyNameAndLastname = TextUtils.isEmpty(lastName1) && TextUtils.isEmpty(name);
        holder.nameText.setText(
            isEmptyNameAndLastname ? context.getString(R.string.common_name, "-") : context.getString(R.string.registrationbeneficiary_receiver_name, lastName1, name));
        // An empty or null amount shows "-"; any other text amount goes through
        // MoneyFormat.formatStringAmount.
        holder.amountText.setText(TextUtils.isEmpty(mandate.amount) ? "-" : MoneyFormat.formatStringAmount(mandate.amount));
        // Listeners are set on every bind because holders are recycled. Each lambda captures this
        // row's mandate, so a reused holder never reports the previous item. A row tap hands the
        // mandate to onMandateRemoved.
        holder.rowView.setOnClickListener(v -> mListener.onMandateRemoved(mandate));
        // The button is passed along with the mandate to onMandateClicked.
        holder.moreButton.setOnClickListener(v -> mListener.onMandateClicked(mandate, holder.moreButton));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class MandateViewHolder extends RecyclerView.ViewHolder {
        public final View rowView;
        public final CustomFontTextView nameText;
        public final CustomFontTextView amountText;
        public final ImageButton moreButton;

        public MandateViewHolder(View view) {
            super(view);
            // Keeps the whole row for the row tap listener. The other lookups use the receivers
            // layout's ids, so receivers_id shows the amount and receiver_ctaButton is the actions
            // button.
            rowView = view;
            nameText = view.findViewById(R.id.receiver_name);
            amountText = view.findViewById(R.id.receivers_id);
            moreButton = view.findViewById(R.id.receiver_ctaButton);
        }
    }
}
