/*
 * Shows one check detail and the actions allowed on it. newInstance stores the detail JSON in the
 * arguments, and onCreate hands that string to CheckDetailViewModelFactory to get the view model.
 * onCreateView binds the model's checkDetail to the layout and fills the reference, endorsement
 * and cession lists. It then shows or hides seventeen action buttons by asking the host activity
 * through CheckDetailListener. The listener is set in onAttach and cleared in onDetach, so
 * actionVisibility and onActionClicked work only while the fragment is attached, and a tapped
 * action's label text goes back to the host as the action name.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import ar.bramevan.communication.services.common.entities.Cession;
import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Endorsement;
import ar.bramevan.communication.services.common.entities.Reference;
import com.github.clans.fab.Label;

import com.qualevik.dmds.R;

import java.util.ArrayList;

/**
 * A fragment representing a Document detail.
 * Activities containing this fragment MUST implement the
 * {@link CheckDetailListener} interface.
 */
public class CheckDetailFragment2 extends Fragment {

    /**
     * Arguments key under which newInstance stores the detail JSON and onCreate reads it back.
     */
    public static final String DETAIL_JSON_KEY = "detailJSON";

    /**
     * Obtained in onCreate; onCreateView reads its checkDetail, so onCreate must have run first.
     */
    public CheckDetailViewModel viewModel;

    /**
     * Host activity; not null only between onAttach and onDetach.
     */
    public CheckDetailListener mListener;
    public CheckDetailBinding4 binding;
    /**
     * Expanded state of each collapsible section. These are recreated in every onCreateView, so a
     * new view starts from false, and the click handlers flip them.
     */
    public ObservableBoolean showReferences;
    public ObservableBoolean showEndorsement;
    public ObservableBoolean showCession;

    /**
     * Used as the highest action index: the button loop runs from 0 to this value inclusive, 17
     * indices in all, one per action button.
     */
    public static final int TOTAL_STATUS_ACTION_DETAIL = 16; // Indica el numero total de acciones

