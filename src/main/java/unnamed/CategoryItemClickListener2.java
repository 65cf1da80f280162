/*
 * Handles taps on a category list whose first row is a placeholder. It hides the host's result and
 * empty views, then either selects the tapped subcategory on the host or shows an error on the
 * category field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ar.bramevan.custom.pmc.model.CompanySubCategory;

import java.util.List;

public class CategoryItemClickListener2 implements AdapterView.OnItemClickListener {

    public final ParentFragment host;
    public final List categories;
    public final String selectedCode;

    public CategoryItemClickListener2(ParentFragment host, List categories, String selectedCode) {
        this.host = host;
        this.categories = categories;
        this.selectedCode = selectedCode;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ClickInstrumentation.onItemClicked(view);
        // The finally block runs leaveAction even if a host call throws.
        try {
        host.resultView.setVisibility(View.GONE);
        host.emptyView.setVisibility(View.GONE);

        // position 0 is the placeholder entry, so the list is shifted by one
        if (position != 0) {
            // For example, tapping row 3 reads categories index 2.
            CompanySubCategory item = (CompanySubCategory) categories.get(position - 1);

            // Passes the subcategory code together with the code given at construction, then
            // records the item's short description on the host.
            host.selectSubCategory(item.code, this.selectedCode);
            host.selectedSubCategoryDesc = item.shortDesc;
        } else {
            host.categoryInputLayout.setError(host.getString(R.string.pmc_register_contacts_error_company_category));
        }
        } finally {
            ClickTracker.leaveAction(ClickTracker.ClickEvent.ItemClicked);
        }
    }
}
