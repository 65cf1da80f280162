/*
 * Binds insurance coverage selections to list rows. Each bound row shows the coverage description,
 * an HTML premium line, a formatted amount line and a switch. The switch's listener is an
 * InsuranceCoverageCheckListener built from this adapter and the row's holder. The holder stores
 * the bound selection in its coverage field, so the listener can reach it through the holder. Item
 * count and positions come straight from the held list.
 */
package unnamed;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;

/**
 * Shows one row per InsuranceCoverageSelection, with a selection switch. The list is held by reference,
 * so callers must notify the adapter after changing it.
 */
public class InsuranceCoverageAdapter extends RecyclerView.Adapter {

    public final List<InsuranceCoverageSelection> mValues;
    public CoverageListener mListener;
    public long itemId = 0L;

    /**
     * Declares no methods; the adapter only stores the instance it is given.
     */
    public interface CoverageListener {
    }

    public class CoverageViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public CustomFontTextView descriptionText;
        public CustomFontTextView premiumText;
        public SwitchCompat checkSwitch;
        public CustomFontTextView amountText;
        /**
         * Reassigned on every bind, so after recycling it refers to the selection at the most
         * recently bound position.
         */
        public InsuranceCoverageSelection coverage;

        public CoverageViewHolder(View v) {
            super(v);
            rootView = v;
            descriptionText = rootView.findViewById(2131363295);
            premiumText = rootView.findViewById(2131363149);
            checkSwitch = rootView.findViewById(2131365488);
            amountText = rootView.findViewById(2131362299);
        }
    }

    public InsuranceCoverageAdapter(List<InsuranceCoverageSelection> items, CoverageListener listener) {
        mValues = items;
        mListener = listener;
    }

    /**
     * Not an adapter override: onCreateViewHolder delegates here and ignores viewType, so every
     * row uses the same layout.
     */
    @NonNull
    public CoverageViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131559165, parent, false);
        return new CoverageViewHolder(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CoverageViewHolder coverageHolder = (CoverageViewHolder) holder;

        coverageHolder.coverage = mValues.get(position);
        coverageHolder.descriptionText.setText(coverageHolder.coverage.insuranceCoverage.description);

        String polizaVal = coverageHolder.amountText.getContext().getString(2131955320);
        String polizaTo = coverageHolder.amountText.getContext().getString(2131955321);
        // The premium is formatted with the same helper and flag as the amount line below.
        String amount = AppUtils3.formatAmountText(coverageHolder.coverage.insuranceCoverage.coveragePremium, true);

        // Only "$ " and the formatted premium are inside the <b> tag, so they render bold between
        // the two resource labels, which render plain.
        Spanned text = Html.fromHtml(polizaVal + " <b>$ " + amount + "</b> " + polizaTo);

        coverageHolder.premiumText.setText(text);

        // Despite its name, this is the amount view; this method sets no text on the switch.
        TextView switchText = coverageHolder.amountText;
        switchText.setText(switchText.getContext().getString(2131955777,
                AppUtils3.formatAmountText(coverageHolder.coverage.insuranceCoverage.amount, true)));

        // Replaces any listener left by a previous bind instead of adding a second one. Because it
        // is set before setChecked below, that call fires the new listener whenever it changes the
        // checked state.
        coverageHolder.checkSwitch.setOnCheckedChangeListener(new InsuranceCoverageCheckListener(this, coverageHolder));

        // Sets the state explicitly on every bind, so a recycled view never keeps the previous
        // row's checked state.
        if (coverageHolder.coverage.isSelected)
            coverageHolder.checkSwitch.setChecked(true);
        else
            coverageHolder.checkSwitch.setChecked(false);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }
}
