/*
 * Handles a pick in the category list by first hiding the company, subcategory and result layouts.
 * It then flags an error for the first row, sends a request for a category with an empty type, or
 * passes any other category's code to the owner. ClickTracker.endCallback runs on both normal and
 * thrown exits.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.pmc.model.CompanyCategory;

import java.util.List;

public class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final List categories;

    public final ParentFragment owner;

    public CategoryItemClickListener(ParentFragment parentFragment, List list) {
        this.owner = parentFragment;
        this.categories = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int positionSelected, long id) {
        DynatraceInstrumentation.onItemClicked(view);
        try {
            this.owner.companyLayout.setVisibility(View.GONE);
            this.owner.subcategoryLayout.setVisibility(View.GONE);
            this.owner.resultLayout.setVisibility(View.GONE);
            String code;
            if (positionSelected != 0) {
                // position 0 is the spinner's placeholder entry
                CompanyCategory category = (CompanyCategory) this.categories.get(positionSelected - 1);
                // For an empty type, a CompanyCategoryRequest is built from the user id and this
                // code and sent with the activity's screen title and a CategoryListCallback
                // holding the owner and the code.
                if (category.type.isEmpty()) {
                    ParentFragment parentFragment = this.owner;
                    code = category.code;
                    if (parentFragment != null) {
                        // The progress dialog is shown before the request is sent, so it is
                        // already up while the request is pending.
                        ProgressDialogManager.getInstance().showDialog(parentFragment.getActivity());
                        MacroAppCompatActivity activity = (MacroAppCompatActivity) parentFragment.getActivity();
                        CategoryListCallback callback = new CategoryListCallback(parentFragment, code);
                        new CompanyCategoryRequest(BanelcoSessionHelper.getUserId(), code).send(activity.getScreenTitle(), callback);
                    } else {
                        throw null;
                    }
                } else {
                    this.owner.onCategorySelected(category.code);
                }
            } else {
                this.owner.categoryLayout.setError(this.owner.getString(2131955544));
            }
            ClickTracker.endCallback(ClickTracker.ClickEvent.ItemClicked);
        } catch (Throwable throwable) {
            ClickTracker.endCallback(ClickTracker.ClickEvent.ItemClicked);
            throw throwable;
        }
    }
}
