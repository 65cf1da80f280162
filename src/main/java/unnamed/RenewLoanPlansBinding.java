/*
 * Holds view references for a layout with a plans RecyclerView, a title text view and an insurance
 * legend text view, as a data binding class. The constructor passes the binding component, root
 * view and local field count to ViewDataBinding and stores the three views it is given.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class RenewLoanPlansBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listPlans;
    @NonNull
    public final CustomFontTextView title;
    @NonNull
    public final TextView tvInsuranceLegendContracting;

    public RenewLoanPlansBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, CustomFontTextView customFontTextView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.listPlans = recyclerView;
        this.title = customFontTextView;
        this.tvInsuranceLegendContracting = textView;
    }
}
