/*
 * Keeps the insurance description screen's selected coverages and displayed monthly premium in
 * step with each coverage checkbox. The adapter holds the shared state: the timestamp in
 * owner.itemId and the host fragment in owner.mListener. The fragment's view model holds the
 * selection list, the raw monthValue and its formatted text.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.CompoundButton;

import ar.bramevan.custom.insurances.newinsurance.fragments.InsuranceDescriptionFragment;

/**
 * Listener that handles check event of item that represents insurance coverage item.
 * A change made less than a second after the last accepted one is reverted; otherwise the
 * coverage is added to or removed from the selection and the monthly value is updated.
 */
public class InsuranceCoverageCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final InsuranceCoverageAdapter owner;
    public final InsuranceCoverageAdapter.CoverageViewHolder coverageItem;


    public InsuranceCoverageCheckListener(InsuranceCoverageAdapter owner, InsuranceCoverageAdapter.CoverageViewHolder coverageItem) {
        this.owner = owner;
        this.coverageItem = coverageItem;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // owner.itemId holds the elapsed-realtime time of the last accepted change, so every
        // listener sharing this adapter uses one window. For example, a change 400 ms after the
        // last accepted one is reverted.
        if ((SystemClock.elapsedRealtime() - this.owner.itemId) < 1000) {
            buttonView.setChecked(!isChecked);
        } else {
            this.owner.itemId = SystemClock.elapsedRealtime();
            if (isChecked) {
                InsuranceDescriptionFragment fragment = (InsuranceDescriptionFragment) owner.mListener;
                InsuranceCoverageSelection itemSelected = coverageItem.coverage;
                if (fragment != null) {
                    itemSelected.isSelected = true;
                    fragment.mViewModel.insuranceAditionalsCoveragesSelected.add(itemSelected);
                    InsurancePackViewModel viewModel = fragment.mViewModel;

                    // Both amounts are normalized, parsed with Double.valueOf, summed and turned
                    // back into a string. For example, "1500" and "250.5" give 1750.5, which is
                    // passed as "1750.5".
                    String montoSeguroNormalizado = MoneyFormat.normalizeAmount(viewModel.monthValue);
                    String montoNormalized = MoneyFormat.normalizeAmount(itemSelected.insuranceCoverage.coveragePremium);

                    String montoFinal = String.valueOf(Double.valueOf(montoSeguroNormalizado) + Double.valueOf(montoNormalized));
                    viewModel.formatMonthValue(montoFinal);

                    InsurancePackViewModel viewModel2 = fragment.mViewModel;
                    // The shown text fills the R.string.what68 template with
                    // AppUtils3.formatAmount of monthValue, read after formatMonthValue, and is
                    // pushed through monthValueFormat.
                    String montoMensualStr = fragment.getString(R.string.what68, AppUtils3.formatAmount((viewModel2.monthValue)));
                    viewModel2.monthValueFormat.set(montoMensualStr);
                } else {
                    throw null;
                }

            } else {
                InsuranceDescriptionFragment fragment = (InsuranceDescriptionFragment) owner.mListener;
                InsuranceCoverageSelection itemSelected = coverageItem.coverage;
                fragment.mViewModel.insuranceAditionalsCoveragesSelected.remove(itemSelected);

                InsurancePackViewModel viewModel = fragment.mViewModel;
                String montoSeguroNormalizado = MoneyFormat.normalizeAmount(viewModel.monthValue);
                String montoNormalized = MoneyFormat.normalizeAmount(itemSelected.insuranceCoverage.coveragePremium);

                // Same arithmetic with the premium subtracted. For example, "1750.5" minus "250.5"
                // gives "1500.0", because String.valueOf of a double keeps a decimal part.
                String montoFinal = String.valueOf(Double.valueOf(montoSeguroNormalizado) - Double.valueOf(montoNormalized));
                viewModel.formatMonthValue(montoFinal);

                InsurancePackViewModel viewModel2 = fragment.mViewModel;
                String montoMensualStr = fragment.getString(R.string.what68, AppUtils3.formatAmount((viewModel2.monthValue)));
                viewModel2.monthValueFormat.set(montoMensualStr);
            }
        }
    }
}
