/*
 * RecyclerView adapter for fixed-term type items. Each row has a header showing
 * "currency-typeName", a click listener made from ToggleClickListener, and a nested list of rates.
 * On bind, the item's rangeTerms JSON array is grouped by each amount range's shortDesc into an
 * insertion-ordered map of RateInfo lists. That map backs a new RatesAdapter for the nested list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.fixedTerm.FixedTermTypeItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualtrics.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FixedTermTypeAdapter extends RecyclerView.Adapter {

    public final List<FixedTermTypeItem> mValues;

    public ChannelInfoProvider mListener;

    public FixedTermTypeAdapter(List<FixedTermTypeItem> items, ChannelInfoProvider listener) {
        mValues = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public FixedTermViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		final View view = CommonHelpers.inflateLayout(parent, R.layout.fixed_term_type_item_list, parent, false);
		return new FixedTermViewHolder(view);
    }

	@Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		final FixedTermViewHolder fixedTermViewHolder = (FixedTermViewHolder)holder;
        FixedTermTypeItem item = mValues.get(position);
		// Tags the row view with the item bound to this position.
		fixedTermViewHolder.itemView.setTag(item);
		String textTitle = item.currency + "-" + item.typeName;
		CustomFontTextView tvTitle = fixedTermViewHolder.headerLayout.findViewById(R.id.header_title);
		tvTitle.setText(textTitle);
		fixedTermViewHolder.headerLayout.setOnClickListener(null);
		// Holders are reused, so each bind attaches a new listener tied to this holder and drops
		// any listener left from an earlier position.
		fixedTermViewHolder.headerLayout.setOnClickListener(new ToggleClickListener(this, fixedTermViewHolder));

		Context context = fixedTermViewHolder.rootView.getContext();

		// A new layout manager and adapter are created on every bind, so a reused row never keeps
		// the rates of a previous item.
		ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(context);
		fixedTermViewHolder.rangesList.setLayoutManager(layoutManager);
		
		// A LinkedHashMap keeps the groups in first-seen order: terms whose amount descriptions
		// come in as A, B, A give the keys A then B, with two rates under A.
		Map<String, List<RateInfo>> ranges = Collections.synchronizedMap(new LinkedHashMap<String, List<RateInfo>>());
		// An exception part-way through stops the grouping but keeps the groups built so far, so
		// the row still shows a partial list.
		try {
			if (item.rangeTerms != null) {
				for (int i = 0; i < item.rangeTerms.length(); i++) {

					final RateInfo rate = new RateInfo();
					final JsonObject rangeTerm = item.rangeTerms.getJsonObject(i).optJsonObject("subproductRangeTerm");
					// Each RateInfo takes its day-range text from the term and its rate from the
					// nested amount, and is grouped by the amount's own shortDesc.
					rate.rangeDaysDescription = rangeTerm.optString("shortDesc", "");
					final JsonObject rangeAmount = rangeTerm.optJsonObject("subproductRangeAmount");
					rate.rate = rangeAmount.optString("rateValue", "");
					final String shortDesc = rangeAmount.optString("shortDesc", "");
					if (ranges.get(shortDesc) == null) {
						final ArrayList<RateInfo> array = new ArrayList<RateInfo>();
						array.add(rate);
						ranges.put(shortDesc, array);
					} else {
						ranges.get(shortDesc).add(rate);
					}
				}
            }
		} catch (Exception e) {
			e.printStackTrace();
		}


		// When rangeTerms is null the map stays empty, and the nested list shows no rows.
		final RatesAdapter adapter = new RatesAdapter(ranges);
		fixedTermViewHolder.rangesList.setAdapter(adapter);

	}

	@Override
	public int getItemCount() {
		return mValues.size();
	}

	/**
	 * Caches the header and nested-list lookups once per holder, so binding needs no further view
	 * searches.
	 */
	public class FixedTermViewHolder extends RecyclerView.ViewHolder {

		@NonNull
		public final View rootView;

		@NonNull
		public final RelativeLayout headerLayout;

		@NonNull
		public final RecyclerView rangesList;

		public FixedTermViewHolder(@NonNull View itemView) {
			super(itemView);
			rootView = itemView;
			headerLayout = itemView.findViewById(R.id.all_fixed_term_types_header);
			rangesList = itemView.findViewById(R.id.rv_all_fixed_term_ranges);
		}
	}
}
