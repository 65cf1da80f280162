/*
 * Shows loans grouped by type as a list of titled sections. The constructor takes the
 * title-to-loans map and fixes the section order from its keys. Binding a section sets its title
 * text and fills its nested RecyclerView with a LoanListAdapter for that title's loans. The menu
 * flag and the listener are handed to every nested adapter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.common.LoanItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter to display a list of loans which they are displayed for type, each type represents a
 * Title.
 */
public class LoansByTypeAdapter extends RecyclerView.Adapter {

    public final HashMap<String, List<LoanItem>> mLoansByType;
    public final List<String> mTitles;
    public final LoansFragment.LoansFragmentListener mListener;
    public boolean withMenu;

    public LoansByTypeAdapter(HashMap<String, List<LoanItem>> loans, boolean withMenu,
                              LoansFragment.LoansFragmentListener listener) {

        mLoansByType = loans;
        // Titles are copied once, in HashMap iteration order. Do not change the map's keys
        // afterwards, because getItemCount reads the map's size while binding reads mTitles by
        // position.
        mTitles = new ArrayList<>();
        mTitles.addAll(loans.keySet());
        mListener = listener;
        this.withMenu = withMenu;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one layout and one holder type, so viewType is not consulted.
        return inflateViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return mLoansByType.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder sHolder, int position) {
        TitleViewHolder holder = (TitleViewHolder) sHolder;
        String title = mTitles.get(position);
        Context context = holder.view.getContext();
        holder.titleText.setText(title);
        // Each bind sets a fresh layout manager and, below, a fresh LoanListAdapter, so a recycled
        // holder shows only the loans for its new title.
        holder.loansList.setLayoutManager(new ScrollLinearLayoutManager(context));
        // One dimension resource gives both sizes passed to the divider decoration.
        int dividerHeight = context.getResources()
                .getDimensionPixelSize(R.dimen.divider_height);
        // An item decoration is added on the first bind of this holder only.
        if (holder.loansList.getItemDecorationCount() == 0) {
            holder.loansList.addItemDecoration(
                    new DividerItemDecoration(context, dividerHeight, dividerHeight));
        }
        holder.loansList.setAdapter(
                new LoanListAdapter(mLoansByType.get(title), withMenu, mListener));
    }

    /**
     * ViewHolder to display a list of loans grouped by title.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {

        public final View view;
        public final RecyclerView loansList;
        public final CustomFontTextView titleText;

        public TitleViewHolder(View view) {
            super(view);
            this.view = view;
            // Both views are looked up once here, so binding does no further view searches.
            titleText = (CustomFontTextView) view.findViewById(R.id.title);
            loansList = (RecyclerView) view.findViewById(R.id.loans);
        }

    }

    public TitleViewHolder inflateViewHolder(ViewGroup parent) {
        View view = CommonHelpers.inflateLayout(parent, R.layout.fragment_loans_by_type, parent, false);
        return new TitleViewHolder(view);
    }
}
