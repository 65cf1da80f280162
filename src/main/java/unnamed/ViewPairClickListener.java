/*
 * Click listener that passes its two stored views and the owning InsurancePaymentDetailFragment to
 * the static toggleSection helper. The clicked view itself is not used.
 */
package unnamed;

import android.view.View;

public class ViewPairClickListener implements View.OnClickListener {

    public final View firstView;
    public final View secondView;
    public final InsurancePaymentDetailFragment owner;

    public ViewPairClickListener(InsurancePaymentDetailFragment owner, View firstView, View secondView) {
        this.owner = owner;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void onClick(View view) {
        InsurancePaymentDetailFragment.toggleSection(owner, firstView, secondView);
    }

}
