/*
 * Feeds an expandable list of loan installments grouped by title: each key of the supplied
 * LinkedHashMap is a group, and its list holds that group's rows. Group views show the title and
 * an expand indicator, and open the group titled "normal" once on first display. Child views show
 * the installment number out of the total, the amount with its currency, an optional UVA amount
 * and the due date, each with spoken text for screen readers.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ar.bramevan.custom.common.LoanItem;
import ar.bramevan.custom.loan.payment.LoanInstallmentItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import butterknife.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class LoanInstallmentAdapter extends BaseExpandableListAdapter {
    /**
     * Kept as passed in by the caller; children are always looked up through a title taken from
     * titles.
     */
    public final LinkedHashMap<String, List<LoanInstallmentItem>> mValues;
    public LayoutInflater layoutInflater;
    public InstallmentListener mlistener;
    /**
     * Snapshot of the map's keys taken in the constructor, in insertion order, so group position n
     * is the n-th key added.
     */
    public final List<String> titles;
    public final LoanItem mLoanItem;
    /**
     * Set once the "normal" group has been auto-expanded, so later rebinds of that group view
     * don't reopen it after the user collapses it.
     */
    public boolean isLoaded;
    public final String mTotalInstallments;

    public interface InstallmentListener {

    }

    public LoanInstallmentAdapter(@NonNull Context context,
                                  LinkedHashMap<String,
                                          List<LoanInstallmentItem>> items,
                                  LoanItem loan,String totalInstallments,
                                  final InstallmentListener listener) {

        mValues = items;
        titles = new ArrayList<>();
        titles.addAll(mValues.keySet());
        mLoanItem = loan;
        mTotalInstallments = totalInstallments;
        layoutInflater = LayoutInflater.from(context);
        mlistener = listener;

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String key = titles.get(groupPosition);
        return mValues.get(key).get(childPosition);


    }

    /**
     * Every id is 0; hasStableIds returns false so the list doesn't rely on these ids.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

       // Reuses a recycled row when one is given; otherwise it inflates without attaching, leaving
       // attachment to the list.
       if (convertView == null)
            convertView = layoutInflater.inflate(2131559212, parent, false);

        Context context = convertView.getContext();

        String titleSelected = titles.get(groupPosition);
        LoanInstallmentItem item = mValues.get(titleSelected).get(childPosition);
        final String currencyShortDesc = mLoanItem.currencyShortDesc;

        //Get components
        CustomFontTextView liInstallmentNumberTxt = (CustomFontTextView) convertView.findViewById(2131364734);
        TextView mliAmount = (CustomFontTextView) convertView.findViewById(2131362299);
        TextView liAmountUVATxt = (CustomFontTextView) convertView.findViewById(2131362329);
        TextView liAmountUVATitle = (CustomFontTextView) convertView.findViewById(2131362330);
        TextView liPaymentDueDate = (CustomFontTextView) convertView.findViewById(2131363230);

        // The format string takes the installment number and the total passed to the constructor.
        liInstallmentNumberTxt.setText( context.getString(2131953998,
                item.liInstallmentNumber, mTotalInstallments));

        //Texto para Lector de Pantalla
        String textA = liInstallmentNumberTxt.getText().toString();
        try {
            if (textA != null) {
                // For spoken output every "/" becomes "de", so a text like "3/12" is read with
                // that word in place of the slash. If the replacement throws, textA keeps the
                // displayed text.
                List<CharReplacement> charReplacementList = new ArrayList<>();
                charReplacementList.add(new CharReplacement("/", "de"));
                textA = SpokenTextUtils.replaceWords(textA, charReplacementList);
            } else textA = "";
        }catch (Exception exce){
        }
        liInstallmentNumberTxt.setContentDescription(textA);

        //Amount
        String formatedAmount = currencyShortDesc + MoneyFormat.formatAmount(item.amount);
        mliAmount.setText(formatedAmount);
        //Texto para Lector de Pantalla
        mliAmount.setContentDescription(SpokenTextUtils.amountToSpeech(formatedAmount));

        // UVA rows are shown only for loans flagged isItUvaLoan; here liAmountUva is a string that
        // must parse as a double.
        if (mLoanItem.isItUvaLoan) {
            //Amount UVA
            String formatedAmountUVA = MoneyFormat.formatAmount(Double.parseDouble(item.liAmountUva));
            liAmountUVATxt.setText(formatedAmountUVA);
            //Texto para Lector de Pantalla
            liAmountUVATxt.setContentDescription(SpokenTextUtils.amountToSpeech(formatedAmountUVA));
            liAmountUVATitle.setVisibility(View.VISIBLE);
            liAmountUVATxt.setVisibility(View.VISIBLE);
        }
        //Due Date
        liPaymentDueDate.setText(item.paymentDueDate);
        liPaymentDueDate.setContentDescription(item.paymentDueDate);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String titleSelected = titles.get(groupPosition);
        return mValues.get(titleSelected).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mValues.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null){

            convertView = layoutInflater.inflate(2131559198, parent, false);
        }

        CustomFontTextView title = (CustomFontTextView) convertView.findViewById(R.id.title);
        title.setText(titles.get(groupPosition));

        // Expands the first group whose title equals "normal", ignoring case, at most once per
        // adapter. The cast below requires the listener to be an InstallmentListScreen.
        if(!isLoaded) {
            if ("normal".equalsIgnoreCase(titles.get(groupPosition))) {
                isLoaded = true;
                ((InstallmentListScreen) mlistener).mExpandableListView.expandGroup(groupPosition);
            }
        }

        ImageView indicator = (ImageView) convertView.findViewById(2131363658);
        // The selected state mirrors isExpanded, so the indicator can show an open or closed look.
        indicator.setSelected(isExpanded);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


}
