/*
 * Binds a list of Insurance items to rows showing category, policy number, code and status, and
 * picks each row's actions from the status text. A row whose status is "No Vigente" gets an arrow
 * button that opens the insurance menu; "Pendiente" gets no actions and a colored button
 * background; any other status makes the whole row run action 0 and the button open the menu.
 * Click handlers cast the listener to InsurancesActivity, so only that activity can be passed in.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.insurances.InsurancesActivity;
import ar.bramevan.custom.insurances.model.Insurance;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;

public class InsurancesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String NO_VIGENTE = "No Vigente";
    public static final String PENDIENTE = "Pendiente";
    /**
     * Kept by reference, so getItemCount and binding follow later changes to the caller's list
     * once the adapter is notified.
     */
    public final List<Insurance> mValues;
    public final InsuranceActionListener mListener;

    public InsurancesAdapter(List<Insurance> items, InsuranceActionListener listener) {
        mValues = items;
        mListener = listener;
    }

   @NonNull
    public InsuranceViewHolder createViewHolder(ViewGroup parent) {
        // Inflates with attachToRoot false, as RecyclerView attaches item views itself.
        final View itemView = CommonHelpers.inflateLayout(parent, R.layout.insurance_item, parent, false);
        return new InsuranceViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Insurance insurance = mValues.get(position);
        final InsuranceViewHolder insuranceHolder = (InsuranceViewHolder) holder;
        insuranceHolder.insurance = insurance;
        insuranceHolder.categoryText.setText(insurance.categoryDesc);
        insuranceHolder.policyText.setText(insurance.policyNumber);
        insuranceHolder.codeText.setText(insurance.insuranceCode.shortDesc);
        // insuranceCode and status must be non-null, since their shortDesc is read here and status
        // is compared below.
        insuranceHolder.statusText.setText(insurance.status.shortDesc);
        // Holders are recycled, so visibility, background, image and listeners are reset on every
        // bind. Each branch sets its own listeners.
        insuranceHolder.actionButton.setVisibility(View.VISIBLE);
        insuranceHolder.actionButton.setBackground(insuranceHolder.defaultBackground);
        insuranceHolder.actionButton.setImageDrawable(insuranceHolder.defaultImage);
        insuranceHolder.actionButton.setOnClickListener(null);
        insuranceHolder.root.setOnClickListener(null);

        // Matching is exact and case-sensitive against the two constants; any text other than
        // those two falls to the else-if branch.
        if (insurance.status.shortDesc.equals(NO_VIGENTE)) {
            insuranceHolder.actionButton.setImageResource(R.drawable.ic_arrow_right);
            insuranceHolder.actionButton.setOnClickListener(view -> {
                ((InsurancesActivity) mListener).showInsuranceMenu(insurance, insuranceHolder.actionButton);
            });
        } else if (!insurance.status.shortDesc.equals(PENDIENTE)) {
            insuranceHolder.root.setOnClickListener(view -> {
                ((InsurancesActivity) mListener).performInsuranceAction(insurance, 0);
            });
            insuranceHolder.actionButton.setImageResource(R.drawable.ic_more_horizontal);
            insuranceHolder.actionButton.setOnClickListener(view -> {
                ((InsurancesActivity) mListener).showInsuranceMenu(insurance, insuranceHolder.actionButton);
            });
        }else {
            // Only the pending case changes the background; the reset above restores the default
            // on the next bind of this holder.
            insuranceHolder.actionButton.setBackground(new ColorDrawable(
                    insuranceHolder.root.getContext().getResources().getColor(R.color.azul3) ))    ;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same holder, so the cast in onBindViewHolder always holds.
        return createViewHolder(parent);
    }

    /**
     * Has no methods; the adapter relies on the concrete InsurancesActivity instead.
     */
    public interface InsuranceActionListener {
    }

    /**
     * Caches the row's views and the bound Insurance.
     */
    public class InsuranceViewHolder extends RecyclerView.ViewHolder {

        public final View root;
        public final CustomFontTextView categoryText;
        public final CustomFontTextView policyText;
        public final CustomFontTextView codeText;
        public final CustomFontTextView statusText;
        public final ImageButton actionButton;
        public Insurance insurance;
        private final Drawable defaultBackground;
        private final Drawable defaultImage;

        public InsuranceViewHolder(View view) {
            super(view);
            root = view;
            categoryText = root.findViewById(R.id.insurance_category);
            policyText = root.findViewById(R.id.insurance_policy_number);
            codeText = root.findViewById(R.id.insurance_code);
            statusText = root.findViewById(R.id.insurance_status);
            actionButton = root.findViewById(R.id.btn_action);
            // Captured once from the inflated layout so every bind can undo the pending-state
            // background and the icon changes.
            defaultBackground = actionButton.getBackground();
            defaultImage = actionButton.getDrawable();
        }
    }
}
