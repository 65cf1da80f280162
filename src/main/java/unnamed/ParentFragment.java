/*
 * Runs the company search by category. onViewCreated wires the views and at once asks the server
 * for the categories that fill the category drop-down. A choice leads to onCategorySelected or
 * selectSubCategory; both build a company filter and pass it to searchCompanies, whose answer
 * showCompanies draws as a list with a header, or as an empty view. Each request shows the shared
 * progress dialog and each answer dismisses it, while errors go to the host through
 * showErrorResponse. The host must be a MacroAppCompatActivity, and only a host that also
 * implements the company click listener receives the picked company.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.pmc.model.CompanyCategory;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.virtualWallet.R;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Company search by category, the first tab of the business search: the customer picks a
 * category, and a sub-category when the category has them; the companies of that choice are
 * listed, and a picked company goes to the host activity.
 */
public class ParentFragment extends Fragment {

    public TextInputLayout categoryLayout;
    public AutoCompleteTextView categoryInput;
    public TextInputLayout categoryInputLayout;
    public AutoCompleteTextView subCategoryInput;
    public View subcategoryLayout;
    public View companyLayout;
    public View resultLayout;
    public RecyclerView resultView;
    public View emptyView;
    /** The sub-categories of the last category fetched. */
    public List categories = new ArrayList();
    /** Description of the picked sub-category, shown by the company list; null for a plain category. */
    public String selectedSubCategoryDesc;
    /**
     * Stays null when the host doesn't implement the listener; it is then passed as null to each
     * company adapter.
     */
    public EftOriginCompanyAdapter2.OnCompanyClickListener mListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof EftOriginCompanyAdapter2.OnCompanyClickListener) {
            mListener = (EftOriginCompanyAdapter2.OnCompanyClickListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_company_category, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoryLayout = view.findViewById(R.id.til_company_category);
        subcategoryLayout = view.findViewById(R.id.company_subcategory_layout);
        // The layout of the sub-category text field is stored in categoryInputLayout, while
        // categoryLayout holds the layout of the category field.
        categoryInputLayout = view.findViewById(R.id.til_company_subcategory);
        subCategoryInput = view.findViewById(R.id.company_subcategory_input);
        companyLayout = view.findViewById(R.id.company_category_companies);
        resultLayout = view.findViewById(R.id.company_category_result);
        resultView = view.findViewById(R.id.company_category_list);
        emptyView = view.findViewById(R.id.company_category_empty);
        categoryInput = view.findViewById(R.id.company_category_input);
        // CategoryListCallback fills the sub-category field with its first row; the field's row then shows.
        subCategoryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a non-empty text reveals the sub-category row; clearing the field does not
                // hide it again.
                if (s.length() > 0) {
                    subcategoryLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // The categories are requested on every view creation, including each time the view is
        // rebuilt.
        askCategories();
    }

    /** Asks for the categories (the sub-categories of no category) and lists them in the category field. */
    public void askCategories() {
        // Any other host makes this cast throw ClassCastException; the activity gives the progress
        // dialog its window and the request its screen title.
        MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();
        ProgressDialogManager.getInstance().showDialog(activity);
        new CompanyCategoryRequest(BanelcoSessionHelper.getUserId(), "").send(activity.getScreenTitle(), new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject json) {
                ProgressDialogManager.getInstance().dismissDialog();
                // The dialog is dismissed before the check, so it never stays up when the view is
                // gone; without a view the answer is dropped, because requireContext and the
                // stored views would not be usable.
                if (getView() == null) {
                    return;
                }
                List<CompanyCategory> list = new ArrayList<>();
                List<String> items = new ArrayList<>();
                // Row 0 of the drop-down is this prompt, so drop-down position n matches list
                // index n - 1; for example, picking position 1 means the first parsed category.
                items.add(getString(R.string.pmc_company_category_choose));
                try {
                    JsonArray found = json.getArray("companyCategoriesSub");
                    for (int i = 0; i < found.size(); i++) {
                        CompanyCategory category = new CompanyCategory(found.getObject(i).getObject("companyCategory"));
                        list.add(category);
                        items.add(category.shortDesc);
                    }
                } catch (JsonException e) {
                    e.printStackTrace();
                }
                categoryInput.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, items));
                // The click listener gets the parsed categories, which do not include the prompt
                // row.
                categoryInput.setOnItemClickListener(new CategoryItemClickListener(ParentFragment.this, list));
            }

            @Override
            public void onError(JsonObject error) {
                ProgressDialogManager.getInstance().dismissDialog();
                showErrorResponse(ParentFragment.this, error);
            }
        });
    }

    /** A category without sub-categories: its companies are listed at once. */
    public void onCategorySelected(String code) {
        // Cleared so the company list shows no sub-category description left over from an earlier
        // sub-category choice.
        selectedSubCategoryDesc = null;
        EftOriginCompany2 filter = new EftOriginCompany2();
        filter.putValue("eftOriginCompany.companyCategory.code", code);
        searchCompanies(filter);
    }

    /** A sub-category of the category categoryCode: the companies of both codes are listed. */
    public void selectSubCategory(String code, String categoryCode) {
        // selectedSubCategoryDesc is not set here; whatever value it holds when this runs goes to
        // the company adapter.
        EftOriginCompany2 filter = new EftOriginCompany2();
        filter.putValue("eftOriginCompany.companyCategory.code", categoryCode);
        filter.putValue("eftOriginCompany.companyCategory.companyCategorySub.code", code);
        searchCompanies(filter);
    }

    public void searchCompanies(EftOriginCompany2 filter) {
        MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();
        ProgressDialogManager.getInstance().showDialog(activity);
        // This answer handler has no view check of its own; showCompanies does that check before
        // touching any view.
        new MassiveSelectEftOriginCompanyRequest(filter, AppUtils.buildPagination(0)).sendTo(activity.getScreenTitle(), new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject json) {
                ProgressDialogManager.getInstance().dismissDialog();
                showCompanies(InvoiceHelper.parseEftOriginCompanies(json));
            }

            @Override
            public void onError(JsonObject error) {
                ProgressDialogManager.getInstance().dismissDialog();
                showErrorResponse(ParentFragment.this, error);
            }
        });
    }

    public void showCompanies(List<EftOriginCompany> companies) {
        if (getView() == null) {
            return;
        }
        // The result area is shown for both outcomes; only the choice between the list and the
        // empty view differs.
        resultLayout.setVisibility(View.VISIBLE);
        if (companies.isEmpty()) {
            resultView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // The header takes its layout parameters from the list's parent but is not attached there;
        // it is handed to the adapter.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_text_red, (ViewGroup) resultView.getParent(), false);
        // A new layout manager and a new adapter replace the old ones on every search, so no rows
        // from an earlier result remain.
        resultView.setLayoutManager(new LinearLayoutManager(getContext()));
        resultView.setAdapter(new EftOriginCompanyAdapter2(companies, selectedSubCategoryDesc, headerView, mListener));
        resultView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    public static void showErrorResponse(ParentFragment fragment, JsonObject error) {
        // With any other host, or with no host after detaching, the error is not shown at all.
        if (fragment.getActivity() instanceof MacroAppCompatActivity) {
            ((MacroAppCompatActivity) fragment.getActivity()).showApiError(error, false);
        }
    }
}