    /**
     * @param checkDetail The Document detail json string
     * @return A new instance of fragment CheckDetailFragment2.
     */
    public static CheckDetailFragment2 newInstance(String checkDetail) {
        CheckDetailFragment2 fragment = new CheckDetailFragment2();
        // Passing the JSON through arguments lets the framework hand it back when it recreates the
        // fragment with the no-argument constructor.
        Bundle bundle = new Bundle();
        bundle.putString(DETAIL_JSON_KEY, checkDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    public CheckDetailFragment2() {
        // Required empty public constructor
    }

    /**
     * Acciona la accion del boton seleccionado.
     *
     * @param view The button clicked.
     */
    public void onActionClicked(View view) {
        // Closes the action menu before reporting the choice. The clicked view must be a Label,
        // because its text becomes the action name sent with the current detail.
        binding.menuDetail.close(true);
        mListener.onActionSelected(viewModel.checkDetail, ((Label) view).getText().toString());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CheckDetailListener; any other host fails at attach
        // time, not later on a button press.
        if (context instanceof CheckDetailListener) {
            mListener = (CheckDetailListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnCheckDetailFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, a null string goes to the factory.
        String checkDetailJsonStr = getArguments() != null ? getArguments().getString(DETAIL_JSON_KEY) : null;

        // get the view model
        CheckDetailViewModelFactory factory = new CheckDetailViewModelFactory(checkDetailJsonStr);
        // The model is scoped to this fragment, so the factory builds it only when none exists
        // yet; a recreated fragment gets the existing model back.
        viewModel = ViewModelProviders.of(this, factory).get(CheckDetailViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Monta la vista principal
        binding = DataBindingUtil.inflate(inflater, R.layout.check_detail_fragment, container,
                false);

        showReferences = new ObservableBoolean();
        showEndorsement = new ObservableBoolean();
        showCession = new ObservableBoolean();

        // The layout receives the view model, this fragment and the detail as binding variables.
        binding.setViewModel(viewModel);
        binding.setRefundDetail(this);

        CheckDetail checkDetail = viewModel.checkDetail;
        binding.setCheckDetail(checkDetail);

        // Header clicks on each section go to the toggle handlers declared below. Field
        // initializers run at construction, so these handlers are already set here.
        binding.detailView.referenceSection.setClickListener(referencesHandler);
        binding.detailView.endorsementSection.setClickListener(endorsementHandler);
        binding.detailView.cessionSection.setClickHandler(cessionHandler);

        // Set item titles
        if (getActivity() != null) {
            // Title and subtitle are written onto the activity's toolbar, found by id.
            Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.p_check_list_title);
            toolbar.setSubtitle(R.string.p_details_record_title);
        }

        // One spacing value is used as both margins of every list divider.
        int margin = getResources().getDimensionPixelSize(R.dimen.spacing_m);

        //************************************** REFERENCIAS ******************************************
        ArrayList<Reference> references = checkDetail.references;
        // Each section's content is made visible and its list filled only when the list exists and
        // has items. With null or empty data the section keeps the layout's own visibility.
        if (references != null && !references.isEmpty()) {
            binding.detailView.referenceSection.referenceContent.setVisibility(View.VISIBLE);
            // Unlike the other two adapters, the reference adapter also gets the view model.
            ReferenceAdapter refundsAdapter = new ReferenceAdapter(references, viewModel);

            binding.detailView.referenceSection.referencesList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.detailView.referenceSection.referencesList.addItemDecoration(new DividerItemDecoration(
                    getContext(), margin, margin));
            binding.detailView.referenceSection.referencesList.setAdapter(refundsAdapter);
        }

        //************************************ ENDOSOS ************************************************
        ArrayList<Endorsement> endorsements = checkDetail.endorsements;
        if (endorsements != null && !endorsements.isEmpty()) {
            binding.detailView.endorsementSection.endorsementContent.setVisibility(View.VISIBLE);
            EndorsementAdapter endorsementAdapter = new EndorsementAdapter(endorsements);

            binding.detailView.endorsementSection.endorsementList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.detailView.endorsementSection.endorsementList.addItemDecoration(new DividerItemDecoration(
                    getContext(), margin, margin));
            binding.detailView.endorsementSection.endorsementList.setAdapter(endorsementAdapter);
        }

        //************************************ CESIONES ***********************************************
        ArrayList<Cession> cessions = checkDetail.cessions;
        if (cessions != null && !cessions.isEmpty()) {
            binding.detailView.cessionSection.cessionContent.setVisibility(View.VISIBLE);
            CessionAdapter cessionAdapter = new CessionAdapter(cessions);

            binding.detailView.cessionSection.cessionList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.detailView.cessionSection.cessionList.addItemDecoration(new DividerItemDecoration(
                    getContext(), margin, margin));
            binding.detailView.cessionSection.cessionList.setAdapter(cessionAdapter);
        }

        //************************************** BOTONES **********************************************

        boolean noActions = true;
        // Stops at the first enabled action. If none of the 17 is enabled, the whole menu is
        // hidden instead of showing an empty one.
        for (int i = 0; i <= TOTAL_STATUS_ACTION_DETAIL; i++) {
            if (actionVisibility(i) == View.VISIBLE) {
                noActions = false;
                break;
            }
        }

        if (noActions) {
            binding.menuDetail.setVisibility(View.GONE);
        } else {
            // Each button is tied to a fixed action index, so this mapping and the host's meaning
            // of each index must stay in step; for example, index 0 drives checkAccept and index
            // 16 drives refuseCession.
            binding.checkAccept.setVisibility(actionVisibility(0));
            binding.checkRepudiate.setVisibility(actionVisibility(1));
            binding.checkAcceptReturn.setVisibility(actionVisibility(2));
            binding.checkRefuseReturn.setVisibility(actionVisibility(3));
            binding.checkAcceptAgreement.setVisibility(actionVisibility(4));
            binding.checkRefuseAgreement.setVisibility(actionVisibility(5));
            binding.checkEndorse.setVisibility(actionVisibility(6));
            binding.checkTodeposit.setVisibility(actionVisibility(7));
            binding.checkGuard.setVisibility(actionVisibility(8));
            binding.checkRescue.setVisibility(actionVisibility(9));
            binding.checkCancel.setVisibility(actionVisibility(10));
            binding.requestRefund.setVisibility(actionVisibility(11));
            binding.cancelRefund.setVisibility(actionVisibility(12));
            binding.give.setVisibility(actionVisibility(13));
            binding.cancelCession.setVisibility(actionVisibility(14));
            binding.acceptCession.setVisibility(actionVisibility(15));
            binding.refuseCession.setVisibility(actionVisibility(16));
        }

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host reference lives only until detach.
        mListener = null;
    }

    /**
     * Flips the references flag and passes the ObservableBoolean to the section binding. The
     * tracker exit sits in finally, so it runs even if the toggle throws.
     */
    public View.OnClickListener referencesHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClickTracker.onClickEnter(v);
            try {
                showReferences.set(!showReferences.get());
                binding.detailView.referenceSection.setExpanded(showReferences);
            } finally {
                ActionTracker.exit(ActionTracker.Type.Clicked);
            }
        }
    };

    /**
     * Same pattern for the endorsement section.
     */
    public View.OnClickListener endorsementHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClickTracker.onClickEnter(v);
            try {
                showEndorsement.set(!showEndorsement.get());
                binding.detailView.endorsementSection.setExpanded(showEndorsement);
            } finally {
                ActionTracker.exit(ActionTracker.Type.Clicked);
            }
        }
    };

    /**
     * Flips the cession flag and passes it to the section binding through setLoading.
     */
    public View.OnClickListener cessionHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClickTracker.onClickEnter(v);
            try {
                showCession.set(!showCession.get());
                binding.detailView.cessionSection.setLoading(showCession);
            } finally {
                ActionTracker.exit(ActionTracker.Type.Clicked);
            }
        }
    };

    /**
     * Returns VISIBLE when the host enables the index and GONE otherwise, so disabled actions take
     * no space; for example, isActionEnabled(3) returning false hides checkRefuseReturn.
     */
    public final int actionVisibility(int statusAction) {
        return mListener.isActionEnabled(statusAction) ? View.VISIBLE : View.GONE;
    }

    /**
     * Contract for the host activity: it answers whether an action index is enabled, and it
     * receives the chosen action's label together with the detail.
     */
    public interface CheckDetailListener {
        boolean isActionEnabled(int statusAction);

        void onActionSelected(CheckDetail checkDetail, String action);
    }
}
