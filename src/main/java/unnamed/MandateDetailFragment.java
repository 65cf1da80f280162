/*
 * Shows the details of one mandate holder and embeds the list of that holder's mandates. onCreate
 * copies the name, id type, id number, state, validity dates and the ExtractionMandate list out of
 * the fragment arguments. onViewCreated fills and reveals the matching rows, then places a
 * MandateListFragment in a child container with the same list. The host context must implement
 * MandateListFragment.OnMandateInteractionListener, or attachment fails. The fields set in
 * onCreate are read only later, in onViewCreated, so that order is required.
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

import ar.bramevan.communication.services.common.entities.ExtractionMandate;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.communication.services.common.entities.StringEntry;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;

public class MandateDetailFragment extends Fragment {

    /**
     * Argument keys that callers must use when building this fragment's Bundle. MANDATES_LIST is
     * also the key under which the list is forwarded to the child fragment.
     */
    public static final String FULL_NAME = "fullName";
    public static final String ID_TYPE = "idType";
    public static final String ID_NUMBER = "idNumber";
    public static final String STATE = "state";
    public static final String DATE_FROM = "dateFrom";
    public static final String DATE_TO = "dateTo";
    public static final String MANDATES_LIST = "mandatesList";

    public String mFullName;
    public IdentificationType mIdType;
    public String mIdNumber;
    public StringEntry mState;
    public String mDateFrom;
    public String mDateTo;
    public ArrayList<ExtractionMandate> mMandatesList;

    public MandateListFragment.OnMandateInteractionListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time if the host cannot receive mandate interactions. The exception
        // message is built from the context's string form plus the fixed text.
        if (context instanceof MandateListFragment.OnMandateInteractionListener) {
            mListener = (MandateListFragment.OnMandateInteractionListener) context;
        } else {
            throw new RuntimeException(CommonHelpers.appendAndToString(context, new StringBuilder(),
                    " must implement MandatesListFragment.OnMandateInteractionListener"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null. No row is then revealed, and the child list
        // fragment receives a null list.
        if (getArguments() != null) {
            mFullName = getArguments().getString(FULL_NAME);
            mIdType = getArguments().getParcelable(ID_TYPE);
            mIdNumber = getArguments().getString(ID_NUMBER);
            mState = getArguments().getParcelable(STATE);
            mDateFrom = getArguments().getString(DATE_FROM);
            mDateTo = getArguments().getString(DATE_TO);
            mMandatesList = getArguments().getParcelableArrayList(MANDATES_LIST);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mandate_detail, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps a detached fragment from holding on to its former host.
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A row is made VISIBLE only when its value is non-empty. Rows for missing values keep the
        // visibility the layout gives them.
        if (!TextUtils.isEmpty(mFullName)) {
            CommonHelpers.setTextAndVisibility((CustomFontTextView)
                        view.findViewById(R.id.mandato_detalle_fullname), mFullName, view, R.id.mandato_detalle_fullname_layout, View.VISIBLE);
        }
        // The id type is shown through its toString() and set directly, not through the shared
        // helper.
        if (mIdType != null) {
            CustomFontTextView idTypeView = view.findViewById(R.id.mandato_detalle_id_type);
            idTypeView.setText(mIdType.toString());
            view.findViewById(R.id.mandato_detalle_id_type_layout).setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mIdNumber)) {
            CommonHelpers.setTextAndVisibility((CustomFontTextView)
                        view.findViewById(R.id.mandato_detalle_id_number), mIdNumber, view, R.id.mandato_detalle_id_number_layout, View.VISIBLE);
        }
        // Shows the StringEntry's value field, not the entry object itself.
        if (mState != null) {
            CommonHelpers.setTextAndVisibility((CustomFontTextView)
                        view.findViewById(R.id.mandato_detalle_estado), mState.value, view, R.id.mandato_detalle_estado_layout, View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mDateFrom)) {
            CommonHelpers.setTextAndVisibility((CustomFontTextView)
                        view.findViewById(R.id.mandato_detalle_vigencia_desde), mDateFrom, view, R.id.mandato_detalle_vigencia_desde_layout, View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mDateTo)) {
            CommonHelpers.setTextAndVisibility((CustomFontTextView)
                        view.findViewById(R.id.mandato_detalle_vigencia_hasta), mDateTo, view, R.id.mandato_detalle_vigencia_hasta_layout, View.VISIBLE);
        }
        // The list is forwarded as is, even when it is null.
        final ArrayList<ExtractionMandate> mandatesList = mMandatesList;
        Fragment fragment = new MandateListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(MANDATES_LIST, mandatesList);
        fragment.setArguments(args);
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // onViewCreated runs again whenever the view is recreated. replace swaps out any existing
        // child list instead of stacking a second one in the container.
        transaction.replace(R.id.mandates_fragment_container, fragment);
        // commit() schedules the transaction, so the child fragment appears only after the
        // fragment manager runs it, not immediately.
        transaction.commit();
    }
}
