/*
 * Shows a list of logged movements in a RecyclerView, one row each with a description, a formatted
 * amount and a business date. Binding attaches two click paths: the overflow button opens a popup
 * menu whose choice goes to onLogMovMenuSelected, and a tap on the row loads that movement's
 * ticket detail. Both paths cast the listener to MyTicketsActivity, so the listener passed in must
 * be that activity.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.common.LogMovItem;
import ar.bramevan.custom.myTickets.MyTicketsActivity;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link ar.bramevan.custom.common.LogMovItem}.
 */
public class LogMovAdapter extends RecyclerView.Adapter {

    /**
     * The adapter keeps the caller's list reference, so changes the caller makes to it show up on
     * the next bind.
     */
    public final List<LogMovItem> mValues;
    public final LogMovActionListener mListener;

    public LogMovAdapter(List<LogMovItem> items, LogMovActionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LogMovViewHolder logMovVH = (LogMovViewHolder)holder;
        final LogMovItem logMovItem = mValues.get(position);
        String description = logMovItem.txnDescription;
        // Service-payment entries, matched ignoring case, get " - " and the operation id appended
        // so rows of the same kind can be told apart.
        if ("PAGO DE SERVICIOS".equalsIgnoreCase(description)) {
            description = CommonHelpers.newBuilderWithTwoStrings(description, " - ").append(logMovItem.operationId).toString();
        }
        logMovVH.description.setText(description);
        logMovVH.amountText.setText(MoneyFormat.formatStringAmount(logMovItem.amount));
        logMovVH.dateText.setText(logMovItem.businessDate);
        logMovVH.moreButton.setOnClickListener(null);
        // A new PopupMenu is built on every click and anchored to this row's button, so it always
        // works on the logMovItem captured at bind time.
        logMovVH.moreButton.setOnClickListener(v -> {
            MyTicketsActivity activity = (MyTicketsActivity)mListener;
            PopupMenu menu = new PopupMenu(activity, logMovVH.moreButton);
            // popup menu with the ticket actions
            menu.inflate(R.menu.menu_log_movement_popup);
            // The boolean returned by onLogMovMenuSelected becomes the menu's handled result.
            menu.setOnMenuItemClickListener((MenuItem menuItem) -> activity.onLogMovMenuSelected(logMovItem, menuItem));
            menu.show();
        });
        logMovVH.itemView.setOnClickListener(null);
        logMovVH.itemView.setOnClickListener(v ->
                ((MyTicketsActivity)mListener).loadTicketDetail(logMovItem));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return createViewHolder(parent);
    }

    @NonNull
    public LogMovViewHolder createViewHolder (@NonNull ViewGroup parent) {

        View view = CommonHelpers.inflateLayout(parent, R.layout.log_mov_item, parent, false);
        return new LogMovViewHolder(view);
    }

    public class LogMovViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final CustomFontTextView description;
        public final CustomFontTextView amountText;
        public final CustomFontTextView dateText;
        public final ImageButton moreButton;

        public LogMovViewHolder(View viewContainer) {
            super(viewContainer);
            itemView = viewContainer;
            description = viewContainer.findViewById(R.id.logMovDescription);
            amountText = viewContainer.findViewById(R.id.logMovAmountText);
            dateText = viewContainer.findViewById(R.id.logMovDateText);
            moreButton = viewContainer.findViewById(R.id.logMovMoreButton);
        }

    }

    /**
     * The adapter uses the listener through a cast to MyTicketsActivity.
     */
    public interface LogMovActionListener {
        /**
         * Returns whether the selected menu item was handled; the value is passed straight back to
         * the popup menu.
         */
        boolean onLogMovMenuSelected(LogMovItem item, MenuItem menuItem);
    }
}
