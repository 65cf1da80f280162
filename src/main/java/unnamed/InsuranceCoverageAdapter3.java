/*
 * Lists insurance coverages in a RecyclerView, one row per coverage with its description and
 * formatted amount. onCreateViewHolder delegates to inflateViewHolder, which also stores the
 * parent's context. onBindViewHolder uses that context for the currency string, so at least one
 * row must be created before any row is bound.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.communication.services.common.entities.InsuranceCoverage;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;
import java.util.Objects;

public class InsuranceCoverageAdapter3 extends RecyclerView.Adapter {
    public final List<InsuranceCoverage> mValues;
    public Context context;

    public class CoverageViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;
        public InsuranceCoverage coverage;
        public CustomFontTextView descriptionView;
        public CustomFontTextView amountView;

        public CoverageViewHolder(View root) {
            super(root);
            itemView = root;
            descriptionView = root.findViewById(R.id.coverageDescription);
            amountView = this.itemView.findViewById(R.id.coverageAmount);
        }
    }

    /**
     * The list is kept as given, and a null list shows zero rows.
     */
    public InsuranceCoverageAdapter3(List<InsuranceCoverage> items) {
        mValues = items;
    }

    @NonNull
    public CoverageViewHolder inflateViewHolder(ViewGroup parent) {
        context = parent.getContext();
        return new CoverageViewHolder(CommonHelpers.inflateLayout(parent, R.layout.insurance_coverage_listview, parent, false));
    }

    @Override
    public int getItemCount() {
        return mValues == null ? 0 : mValues.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns CoverageViewHolder instances.
        CoverageViewHolder viewHolder = (CoverageViewHolder) holder;
        InsuranceCoverage coverage = mValues.get(position);
        viewHolder.coverage = coverage;

        viewHolder.descriptionView.setText(coverage.description);
        // An amount that formats to "0" shows a dash instead of a currency string. Any other
        // amount is formatted once for this check and again for the USD template.
        if (Objects.equals(AppUtils3.formatAmountText(coverage.amount, true), "0")) {
            viewHolder.amountView.setText(" - ");
        } else {
            viewHolder.amountView.setText(context.getString(R.string.usd_amount, AppUtils3.formatAmountText(coverage.amount, true)));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }
}
