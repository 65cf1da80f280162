/*
 * RecyclerView adapter that lists EFT origin companies below a fixed header, with a progress row
 * while more rows remain. The constructor puts an empty company in front so that list indices
 * match adapter positions, and position 0 is the header. getItemViewType picks header, item or
 * progress, and onCreateViewHolder builds the matching holder. onBindViewHolder fills company rows
 * and sends their clicks to the listener, wrapped in ClickTracker enter and exit calls.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

public class EftOriginCompanyAdapter2 extends PaginatedAdapter {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_PROGRESS = 2;
    public final List<EftOriginCompany> mValues;
    public OnCompanyClickListener mListener;
    public HeaderViewHolder headerVH;
    public String isSubRubro;

    public EftOriginCompanyAdapter2(List<EftOriginCompany> items, String subRubro, View headerView, OnCompanyClickListener listener) {
        mValues = new ArrayList<>();
        // The placeholder at index 0 stands for the header, so mValues.get(position) needs no
        // offset. The size is therefore one more than the number of companies passed in.
        mValues.add(0, new EftOriginCompany());
        mValues.addAll(items);
        isSubRubro = subRubro;
        mListener = listener;
        headerVH = new HeaderViewHolder(headerView);
    }

    @Override
    public int getDataCount() {
        // Includes the header placeholder; for 20 companies this returns 21.
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;

        // The last visible position becomes a progress row only while fewer rows are visible than
        // are stored. For example, with 21 stored and 11 visible, position 10 shows progress and
        // positions 1 to 9 show companies.
        if ((position >= getVisibleItemCount() - 1) && (getVisibleItemCount() < mValues.size()))
            return TYPE_PROGRESS;
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Position 0 is skipped because the header holder already got its view in the constructor
        // and takes no data here.
        if (position > 0) {
            if (holder instanceof CompanyViewHolder) {


                final CompanyViewHolder vh = (CompanyViewHolder) holder;
                final EftOriginCompany company = mValues.get(position);
                vh.company = company;

                vh.nameText.setText(company.originCustomerName);
                vh.categoryText.setText(company.companyCategory.shortDesc);
                // A non-empty subRubro string replaces each company's own subcategory text on
                // every row.
                if (!TextUtils.isEmpty(isSubRubro)) {
                    vh.subCategoryText.setText(isSubRubro);
                } else {
                    vh.subCategoryText.setText(company.companyCategorySub.shortDesc);
                }
                vh.itemView.setOnClickListener(null);
                // The new listener captures this position's company and replaces any listener left
                // from an earlier binding of the recycled view.
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClickEnter(v);
                        // The finally block sends the exit call even if the listener throws, so
                        // each ClickTracker enter is matched by one exit.
                        try {

                            mListener.onCompanyClick(company);
                        } finally {

                            ClickTracker.onActionExit(ClickTracker.ActionType.Clicked);

                        }

                    }
                });
            } else {
                ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder ret;
        switch (viewType) {
            case TYPE_HEADER:
                // Every header request returns the same holder created in the constructor; no
                // header view is inflated here.
                ret = headerVH;
                break;
            case TYPE_PROGRESS:
                // Both layouts are inflated with attachToRoot false, which leaves adding the row
                // to the RecyclerView.
                final View pView = CommonHelpers.inflateLayout(parent, R.layout.item_progress, parent, false);
                ret = new ProgressViewHolder(pView);
                break;
            default:
                final View itemView = CommonHelpers.inflateLayout(parent, R.layout.item_eft_origin_company, parent, false);
                ret = new CompanyViewHolder(itemView);
                break;
        }
        return ret;
    }

    public interface OnCompanyClickListener {
        void onCompanyClick(EftOriginCompany company);
    }

    public class CompanyViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final CustomFontTextView nameText;
        public final CustomFontTextView categoryText;
        public final CustomFontTextView subCategoryText;
        public EftOriginCompany company;

        public CompanyViewHolder(View view) {
            super(view);
            itemView = view;
            nameText = (CustomFontTextView) view.findViewById(R.id.tv_itemCompanyName);
            subCategoryText = (CustomFontTextView) itemView.findViewById(R.id.tv_itemCompanySubCategory);
            categoryText = (CustomFontTextView) itemView.findViewById(R.id.tv_itemCompanyCategory);
        }
    }
}
