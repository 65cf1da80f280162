/*
 * On a click, reports the view to instrumentation, then hands the row's mandate and its more
 * button to the adapter's listener; the click is recorded in a finally block, so tracking still
 * runs if the listener throws.
 */
package unnamed;

import android.view.View;

public class ItemClickListener2 implements View.OnClickListener {

    public final ExtractionMandateAdapter owner;
    public final ExtractionMandateAdapter.MandateViewHolder item;

    public ItemClickListener2(ExtractionMandateAdapter owner, ExtractionMandateAdapter.MandateViewHolder item) {
        this.owner = owner;
        this.item = item;
    }

    @Override public void onClick(View view) {
        DynatraceInstrumentation.onViewClicked(view);
        ClickTracker.ClickEvent $$clickEvent = (ClickTracker.ClickEvent) null;
try{this.owner.mListener.onReceiverBookSelected(this.item.mandate, this.item.moreButton);
        }finally{
        ClickTracker.trackClick($$clickEvent.Clicked);
        }
    }
}
