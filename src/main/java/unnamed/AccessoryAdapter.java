/*
 * Binds a list of Accessory records to RecyclerView rows, one row per list element.
 * onCreateViewHolder delegates to createViewHolder, which inflates the row layout and wraps it in
 * an AccessoryViewHolder that looks up its five text views once. onBindViewHolder then fills those
 * views from the Accessory at the given position, using formatted string resources. The list
 * passed to the constructor is stored as given, so getItemCount and binding read whatever that
 * list holds when they run.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.insurances.model.Accessory;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;

public class AccessoryAdapter extends RecyclerView.Adapter {

    public final List<Accessory> mValues;

    public AccessoryAdapter(List<Accessory> accessories) {
        mValues = accessories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public AccessoryViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(2131559164, parent, false);
        return new AccessoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because createViewHolder is the only place holders are created here.
        final AccessoryViewHolder accessoryViewHolder = (AccessoryViewHolder) holder;
        final Accessory accessory = mValues.get(position);
        accessoryViewHolder.accessory = accessory;

        final Context context = accessoryViewHolder.itemView.getContext();

        accessoryViewHolder.descriptionView.setText(accessory.description);
        accessoryViewHolder.trademarkView.setText(context.getString(R.string.insurance_detail_accessory_trademark, accessory.trademark));
        accessoryViewHolder.quantityView.setText(context.getString(R.string.insurance_detail_accessory_quantity, accessory.quantity));

        // The amount arrives as a string, and no parsing is tried when it is null or empty; a
        // non-numeric string makes Double.parseDouble throw NumberFormatException.
        final String formattedAmount = (!TextUtils.isEmpty(accessory.amount))
                ? MoneyFormat.formatAmount(Double.parseDouble(accessory.amount)) : null;
        // With no formatted amount the label falls back to "-", so an empty amount still shows the
        // amount template filled with "-".
        final String amountLabel = (!TextUtils.isEmpty(formattedAmount))
                ? context.getString(2131952874, formattedAmount) : "-";
        accessoryViewHolder.amountView.setText(context.getString(R.string.insurance_detail_accessory_amount, amountLabel));

        // accessory.status must be non-null, because its shortDesc is read without a check.
        accessoryViewHolder.statusView.setText(context.getString(R.string.insurance_detail_accessory_status, accessory.status.shortDesc));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class AccessoryViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;
        public final CustomFontTextView descriptionView;
        public final CustomFontTextView trademarkView;
        public final CustomFontTextView quantityView;
        public final CustomFontTextView amountView;
        public final CustomFontTextView statusView;
        public Accessory accessory;

        public AccessoryViewHolder(View view) {
            super(view);
            itemView = view;
            descriptionView = (CustomFontTextView) view.findViewById(R.id.description);
            trademarkView = (CustomFontTextView) itemView.findViewById(R.id.trademark);
            quantityView = (CustomFontTextView) itemView.findViewById(R.id.quantity);
            amountView = (CustomFontTextView) itemView.findViewById(R.id.amount);
            statusView = (CustomFontTextView) itemView.findViewById(R.id.status);
        }
    }
}
