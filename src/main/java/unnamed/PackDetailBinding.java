/*
 * A data-binding holder for an insurance pack detail screen. It exposes seventeen non-null views,
 * among them two lists, two buttons, month fields and several sections, plus an
 * InsurancePackViewModel slot marked @Bindable. The constructor stores each view in a final field
 * once, and subclasses implement setViewModel to attach or clear the model.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class PackDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView aditionalCoverages;
    @NonNull
    public final LinearLayout aditionals;
    @NonNull
    public final CustomFontButton assistancePackDetail;
    @NonNull
    public final CustomFontButton continuarBtn;
    @NonNull
    public final LinearLayout coverageLayout;
    @NonNull
    public final LinearLayout descriptionLayout;
    @NonNull
    public final CustomFontTextView insuranceSubtitle;
    @NonNull
    public final CustomFontTextView insuranceSubtitle2;
    @NonNull
    public final RecyclerView listDetail;
    @NonNull
    public final RelativeLayout lyContentPackAsssistance;
    @NonNull
    public final CustomFontTextView monthLabel;
    @NonNull
    public final RelativeLayout monthSection;
    @NonNull
    public final CustomFontTextView monthValue;
    @NonNull
    public final CustomFontTextView pack;
    @NonNull
    public final LinearLayout selectorLayout;
    @NonNull
    public final CustomFontTextView title;
    @NonNull
    public final CustomFontTextView titleCoverage;
    @Bindable
    public InsurancePackViewModel mViewModel;

    public abstract void setViewModel(@Nullable InsurancePackViewModel insurancePackViewModel);

    /**
     * All seventeen views arrive by position. Many neighbouring parameters share a type, such as
     * the seven CustomFontTextViews and the four LinearLayouts, so a misordered call still
     * compiles and silently binds views to the wrong fields.
     */
    public PackDetailBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, LinearLayout linearLayout, CustomFontButton customFontButton, CustomFontButton customFontButton2, LinearLayout linearLayout2, LinearLayout linearLayout3, CustomFontTextView customFontTextView, CustomFontTextView customFontTextView2, RecyclerView recyclerView2, RelativeLayout relativeLayout, CustomFontTextView customFontTextView3, RelativeLayout relativeLayout2, CustomFontTextView customFontTextView4, CustomFontTextView customFontTextView5, LinearLayout linearLayout4, CustomFontTextView customFontTextView6, CustomFontTextView customFontTextView7) {
        // bindingComponent, view and localFieldCount go to ViewDataBinding unchanged.
        super(bindingComponent, view, localFieldCount);
        // The first RecyclerView argument feeds aditionalCoverages, and the second, further along,
        // feeds listDetail.
        this.aditionalCoverages = recyclerView;
        this.aditionals = linearLayout;
        // The first CustomFontButton goes to assistancePackDetail and the second to continuarBtn.
        // Their order decides which button a click handler set on either field reaches.
        this.assistancePackDetail = customFontButton;
        this.continuarBtn = customFontButton2;
        this.coverageLayout = linearLayout2;
        this.descriptionLayout = linearLayout3;
        // The first two text views become the two subtitles. The third and fourth become
        // monthLabel and monthValue, with the monthSection layout between them.
        this.insuranceSubtitle = customFontTextView;
        this.insuranceSubtitle2 = customFontTextView2;
        this.listDetail = recyclerView2;
        this.lyContentPackAsssistance = relativeLayout;
        this.monthLabel = customFontTextView3;
        this.monthSection = relativeLayout2;
        this.monthValue = customFontTextView4;
        // The fifth text view is pack, and the sixth and seventh become title and titleCoverage.
        this.pack = customFontTextView5;
        this.selectorLayout = linearLayout4;
        this.title = customFontTextView6;
        this.titleCoverage = customFontTextView7;
    }
}
