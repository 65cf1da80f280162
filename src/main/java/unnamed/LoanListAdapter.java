/*
 * Adapts a list of loans to a RecyclerView. It picks one of two row layouts by the withMenu flag
 * and fills each row with the alias or name, the due capital balance, the installment amount and
 * the next installment date, each with a spoken content description for accessibility. Clicks on
 * the details button and on the whole row go to listener objects that receive this adapter and the
 * loan.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.common.LoanItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;

public class LoanListAdapter extends RecyclerView.Adapter {

  /**
   * Read each time a holder is created, so changing it affects only rows created afterwards.
   */
  public boolean withMenu;
  /**
   * Stored as given, not copied; getItemCount and binding read it directly, so the adapter must be
   * notified when the list changes.
   */
  public final List<LoanItem> mValues;

  public final LoansFragment.LoansFragmentListener mListener;

  public LoanListAdapter(List<LoanItem> items, boolean withMenu, LoansFragment.LoansFragmentListener listener) {
    mValues = items;
    mListener = listener;
    this.withMenu = withMenu;
  }

  public LoanViewHolder inflateHolder(ViewGroup parent) {
    if (withMenu) {
      // With the menu the loan_list_content layout is used, otherwise loan_list_content_packages;
      // both must contain the ids that LoanViewHolder looks up.
      final View view = CommonHelpers.inflateLayout(parent, R.layout.loan_list_content, parent, false);
      return new LoanViewHolder(view);
    } else {
      final View view = CommonHelpers.inflateLayout(parent, R.layout.loan_list_content_packages, parent, false);
      return new LoanViewHolder(view);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is ignored, and every row uses the layout chosen by withMenu.
    return inflateHolder(parent);
  }

  @Override
  public int getItemCount() {
    return mValues.size();
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder sh, int position) {
    LoanViewHolder holder = (LoanViewHolder) sh;

    final LoanItem loanItem = mValues.get(position);
    holder.loan = loanItem;
    // Prefers the alias; a null or empty alias falls back to the name in title case.
    if (!TextUtils.isEmpty(loanItem.alias)) {
      holder.aliasText.setText(loanItem.alias);
    } else {
      holder.aliasText.setText(AppUtils2.toTitleCase(loanItem.name));
    }

    // The description is built from the text just set, so it matches whichever of alias or name is
    // shown.
    holder.aliasText.setContentDescription(LoanConstants.expandLoanNames(holder.aliasText.getText().toString()));

    holder.nameText.setText(loanItem.formatDueCapitalBalance());
    holder.nameText.setContentDescription(SpokenTextUtils.amountToSpeech(holder.nameText.getText().toString()));

    holder.amountText.setText(holder.rootView
        .getContext()
        .getString(R.string.label_loan_amount,
            loanItem.formatAmountInstallment()));

    holder.amountText.setContentDescription(holder.rootView
        .getContext()
        .getString(R.string.label_loan_amount_a11y,
            SpokenTextUtils.amountToSpeech(
                loanItem.formatAmountInstallment()
            )));

    // The date text and its description use the same formatted date, wrapped in different string
    // resources.
    holder.dateText.setText(holder.rootView
        .getContext()
        .getString(R.string.label_loan_date,
            DateUtils.formatServiceDateToDisplay(loanItem.nextInstallmentDate)));
    holder.dateText.setContentDescription(holder.rootView
        .getContext()
        .getString(R.string.label_loan_date_a11y,
            DateUtils.formatServiceDateToDisplay(loanItem.nextInstallmentDate)));

    // Holders are reused across positions, so both listeners are replaced on every bind to point
    // at the current loan.
    holder.detailsButton.setOnClickListener(null);
    holder.detailsButton.setOnClickListener(new LoanItemClickListener(this, loanItem, holder));

    holder.rootView.setOnClickListener(null);
    holder.rootView.setOnClickListener(new ItemClickListener3(this, loanItem));
    // Tags the item view with its loan, which the holder's loan field also records.
    holder.itemView.setTag(loanItem);

  }

  /**
   * Looks up the row's views once, when the holder is created, so binding only sets texts and
   * listeners.
   */
  public class LoanViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final CustomFontTextView aliasText;
    public final CustomFontTextView nameText;
    public final CustomFontTextView amountText;
    public final CustomFontTextView dateText;
    public final View detailsButton;
    /**
     * Set on each bind to the loan currently shown in this row.
     */
    public LoanItem loan;

    public LoanViewHolder(View view) {
      super(view);
      rootView = view;
      aliasText = (CustomFontTextView) rootView.findViewById(R.id.aliasText);
      nameText = (CustomFontTextView) rootView.findViewById(R.id.nameText);
      amountText = (CustomFontTextView) rootView.findViewById(R.id.amountText);
      dateText = (CustomFontTextView) rootView.findViewById(R.id.dateText);
      detailsButton = rootView.findViewById(R.id.detailsButton);
    }
  }
}
