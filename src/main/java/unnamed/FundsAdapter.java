/*
 * Shows a fixed catalogue of twelve funds in a RecyclerView. The constructor builds Fund entries
 * from three parallel arrays of string resources (titles, descriptions and PDF links), pairing the
 * items that share an index. Binding a row sets the upper-cased title and the description. Tapping
 * a row's PDF button looks up the fund at that row and hands its link to the fragment listener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.custom.fci.OwnFundsFragment;
import ar.bramevan.custom.widget.CustomFontTextView;

import butterknife.R;

import java.util.ArrayList;
import java.util.Arrays;

public class FundsAdapter extends RecyclerView.Adapter {

    public ArrayList<Fund> funds;
    public Activity context;
    public OwnFundsFragment.OnFragmentInteractionListener mListener;

    public FundsAdapter(final ArrayList<Fund> values, final Activity context, final OwnFundsFragment.OnFragmentInteractionListener mListener) {
        this.context = context;
        final ArrayList<Fund> listInternal = new ArrayList<>();

        // Titles, descriptions and links are parallel arrays: index i of each belongs to the same
        // fund. Reordering one array without the others mismatches the fields.
        final String[] titlesArray = new String[]{this.context.getString(2131955015), this.context.getString(2131955013),
                this.context.getString(2131955007), this.context.getString(2131955021), this.context.getString(2131955027),
                this.context.getString(2131955019), this.context.getString(2131955023), this.context.getString(2131955010),
                this.context.getString(2131955004), this.context.getString(2131955031), this.context.getString(2131955034),
                this.context.getString(2131955001)};
        final ArrayList<String> titlesList = new ArrayList<>(Arrays.asList(titlesArray));

        final String[] descriptionArray = new String[]{this.context.getString(2131955018), this.context.getString(2131955014),
                this.context.getString(2131955008), this.context.getString(2131955022), this.context.getString(2131955028),
                this.context.getString(2131955030), this.context.getString(2131955024), this.context.getString(2131955011),
                this.context.getString(2131955005), this.context.getString(2131955032), this.context.getString(2131955035),
                this.context.getString(2131955002)};
        final ArrayList<String> descriptionList = new ArrayList<>(Arrays.asList(descriptionArray));

        final String[] linksArray = new String[]{this.context.getString(2131955016), this.context.getString(2131955017),
                this.context.getString(2131955009), this.context.getString(2131955026), this.context.getString(2131955029),
                this.context.getString(2131955037), this.context.getString(2131955025), this.context.getString(2131955012),
                this.context.getString(2131955006), this.context.getString(2131955033), this.context.getString(2131955036),
                this.context.getString(2131955003)};
        final ArrayList<String> linksList = new ArrayList<>(Arrays.asList(linksArray));

        // The loop is bounded by the links list, and all three arrays hold twelve entries, so each
        // index is also valid for titles and descriptions. If links grew longer than the other
        // arrays, get would throw IndexOutOfBoundsException. If it were shorter, the extra titles
        // and descriptions would be skipped.
        for (int i = 0; i < linksList.size(); i++) {
            Fund fund = new Fund();
            fund.fundName = titlesList.get(i);
            fund.description = (descriptionList.get(i));
            fund.linkPdf = linksList.get(i);
            listInternal.add(fund);

        }

        funds = listInternal;

        this.mListener = mListener;
    }

    @Override public int getItemCount() {
        return funds.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        Fund fund = funds.get(position);
        // The cast holds because onCreateViewHolder only creates FundViewHolder instances.
        FundViewHolder fundViewHolder = (FundViewHolder) holder;
        fundViewHolder.description.setText(fund.description);
        // Upper-cases the name with the device's default locale; the stored name itself is left
        // unchanged.
        fundViewHolder.title.setText(fund.fundName.toUpperCase());

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is wrapped in a FundViewHolder, which wires its PDF click handler once at
        // creation rather than on every bind.
        return new FundViewHolder(CommonHelpers.inflateLayout(parent, 2131559187, parent, false));

    }

    public class FundViewHolder extends RecyclerView.ViewHolder {

        public CustomFontTextView title;
        public CustomFontTextView description;
        public ImageView pdfButton;

        public FundViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(2131365429);
            pdfButton = itemView.findViewById(2131363368);
            // The handler reads the position at click time through getAdapterPosition, so it
            // follows the fund currently bound to the recycled holder.
            pdfButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    ClickInstrumentation.onViewClicked(view);
                    try {
                        Fund fund = getOuter().funds.get(getAdapterPosition());
                        getOuter().mListener.onFundsSelected(fund.linkPdf);
                    } finally {
                        ClickTracker.trackEvent(ClickTracker.Event.Clicked);
                    }
                }
            });
        }

        /**
         * Gives the anonymous click listener access to the enclosing adapter's funds and listener.
         */
        private FundsAdapter getOuter() {
            return FundsAdapter.this;
        }
    }
}
