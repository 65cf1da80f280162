/*
 * Handles the reply to a sub-category request for a fragment. On error it closes the progress
 * dialog and shows the error. On success it parses the sub-categories into the fragment's list and
 * loads their short descriptions into the sub-category dropdown. The dropdown's click listener
 * gets that same list and the category key.
 */
package unnamed;

import android.view.View;
import android.content.Context;
import android.widget.ArrayAdapter;

import ar.bramevan.custom.pmc.model.CompanySubCategory;

import java.util.ArrayList;
import java.util.List;

public class CategoryListCallback implements ReceiptCallback {
    public final String categoryKey;
    public final ParentFragment view;

    public CategoryListCallback(ParentFragment view, String categoryKey) {
        this.view = view;
        this.categoryKey = categoryKey;
    }

    @Override
    public void onError(JsonObject controlInfo) {
        ProgressDialogManager.getInstance().dismissDialog();
        ParentFragment.showErrorResponse(this.view, controlInfo);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        // A fresh list is assigned before parsing, so each reply replaces the old entries, and a
        // parse failure keeps only the entries read before it.
        this.view.categories = new ArrayList<>();

        try {
            JsonArray subCategories = response.getArray("companyCategoriesSub");

            for(int i = 0; i < subCategories.size(); ++i) {
                // Each array element must wrap its data under companyCategory.
                JsonObject categoryJson = subCategories.getObject(i).getObject("companyCategory");
                CompanySubCategory category = new CompanySubCategory(categoryJson);
                this.view.categories.add(category);
            }
        } catch (WrappedException2 e) {
            e.printStackTrace();
        }

        this.view.categories.size();

        // Fill the dropdown with a hint entry followed by the sub-category descriptions
        ParentFragment fragment = this.view;
        List<CompanySubCategory> categories = fragment.categories;
        List<String> descriptions = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            descriptions.add(categories.get(i).shortDesc);
        }
        fragment.subCategoryInput.setText(2131955548);
        Context context = fragment.getContext();
        List<String> items = new ArrayList<>();
        // The same string resource is set as the field text and put at position 0, so category i
        // shows at adapter position i + 1.
        items.add(fragment.getString(2131955548));
        items.addAll(descriptions);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, items);
        fragment.subCategoryInput.setAdapter(adapter);
        fragment.subCategoryInput.setOnItemClickListener(new CategoryItemClickListener2(fragment, categories, this.categoryKey));
        // The dropdown is shown even when no category was parsed.
        fragment.subCategoryInput.setVisibility(View.VISIBLE);
    }
}
