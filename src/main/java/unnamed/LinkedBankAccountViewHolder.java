/*
 * Row holder for a linked bank account list that turns clicks into listener calls. A row click and
 * the edit menu entry both call onAccountSelected. The unlink entry, kept only in full view, calls
 * onAccountAction. Each entry point reports the click to instrumentation and ends click tracking
 * in a finally block, so tracking is closed even if the listener throws.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.oAuthDebit.data.LinkedBankAccount;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class LinkedBankAccountViewHolder extends RecyclerView.ViewHolder {
	@NotNull
	public final LinkedBankAccountItemBinding binding;
	public final boolean isFullView;
	@NotNull
	public final LinkedBankAccountListener listener;

	public LinkedBankAccountViewHolder(
			@NotNull LinkedBankAccountItemBinding binding,
			boolean isFullView,
			@NotNull LinkedBankAccountListener listener) {
		// The root view has to go to super before the null checks run, since the super call must
		// be the first statement.
		super(binding.getRoot());
		Intrinsics.checkNotNullParameter(binding, "binding");
		Intrinsics.checkNotNullParameter(listener, "listener");

		this.binding = binding;
		this.isFullView = isFullView;
		this.listener = listener;
	}

	public static void onItemClick(LinkedBankAccountViewHolder this$0, LinkedBankAccount item, View it) {
		DynatraceInstrumentation.onViewClicked(it);
		try {
			Intrinsics.checkNotNullParameter(this$0, "this$0");
			Intrinsics.checkNotNullParameter(item, "$item");
			this$0.listener.onAccountSelected(item);
		}
		finally {
			ClickTracker.onClickEnd(ClickTracker.ClickEvent.Clicked);
		}
	}

	public static void onMenuButtonClick(LinkedBankAccountViewHolder this$0, LinkedBankAccount item, View view) {
		DynatraceInstrumentation.onViewClicked(view);
		try {
			showMenu(this$0, item, view);
		}
		finally {
			ClickTracker.onClickEnd(ClickTracker.ClickEvent.Clicked);
		}
	}

	public static final void showMenu(LinkedBankAccountViewHolder this$0, LinkedBankAccount item, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter(item, "$item");
		PopupMenu popupMenu = new PopupMenu(this$0.binding.getRoot().getContext(), view);
		popupMenu.inflate(R.menu.menu_linked_bank_account);

		// Outside full view, the unlink entry is dropped from the inflated menu.
		if (!this$0.isFullView) {
			popupMenu.getMenu().removeItem(R.id.linked_bank_account_unlink);
		}

		// A menu left with no entries is not shown and gets no listener.
		if (popupMenu.getMenu().size() > 0) {
			popupMenu.setOnMenuItemClickListener(menuItem -> onMenuItemClicked(this$0, item, menuItem));
			popupMenu.show();
		}
	}

	public static final boolean onMenuItemClicked(
			LinkedBankAccountViewHolder this$0,
			LinkedBankAccount item,
			MenuItem menuItem) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter(item, "$item");
		Intrinsics.checkNotNullParameter(menuItem, "menuItem");
		// Ids other than edit and unlink fall through and do nothing.
		switch (menuItem.getItemId()) {
			case R.id.linked_bank_account_edit:
				this$0.listener.onAccountSelected(item);
				break;
			case R.id.linked_bank_account_unlink:
				this$0.listener.onAccountAction(item);
				break;
		}
		// Returning false reports the item click as not consumed in every case.
		return false;
	}
}
