/*
 * Shows one beneficiary's names and identification, and embeds a ReceiversListFragment that lists
 * that beneficiary's receiver books. onCreate reads the beneficiary and the list from the fragment
 * arguments. onViewCreated fills the text rows only for values that are present, then passes the
 * list to the child fragment in a new argument bundle. The host must implement
 * ReceiversListFragment.OnReceiverBookInteractionListener; onAttach checks this and onDetach
 * clears it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.ExtractionMandateBook;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;

public class BeneficiaryDetailFragment extends Fragment {
    /**
     * Argument key for the Beneficiary parcelable; onCreate reads it using the same literal
     * string.
     */
    public static final String BENEFICIARY = "beneficiary";
    /**
     * Used both for this fragment's own arguments and for the bundle passed to the child list, so
     * both fragments read the list under one name.
     */
    public static final String RECEIVERS_LIST = "receiversList";
    public Beneficiary mBeneficiary;
    public ReceiversListFragment.OnReceiverBookInteractionListener mListener;
    public ArrayList<ExtractionMandateBook> mReceiversList;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept until onDetach; a host of any other type fails at attach time with
        // a RuntimeException whose message includes the context.
        if (context instanceof ReceiversListFragment.OnReceiverBookInteractionListener) {
            this.mListener = (ReceiversListFragment.OnReceiverBookInteractionListener) context;
            return;
        }
        throw new RuntimeException(CommonHelpers.buildMessage(context, new StringBuilder(), " must implement ReceiverBookListFragment.OnReceiverBookInteractionListener"));
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and onViewCreated reads mBeneficiary without a
        // null check, so callers must supply the arguments.
        if (getArguments() != null) {
            this.mBeneficiary = (Beneficiary) getArguments().getParcelable("beneficiary");
            this.mReceiversList = getArguments().getParcelableArrayList(RECEIVERS_LIST);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        return layoutInflater.inflate(2131558900, parent, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the detached fragment from holding on to the host.
        this.mListener = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Each block writes a value and makes its row visible only when the value is present; an
        // empty or null value leaves the row as the layout defines it.
        if (!TextUtils.isEmpty(this.mBeneficiary.firstName1)) {
            CommonHelpers.setTextAndVisibility((CustomFontTextView) view.findViewById(2131363594), this.mBeneficiary.firstName1, view, 2131363595, View.VISIBLE);
        }
        if (!TextUtils.isEmpty(this.mBeneficiary.lastName1)) {
            CommonHelpers.setTextAndVisibility((CustomFontTextView) view.findViewById(2131364178), this.mBeneficiary.lastName1, view, 2131364179, View.VISIBLE);
        }
        // identificationType is not a string, so it is checked for null and shown through toString
        // instead of going through setTextAndVisibility.
        if (this.mBeneficiary.identificationType != null) {
            ((CustomFontTextView) view.findViewById(2131363864)).setText(this.mBeneficiary.identificationType.toString());
            view.findViewById(2131363866).setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(this.mBeneficiary.identificationNumber)) {
            CommonHelpers.setTextAndVisibility((CustomFontTextView) view.findViewById(2131363859), this.mBeneficiary.identificationNumber, view, 2131363860, View.VISIBLE);
        }
        // The list goes to the child under RECEIVERS_LIST, and replace swaps out any earlier child
        // in that container rather than stacking another one.
        ArrayList<ExtractionMandateBook> receiverBooks = this.mReceiversList;
        ReceiversListFragment receiversListFragment = new ReceiversListFragment();
        Bundle receiversListArgs = new Bundle();
        receiversListArgs.putParcelableArrayList(RECEIVERS_LIST, receiverBooks);
        receiversListFragment.setArguments(receiversListArgs);
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        beginTransaction.replace(2131363123, receiversListFragment);
        beginTransaction.commit();
    }
}
