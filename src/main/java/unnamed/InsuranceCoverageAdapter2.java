/*
 * Feeds a list of insurance coverages into a RecyclerView, one row per coverage, showing its
 * description and its amount formatted into a string resource. Row backgrounds take the colour
 * resource given at construction. The context captured when rows are created is used later to
 * format amounts during binding.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.communication.services.common.entities.InsuranceCoverage;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;

public class InsuranceCoverageAdapter2 extends RecyclerView.Adapter {

    public Context context;
    /**
     * A colour resource id, resolved by each view holder on API 23 and later; older devices keep
     * the layout's own background.
     */
    public int colorItems;

    public final List<InsuranceCoverage> mValues;

    public InsuranceCoverageAdapter2(List<InsuranceCoverage> items, int colorItems) {
        mValues = items;
        this.colorItems = colorItems;
    }

    @NonNull
    @Override
    public InsuranceCoverageAdapter2.CoverageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @NonNull
    public CoverageViewHolder createViewHolder(ViewGroup parent) {
        // Stored so onBindViewHolder can read string resources; binding relies on a holder having
        // been created first, which RecyclerView does before any bind.
        context = parent.getContext();
        final View view = CommonHelpers.inflateLayout(parent, R.layout.insurance_coverage_list_item, parent, false);
        return new CoverageViewHolder(view);
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        CoverageViewHolder vHolder = (CoverageViewHolder) holder;
        InsuranceCoverage coverage = mValues.get(position);
        vHolder.coverage = coverage;
        vHolder.descriptionText.setText(coverage.description);
        vHolder.amountText.setText(context.getString(R.string.insurance_coverage_amount, AppUtils3.formatAmountText(coverage.amount, true)));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        return mValues == null ? 0 : mValues.size();
    }

    public class CoverageViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public CustomFontTextView descriptionText;
        public CustomFontTextView amountText;
        public InsuranceCoverage coverage;

        public CoverageViewHolder(View view) {
            super(view);
            rootView = view;
            // Context.getColor(int) exists only from API 23, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view.setBackgroundColor(view.getContext().getColor(colorItems));
            }
            this.descriptionText = rootView.findViewById(R.id.insurance_coverage_description);
            this.amountText = rootView.findViewById(R.id.insurance_coverage_amount);
        }
    }
}
