/*
 * RecyclerView adapter that shows one header view followed by one row per TicketPmc. Position 0 is
 * always the header: the constructor puts an empty TicketPmc placeholder at index 0 so that list
 * indices match adapter positions, and the header holder is built once from the view passed in.
 * Each row binds company, invoice, amount and due-date text, and its menu button opens a popup
 * whose item clicks go to TicketMenuItemClickListener with that row's ticket.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.pmc.PaymentsHistoryActivity;
import ar.bramevan.custom.pmc.model.TicketPmc;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

public class TicketPaymentsAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public static final int TYPE_HEADER = 0;
  public static final int TYPE_ITEM = 1;

  /**
   * Index 0 holds the placeholder, so the item count is the number of tickets plus one, and an
   * empty items list still shows the header.
   */
  public final List<TicketPmc> mValues = new ArrayList<>();
  public final TicketPaymentsAdapter.TicketActionListener mListener;
  /**
   * Returned whenever the header type is requested; position 0 is the only position of that type.
   */
  public HeaderViewHolder headerVH;

  public TicketPaymentsAdapter(List<TicketPmc> items, View headerView, TicketActionListener listener) {

    // Inserting the placeholder before addAll keeps the real tickets at positions 1 and up.
    mValues.add(0, new TicketPmc());
    mValues.addAll(items);
    mListener = listener;
    headerVH = new HeaderViewHolder(headerView);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType != TYPE_HEADER) {
      return new TicketViewHolder(
          CommonHelpers.inflateLayout(parent, 2131559344, parent, false));
    } else {
      return headerVH;
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
    // Nothing is bound at position 0, because the header view's content is set outside this
    // adapter.
    if (position > 0) {
      final TicketViewHolder viewHolder = (TicketViewHolder) holder;
      // The ticket is stored on the holder so that the menu listener reads the ticket bound to
      // this row when it is clicked.
      viewHolder.ticket = mValues.get(position);
      Context context = viewHolder.rootView.getContext();

      viewHolder.companyText.setText(viewHolder.ticket.eftOriginCompany.originCustomerName);
      viewHolder.invoiceText.setText(
          context.getString(
              2131955106,
              viewHolder.ticket.invoice.identificationNumber));
      // The amount string is parsed to a double before formatting, so a null or non-numeric amount
      // throws here; the currency symbol is prefixed with no space.
      viewHolder.amountText.setText(
          context.getString(
              2131955103,
              TextUtils.concat(
                  viewHolder.ticket.account.currency.symbol,
                  MoneyFormat.formatAmount(Double.parseDouble(viewHolder.ticket.invoice.amount)))));
      viewHolder.dueDateText.setText(
          context.getString(
              2131955104,
              DateUtils.formatServiceDateToDisplay(viewHolder.ticket.dueDate)));

      viewHolder.menuButton.setOnClickListener(null);
      // A new listener is set on each bind so that it captures this holder.
      viewHolder.menuButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // onActionFinished runs in finally, so each tracked click start is closed even if
              // building the menu throws.
              ClickTracker.onClickStart(v);
              try {
                // The listener is the history screen, which shows the ticket's options menu.
                PaymentsHistoryActivity activity = (PaymentsHistoryActivity) mListener;
                // mListener must be a PaymentsHistoryActivity, since the cast above throws
                // ClassCastException on click for any other TicketActionListener.
                PopupMenu menu = new PopupMenu(activity, viewHolder.menuButton);
                menu.inflate(2131623978);
                menu.setOnMenuItemClickListener(
                    new TicketMenuItemClickListener(activity, viewHolder.ticket));
                menu.show();
              } finally {
                ClickTracker.onActionFinished(ClickTracker.ActionType.Clicked);
              }
            }
          });

      viewHolder.rootView.setOnClickListener(null);
      viewHolder.rootView.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              ClickTracker.onClickStart(view);
              try {
                // Tapping the row itself triggers no action.
              } finally {
                ClickTracker.onActionFinished(ClickTracker.ActionType.Clicked);
              }
            }
          });
    }
  }

  @Override
  public int getItemCount() {
    return mValues.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Only position 0 is the header; every other position is a ticket row.
    if (position == 0) return TYPE_HEADER;
    return TYPE_ITEM;
  }

  /**
   * Declares no methods; it only types the listener, which the menu click casts to the activity.
   */
  public interface TicketActionListener {
  }

  public class TicketViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final CustomFontTextView companyText;
    public final CustomFontTextView invoiceText;
    public final CustomFontTextView amountText;
    public final CustomFontTextView dueDateText;
    public final ImageButton menuButton;
    /**
     * Replaced on each bind, so it always holds the ticket currently shown in this recycled row.
     */
    public TicketPmc ticket;

    public TicketViewHolder(View view) {
      super(view);
      rootView = view;
      companyText = rootView.findViewById(R.id.ticketCompanyTextView);
      invoiceText = rootView.findViewById(R.id.ticketInvoiceNumberTextView);
      amountText = rootView.findViewById(R.id.ticketAmountTextView);
      dueDateText = rootView.findViewById(R.id.ticketDueDateTextView);
      menuButton = rootView.findViewById(R.id.ticketMenuButton);
    }
  }
}
