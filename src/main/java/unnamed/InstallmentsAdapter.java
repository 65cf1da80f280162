/*
 * RecyclerView adapter that shows installment plans as single-choice rows. The selection lives in
 * lastSelectedPosition, where -1 means none. A row click or selectPosition updates it, tells the
 * optional listener and calls notifyDataSetChanged, so onBindViewHolder re-derives every row's
 * radio and card background from that one index. Plans without a card UUID are bound as hidden
 * rows but still count in getItemCount. Interest-bearing plans also show a computed total and the
 * two rates.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.virtualWallet.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InstallmentsAdapter extends RecyclerView.Adapter {
	@Nullable
	public final InstallmentsListener listener;

	@NotNull
	public List<InstallmentPlan> mListCuotas;

	public int lastSelectedPosition;

	@Nullable
	public InstallmentPlan itemSelected;

	public InstallmentsAdapter(@NotNull List<InstallmentPlan> items, @Nullable InstallmentsListener listener) {
		Intrinsics.checkNotNullParameter(items, "items");
		this.listener = listener;
		mListCuotas = items;
		// No row index equals -1 in onBindViewHolder, so all radios start unchecked.
		lastSelectedPosition = -1;
	}

	public final void selectPosition(int newPosition) {
		// An index outside the list clears the selection without calling the listener; with 3
		// plans, selectPosition(3) sets -1 and only redraws.
		if (newPosition >= 0 && newPosition < mListCuotas.size()) {
			lastSelectedPosition = newPosition;
			if (listener != null) {
				listener.onCuotaSelected(mListCuotas.get(lastSelectedPosition), lastSelectedPosition);
			}
			notifyDataSetChanged();
		} else {
			lastSelectedPosition = -1;
			notifyDataSetChanged();
		}
	}

	public final void setCuotas(@NotNull ArrayList<InstallmentPlan> listCuotasByCreditCard) {
		Intrinsics.checkNotNullParameter(listCuotasByCreditCard, "listCuotasByCreditCard");
		// The old selection index is kept, so after a swap it points at whatever plan now sits at
		// that position.
		this.mListCuotas = listCuotasByCreditCard;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return mListCuotas.size();
	}

	@Override
	public void onBindViewHolder( @NotNull RecyclerView.ViewHolder holder, int i) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		CuotaViewHolder cuotaViewHolder = (CuotaViewHolder)holder;
		InstallmentPlan installmentPlan = mListCuotas.get(i);
		Context context = cuotaViewHolder.mView.getContext();
		cuotaViewHolder.mItem = installmentPlan;
		// TextUtils.isEmpty treats null and "" alike, so either one hides the row.
		if (!TextUtils.isEmpty(installmentPlan.walletCard.cardUUID)) {
			// Visibility is set back explicitly because a recycled holder may have been hidden by
			// the empty-UUID branch.
			cuotaViewHolder.mView.setVisibility(View.VISIBLE);
			cuotaViewHolder.txtValorCuota.setText((CharSequence)context.getString(R.string.payment_amount_account, new Object[]{NumberFormatter.formatDefault(installmentPlan.installmentsAmount)}));
			cuotaViewHolder.btnNumeroCuota.setText((CharSequence)context.getString(R.string.btn_cant_cuotas, new Object[]{String.valueOf(installmentPlan.installmentsRealQuantity)}));
			if (installmentPlan.isInterestFree()) {
				// Interest-free plans hide the total and rates and show the no-interest label.
				cuotaViewHolder.lblTotal.setVisibility(View.GONE);
				cuotaViewHolder.btnNumeroCuota.setBackgroundResource(R.drawable.circle_cuota_no_interest);
				cuotaViewHolder.lblSinInteres.setVisibility(View.VISIBLE);
				cuotaViewHolder.tnaCftna.setVisibility(View.GONE);
				TextView tnaCftna = cuotaViewHolder.tnaCftna;
				tnaCftna.setText("");
			} else {
				cuotaViewHolder.lblTotal.setVisibility(View.VISIBLE);
				// The total is the installment amount times the real quantity; for example, 1500.0
				// * 6 = 9000.0. A null quantity passes null on to formatCurrency.
				Double totalAmount = installmentPlan.installmentsRealQuantity == null ? null : installmentPlan.installmentsAmount * installmentPlan.installmentsRealQuantity.intValue();
				cuotaViewHolder.lblTotal.setText((CharSequence)context.getString(R.string.cuotas_final, new Object[]{Utils.formatCurrency(totalAmount)}));
				cuotaViewHolder.btnNumeroCuota.setBackgroundResource(R.drawable.circle_cuota);
				cuotaViewHolder.lblSinInteres.setVisibility(View.GONE);
				cuotaViewHolder.tnaCftna.setVisibility(View.VISIBLE);
				TextView textView = cuotaViewHolder.tnaCftna;
				Object[] rateArgs = new Object[2];
				// Decimal points become commas for display, so a rate of "45.50" is shown as
				// "45,50". This replace works on literal text, not a regex.
				rateArgs[0] = StringsKt.replace(installmentPlan.annualNominalRate, ".", ",", false);
				rateArgs[1] = StringsKt.replace(installmentPlan.totalFinancialCost, ".", ",", false);
				textView.setText((CharSequence)context.getString(R.string.tna_cftna, rateArgs));
			}
			RadioButton radioButton = cuotaViewHolder.radio;
			// The checked state comes only from lastSelectedPosition, which is how a full redraw
			// unchecks the previously chosen row.
			boolean checked = this.lastSelectedPosition == i;
			radioButton.setChecked(checked);
			// The radio is read right after it is set, so the card background always matches the
			// checked state.
			cuotaViewHolder.card.setBackgroundResource(cuotaViewHolder.radio.isChecked() ? R.drawable.bg_radio_cuota_checked_background : R.drawable.bg_radio_cuota_unchecked_background);
		} else {
			cuotaViewHolder.mView.setVisibility(View.GONE);
		}
	}

	@Override
	@NotNull
	public RecyclerView.ViewHolder onCreateViewHolder( @NotNull ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// Inflates with attachToRoot false because RecyclerView attaches the row itself; the
		// layout params still come from parent.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_cuota_item, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026uota_item, parent, false)");
		return new CuotaViewHolder(view);
	}

	/**
	 * Holds the row's child views and the plan bound to the row; mItem is set in onBindViewHolder.
	 */
	public final class CuotaViewHolder extends RecyclerView.ViewHolder {
		@NotNull
		public final View mView;
		@NotNull
		public TextView txtValorCuota;
		@NotNull
		public TextView btnNumeroCuota;
		@NotNull
		public RadioButton radio;
		@NotNull
		public TextView tnaCftna;
		@NotNull
		public CardView card;
		@NotNull
		public TextView lblSinInteres;
		@NotNull
		public TextView lblTotal;
		@Nullable
		public InstallmentPlan mItem;

		public CuotaViewHolder( @NotNull View mView) {
			super(mView);
			Intrinsics.checkNotNullParameter(mView, "mView");
			this.mView = mView;
			// All seven child views are looked up once here, and each lookup fails fast if the
			// layout lacks that id.
			View view = this.itemView.findViewById(R.id.valorCuota);
			Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.valorCuota)");
			this.txtValorCuota = (TextView)view;
			View cuotaButton = this.itemView.findViewById(R.id.btn_cuota);
			Intrinsics.checkNotNullExpressionValue(cuotaButton, "itemView.findViewById(R.id.btn_cuota)");
			this.btnNumeroCuota = (TextView)cuotaButton;
			View radioView = this.itemView.findViewById(R.id.rbtn_cuota);
			Intrinsics.checkNotNullExpressionValue(radioView, "itemView.findViewById(R.id.rbtn_cuota)");
			this.radio = (RadioButton)radioView;
			View tnaCftnaView = this.itemView.findViewById(R.id.tnaCftna);
			Intrinsics.checkNotNullExpressionValue(tnaCftnaView, "itemView.findViewById(R.id.tnaCftna)");
			this.tnaCftna = (TextView)tnaCftnaView;
			View cardContainer = this.itemView.findViewById(R.id.cardView);
			Intrinsics.checkNotNullExpressionValue(cardContainer, "itemView.findViewById(R.id.cardView)");
			this.card = (CardView)cardContainer;
			View sinInteresLabel = this.itemView.findViewById(R.id.labelSinInteres);
			Intrinsics.checkNotNullExpressionValue(sinInteresLabel, "itemView.findViewById(R.id.labelSinInteres)");
			this.lblSinInteres = (TextView)sinInteresLabel;
			View totalLabel = this.itemView.findViewById(R.id.labelMontoFinal);
			Intrinsics.checkNotNullExpressionValue(totalLabel, "itemView.findViewById(R.id.labelMontoFinal)");
			this.lblTotal = (TextView)totalLabel;
			// Each row click goes to onItemClickWrapper, together with this holder and the owning
			// adapter.
			this.mView.setOnClickListener(clicked -> onItemClickWrapper(this, InstallmentsAdapter.this, clicked));
		}

		public static void onItemClickWrapper(CuotaViewHolder this$0, InstallmentsAdapter this$1, View view) {
			DynatraceInstrumentation.onViewClicked(view);
			// The finally block ends click tracking even when the selection throws.
			try {
				selectItem(this$0, this$1);
			}
			finally {
				ClickTracker.onClickEnd(ClickTracker.ClickEvent.Clicked);
			}
		}

		public static final void selectItem(CuotaViewHolder this$0, InstallmentsAdapter this$1) {
			Intrinsics.checkNotNullParameter(this$0, "this$0");
			Intrinsics.checkNotNullParameter(this$1, "this$1");
			// This radio is checked at once for immediate feedback; the full redraw that follows
			// then unchecks the old row.
			this$0.radio.setChecked(true);
			// The holder's current adapter position becomes the selection, and the plan at that
			// position is sent to the listener.
			this$1.lastSelectedPosition = this$0.getAdapterPosition();
			if (this$1.listener != null) {
				this$1.listener.onCuotaSelected(this$1.mListCuotas.get(this$0.getAdapterPosition()), this$0.getAdapterPosition());
			}
			this$1.notifyDataSetChanged();
		}
	}

}
