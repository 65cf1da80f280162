/*
 * Paged RecyclerView adapter for QR payments. values holds the payments plus, while more pages
 * remain, a trailing null that shows as a progress footer. Binding that footer asks the listener
 * for more once. appendValues then replaces the footer with the next page and clears the loading
 * flag. Row clicks reach the listener as normal or locked clicks, wrapped in tracker enter and
 * exit calls.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.virtualWallet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class QrPaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * getItemViewType picks these view types: a null entry is the progress footer, and any other
   * entry is a payment row.
   */
  public static final int VIEW_PROG = 0;
  public static final int VIEW_ITEM = 1;
  @NotNull
  public static final Companion Companion = new Companion(null);
  @NotNull
  public final Listener listener;
  /**
   * Set when the footer asks for more and cleared by appendValues, so rebinding the footer does
   * not request the same page twice.
   */
  public boolean loading;
  public boolean hasMoreElements;
  @NotNull
  public final ArrayList<QrCodePayment> values;

  public QrPaymentAdapter(@NotNull List<QrCodePayment> initialValues, boolean hasMoreElements, @NotNull Listener listener) {
    super();
    this.hasMoreElements = hasMoreElements;
    this.listener = listener;
    this.values = new ArrayList<>();
    // The constructor fills values through appendValues, so the footer rule also applies to the
    // first page.
    this.appendValues(initialValues, this.hasMoreElements);
  }

  @Override
  @NotNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    // Any view type other than VIEW_ITEM gets the progress footer layout.
    return viewType == VIEW_ITEM ? new QrPaymentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.qrpayment_item, parent, false)) : new BottomProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false));
  }

  @Override
  public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
    QrCodePayment qrCodePayment = this.values.get(position);
    Context context = holder.itemView.getContext();

    if (holder instanceof QrPaymentViewHolder && qrCodePayment != null) {
      QrPaymentViewHolder itemHolder = (QrPaymentViewHolder) holder;
      // Only the status mnemonic "APPROVED" counts as approved. It gives black amount, status and
      // date text. Other payments get a gray amount and a red status and date.
      boolean approved = "APPROVED".equals(qrCodePayment.qrPaymentStatus.getMnemonic());
      itemHolder.description.setText(qrCodePayment.commerce.name);
      itemHolder.amount.setText("$ " + MoneyFormatter.Companion.formatAmount(qrCodePayment.amount));
      itemHolder.amount.setTextColor(ContextCompat.getColor(context, approved ? R.color.black_two : R.color.light_gray_two));
      int statusColor = ContextCompat.getColor(context, approved ? R.color.black_two : R.color.red_debit);

      String shortDesc = qrCodePayment.qrPaymentStatus.getShortDesc();
      String statusText;
      // Status text is the short description upper-cased with Locale.ROOT and trimmed of spaces,
      // so " approved " becomes "APPROVED". A null description shows "-".
      if (shortDesc != null) {
        statusText = StringsKt.trim(shortDesc.toUpperCase(Locale.ROOT), ' ');
        if (statusText == null) {
          statusText = "-";
        }
      } else {
        statusText = "-";
      }
      itemHolder.status.setText(statusText);
      itemHolder.status.setTextColor(statusColor);

      // The formatted start date goes into the timeFrom string resource, followed by a space.
      itemHolder.date.setText(context.getString(R.string.timeFrom, DateFormatter.INSTANCE.formatDate(qrCodePayment.dateFrom)) + " ");
      itemHolder.date.setTextColor(statusColor);

      // Approved payments with an identified account hide the arrow and report a locked click
      boolean rejected = approved && qrCodePayment.account.identificationNumber.length() > 0;
      // The flag captured here is fixed for this binding and decides which listener method the
      // click calls.
      itemHolder.arrow.setVisibility(rejected ? View.INVISIBLE : View.VISIBLE);
      holder.itemView.setOnClickListener(v -> handleItemClick(rejected, this, qrCodePayment, v));
    } else if (holder instanceof BottomProgressViewHolder) {
      ((BottomProgressViewHolder) holder).progressBar.setIndeterminate(true);
      // The footer asks for another page only when none is loading, and the flag stays set until
      // appendValues runs.
      if (!loading) {
        listener.onLoadMore();
        loading = true;
      }
    }
  }

  /**
   * Handles a row click. The tracker exit runs in finally, so it is paired with enter even if the
   * listener throws.
   */
  public static void handleItemClick(boolean rejected, final QrPaymentAdapter adapter, QrCodePayment qrCodePayment, View view) {
    ClickTracker.enter(view);
    try {
      if (rejected) {
        adapter.listener.onLockedItemClicked();
      } else {
        adapter.listener.onItemClicked(qrCodePayment, view);
      }
    } finally {
      InteractionTracker.exit(InteractionTracker.Event.Clicked);
    }
  }

  @Override
  public int getItemViewType(int position) {
    return this.values.get(position) != null ? VIEW_ITEM : VIEW_PROG;
  }

  @Override
  public int getItemCount() {
    return this.values.size();
  }

  public final void appendValues(@NotNull List<QrCodePayment> list, boolean hasMoreElements) {
    this.hasMoreElements = hasMoreElements;
    // The old size marks where the new entries start for the insert notification.
    int lastVisibleItemPosition = this.values.size();
    // Removes the last entry only when it is the null footer. The null footer is re-added below
    // only while more elements remain.
    if(!this.values.isEmpty() && this.values.get(this.values.size() - 1) == null) {
      int lastIndex = this.values.size() - 1;
      this.values.remove(lastIndex);
      this.notifyDataSetChanged();
    }

    // An empty final page leaves the list without a footer, which stops further loading.
    this.values.addAll(list);
    if(this.hasMoreElements) {
      this.values.add(null);
    }

    // Clearing loading lets the next footer binding request another page.
    this.loading = false;
    // Notifies the entries after the old size as inserted. With 10 items and no footer, adding 10
    // more with more remaining gives 21 entries and inserts 11 from 10 (the footer's removal above
    // already refreshes the whole list).
    this.notifyItemRangeInserted(lastVisibleItemPosition, this.values.size() - lastVisibleItemPosition);
  }

  /**
   * Adapter callbacks: a normal row click with its payment and view, a request for the next page,
   * and a click on a locked row.
   */
  public interface Listener {
    void onItemClicked(@NotNull QrCodePayment payment, @NotNull View view);

    void onLoadMore();

    void onLockedItemClicked();
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }

  /**
   * Holds the row's status, date, description, amount and arrow views, cast from the ids found in
   * the inflated layout.
   */
  public static class QrPaymentViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final TextView status;
    @NotNull
    public final TextView date;
    @NotNull
    public final TextView description;
    @NotNull
    public final TextView amount;
    @NotNull
    public final ImageView arrow;

    public QrPaymentViewHolder(@NotNull View view) {
      super(view);
      View statusView = view.findViewById(R.id.lblStatus);
      this.status = (TextView)statusView;
      View childView = view.findViewById(R.id.lblDate);
      this.date = (TextView)childView;
      childView = view.findViewById(R.id.description);
      this.description = (TextView)childView;
      childView = view.findViewById(R.id.amount);
      this.amount = (TextView)childView;
      childView = view.findViewById(R.id.cmdSeleccionar);
      this.arrow = (ImageView)childView;
    }
  }
}
