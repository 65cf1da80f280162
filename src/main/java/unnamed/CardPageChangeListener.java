/*
 * Keeps a card-selection fragment in step with its ViewPager2. On each page change it records the
 * chosen card and its position in the fragment, then moves the adapter's highlight to the same
 * page.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import ar.bramevan.custom.saeta.ui.RechargeSelectCardFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Page change listener of the card view-pager.
 */
public final class CardPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final RechargeSelectCardFragment fragment;

    /**
     * Constructs a {@link CardPageChangeListener}.
     *
     * @param fragment The owner fragment of the stored card view pager.
     */
    public CardPageChangeListener(final RechargeSelectCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // get(position) throws if the view model's virtual book list is shorter than the pager's
        // page count.
        this.fragment.setItemSelected(this.fragment.getViewModel().getVirtualBook().get(position));
        this.fragment.setItemSelectedPosition(position);
        VirtualCardSaetaAdapter adapterVirtualCardSaeta = this.fragment.adapterVirtualCardSaeta;
        if (adapterVirtualCardSaeta == null) {
            // Raises Kotlin's uninitialized-property error when the fragment's adapter has not
            // been set yet; the throw below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("adapterVirtualCardSaeta");
            throw null;
        }
        adapterVirtualCardSaeta.selectedPosition = position;
        // A full refresh lets every card redraw its selected or unselected state.
        adapterVirtualCardSaeta.notifyDataSetChanged();
    }
}
