/*
 * Shows a header view followed by one row per Notification, each row's text chosen from the
 * notification's id. The constructor copies the caller's items behind a placeholder at index 0, so
 * list positions match adapter positions and position 0 is always the header. Tapping a row
 * reports the product item and the bound notification to the ShippingListener, wrapped in click
 * tracking.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.communication.services.common.entities.Notification;
import ar.bramevan.custom.common.ProductItem;

import com.qualevik.dmds.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ShippingEmailFragment.ShippingListener mListener;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public final List<Notification> mValues;
    public ProductItem mProductItem;
    public HeaderViewHolder headerVH;
    public NotificationAdapter(List<Notification> items, View emailHeader, ProductItem productItem, ShippingEmailFragment.ShippingListener listener) {
        // The copy has items.size() + 1 entries, and later changes to the caller's list are not
        // seen.
        mValues = new ArrayList<>();
        mValues.add(0, new Notification() );
        mValues.addAll(items);
        mProductItem = productItem;
        mListener = listener;
        // The header holder is built once from the given view, so the header layout is never
        // inflated by this adapter.
        headerVH = new HeaderViewHolder(emailHeader);
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_HEADER inflates a fresh row, while every header request
        // returns the one prebuilt holder.
        if(viewType != TYPE_HEADER){
            View view = CommonHelpers.inflateLayout(parent, 2131558801, parent, false);
            return new NotificationViewHolder(view);
        }
        return headerVH;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the header, so its placeholder Notification is never bound.
        if(position > 0) {
            NotificationViewHolder vh = (NotificationViewHolder) holder;
            // Storing the item on the holder lets the click handler report the notification bound
            // now, even after recycling.
            vh.mItem = mValues.get(position);
            Notification notification = mValues.get(position);
            Context context = vh.itemView.getContext();
            // the shown text depends on the notification type
            String message;
            // A switch on a String throws NullPointerException when notificationId is null; ids
            // "1" and "2" share one message, and unknown ids show empty text.
            switch (notification.notificationId) {
                case "1":
                case "2":
                    message = context.getString(2131951902);
                    break;
                case "3":
                    message = context.getString(2131951839);
                    break;
                case "4":
                    message = context.getString(2131951845);
                    break;
                case "N7":
                    message = context.getString(2131951888);
                    break;
                default:
                    message = "";
                    break;
            }
            vh.contentText.setText(message);
            vh.itemView.setOnClickListener(view -> onItemClicked(vh, view));
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final TextView contentText;
        public Notification mItem;

        public NotificationViewHolder(View view) {
            super(view);
            itemView = view;
            contentText = view.findViewById(R.id.content);
            ImageView removeButton = itemView.findViewById(2131362391);
        }

        @Override
        @NonNull
        public String toString() {
            return super.toString() + " '" + contentText.getText() + "'";
        }
    }

    private void onItemClicked(NotificationViewHolder vh, View view) {
        ClickInstrumentation.onClickEnter(view);
        // The finally block records the click even when the listener throws, and a null listener
        // skips only the callback.
        try {
            if(mListener !=null) mListener.onNotificationRead(mProductItem, vh.mItem);
        } finally {
            ClickTracker.track(ClickTracker.Event.Clicked);
        }
    }

}
