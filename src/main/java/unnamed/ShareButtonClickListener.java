package unnamed;

import android.view.View;

/**
 * Share button of the insurance payment detail: the host sends the shown insurance by email.
 */
public class ShareButtonClickListener implements View.OnClickListener {
    public final InsurancePaymentDetailFragment fragment;

    public ShareButtonClickListener(InsurancePaymentDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClickEnter(v);
        try {
            if (fragment.mListener != null) {
                fragment.mListener.onInsuranceDetailReady(fragment.mInsurance);
            }
        } finally {
            ClickTracker.onExit(ClickTracker.EventType.Clicked);
        }
    }
}
