/*
 * Updates CreditCardSummaryFragment's screen when a request ends. On success it fills the period
 * spinner, hides the content view and shows the form. On error it hides both and forwards a
 * closure message string to the fragment.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

public class LayoutToggleCallback implements ReceiptCallback {
  public final CreditCardSummaryFragment host;
  public final View contentView;
  public final LinearLayout formLayout;

  public LayoutToggleCallback(CreditCardSummaryFragment host, View contentView, LinearLayout formLayout) {
    this.host = host;
    this.contentView = contentView;
    this.formLayout = formLayout;
  }

  @Override
  public void onReceiptReady(JsonObject responseData) {
    // The spinner is filled before the form becomes visible, so the form never shows an empty
    // spinner.
    CreditCardSummaryFragment.populatePeriodSpinner(this.host);
    this.contentView.setVisibility(View.GONE);
    this.formLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void onError(JsonObject responseData) {
    this.contentView.setVisibility(View.GONE);
    this.formLayout.setVisibility(View.GONE);
    CreditCardSummaryFragment.forwardClosureInfo(this.host, this.host.getString(2131955776));
  }
}
