/*
 * Shows insurance types as RecyclerView rows, each with an icon chosen by drawable name and a
 * title. A row click becomes a request for the companies that quote that type. The click stores
 * the type on the listener fragment's view model, sets the quotation status to loading and sends
 * an asynchronous request whose result goes to an InsuranceCallback. The listener must be a
 * SelectTypeInsuranceFragment, because the click path casts it to reach the view model.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.ApplicationContext;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.InsuranceType;
import ar.bramevan.custom.insurances.newinsurance.fragments.SelectTypeInsuranceFragment;
import ar.bramevan.custom.insurances.newinsurance.model.$AutoValue_CustomerCobis;

import butterknife.R;

import java.util.List;

public class InsuranceTypeAdapter extends RecyclerView.Adapter {

    public final List<InsuranceType> mValues;
    public final InsuranceTypeListener mListener;

    public InsuranceTypeAdapter(List<InsuranceType> items, InsuranceTypeListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    @NonNull
    public ItemViewHolder inflateViewHolder(ViewGroup parent) {
        View view = CommonHelpers.inflateLayout(parent, R.layout.insurance_type_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = ((ItemViewHolder) holder);
        itemHolder.selectedType = mValues.get(position);
        // For a null entry, the icon and title keep whatever a recycled holder showed before, but
        // the row still gets a click listener that passes null on.
        if(itemHolder.selectedType != null) {
            // The drawable name is "ic_" plus the lowercased mnemonic, so mnemonic "AUTO" gives
            // "ic_auto". A null mnemonic throws here.
            String icon = CommonHelpers.newBuilderWithString("ic_").append(itemHolder.selectedType.mnemonic.toLowerCase()).toString();
            int backgroundDrawableId;
            // If any of the three preference flags is set, the name gains a "_selecta" suffix, as
            // in "ic_auto_selecta". getIdentifier returns 0 when no drawable has that name.
            if(BanelcoSessionHelper.isPreferenceFlagQ() || BanelcoSessionHelper.isPreferenceFlagR() || BanelcoSessionHelper.isPreferenceFlagP()){
                icon = CommonHelpers.newBuilderWithString("ic_").append(itemHolder.selectedType.mnemonic.toLowerCase()).append("_selecta").toString();
                backgroundDrawableId = ApplicationContext.getAppContext().getResources().getIdentifier(icon, "drawable", ApplicationContext.getAppContext().getPackageName());
                itemHolder.icon.setImageResource(backgroundDrawableId);
            } else {
                backgroundDrawableId = ApplicationContext.getAppContext().getResources().getIdentifier(icon, "drawable", ApplicationContext.getAppContext().getPackageName());
                itemHolder.icon.setImageResource(backgroundDrawableId);
            }
            itemHolder.title.setText(itemHolder.selectedType.longDesc);
        }
        // Copied into a final local so the lambda keeps this position's type rather than the
        // holder field, which later rebinds overwrite.
        final InsuranceType insuranceTypeSelected = itemHolder.selectedType;
        itemHolder.root.setOnClickListener(view -> {
            // The finally block records the click exit even if the selection throws.
            ClickTracker.onClickEnter(view);
            try {
                selectInsuranceType(insuranceTypeSelected);
            } finally {
                ClickTracker.onClickExit(ClickTracker.ClickEvent.Clicked);
            }
        });
    }

    // Stores the selection and requests the companies that quote the selected insurance type
    private void selectInsuranceType(InsuranceType insuranceTypeSelected) {
        // Throws ClassCastException unless the listener is a SelectTypeInsuranceFragment.
        SelectTypeInsuranceFragment selectTypeFragment = (SelectTypeInsuranceFragment) mListener;
        InsuranceViewModel2 viewModel = selectTypeFragment.mViewModel;
        viewModel.insuranceTypeSelected = insuranceTypeSelected;
        Customer customer = (($AutoValue_CustomerCobis) viewModel.customerCobis).customer;
        // Loading is set before the repository check, so a null repository leaves the status at
        // loading while the NullPointerException propagates.
        viewModel.insuranceCompanyForQuotationStatus.setValue(ViewState.ofLoading());
        InsuranceRepository repository = viewModel.repository;
        String userId = BanelcoSessionHelper.getSystemUserId();
        InsuranceCallback callback = new InsuranceCallback(viewModel, insuranceTypeSelected);
        if (repository == null) {
            throw new NullPointerException();
        }
        // The request carries the customer, the type and the system user id, is built with a fixed
        // identifier string, and is sent without blocking.
        BSRequestManager.sendRequestAsync(new MassiveSelectInsuranceCompanyForQuotationRequest(customer, insuranceTypeSelected, userId).build("node57z@net.technisys.RF.78.06@PR.58@DB-MB-BI"), callback);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public interface InsuranceTypeListener {
        void onInsuranceTypeSelected(InsuranceType obj);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View root;

        public final ImageView icon;

        public final TextView title;

        public InsuranceType selectedType;

        public ItemViewHolder(View view) {
            super(view);

            root = view;
            // Both views are looked up inside the icon_layout child, which the row layout must
            // contain.
            icon = root.findViewById(R.id.icon_layout).findViewById(R.id.icon);
            title = root.findViewById(R.id.icon_layout).findViewById(R.id.textItem);
        }
    }
}
