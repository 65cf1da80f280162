/*
 * RecyclerView adapter showing a list of origin companies under one header row; the constructor
 * puts a placeholder at index 0 of mValues so list positions and data indices line up.
 * getItemViewType marks position 0 as the header, onCreateViewHolder hands back the single header
 * holder built in the constructor for it, and onBindViewHolder fills item rows with the company
 * name and a click that passes that company to the listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link EftOriginCompany}.
 */
public class EftOriginCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
    public static final int TYPE_ITEM = 1;

    public final List<EftOriginCompany> mValues = new ArrayList<>();
    public final OriginCompanyConsumer mListener;
    public HeaderViewHolder headerVH;

    public EftOriginCompanyAdapter(List<EftOriginCompany> items, View headerView, OriginCompanyConsumer listener) {
        // position 0 is reserved for the header row
        mValues.add(0, new EftOriginCompany());
        // With three items mValues holds four entries, so getItemCount reports four and positions
        // 1 to 3 show items 0 to 2.
        mValues.addAll(items);
        mListener = listener;
        headerVH = new HeaderViewHolder(headerView);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header row has no data to bind; its content comes from the view passed to the
        // constructor.
        if (position <= 0) {
            return;
        }
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        EftOriginCompany originCompany = mValues.get(position);
        itemHolder.item = originCompany;

        itemHolder.titleText.setText(originCompany.originCustomerName);
        itemHolder.itemView.setOnClickListener(null);
        // Each bind replaces the previous listener, so a recycled row reports the company it now
        // shows.
        itemHolder.itemView.setOnClickListener(v -> {
            mListener.setOriginCompany(originCompany);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header requests always receive the same holder instance, made once from the supplied
        // header view.
        if (viewType == TYPE_HEADER)
            return headerVH;
        else {
            return new ItemViewHolder(CommonHelpers.inflateLayout(parent, R.layout.fragment_service_item, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final CustomFontTextView titleText;
        public EftOriginCompany item;

        public ItemViewHolder(View view) {
            super(view);
            itemView = view;
            titleText = view.findViewById(R.id.tv_title);
            ImageView shieldImage = itemView.findViewById(R.id.iv_img_securty);
        }
    }


}
