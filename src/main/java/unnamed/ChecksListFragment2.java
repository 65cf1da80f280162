/*
 * Shows a paged list of checks in a RecyclerView, with a progress dialog and an error toast driven
 * by the view model's request state. onCreateView wires everything together: it binds the layout,
 * takes CheckListViewModel and SearchViewModel scoped to this fragment, and registers the
 * observers. Each list update either appends to the current adapter or builds a new one. The
 * adapter calls back into reloadChecks to fetch the next page. The host activity must implement
 * CheckDetailListener, which is captured in onAttach before any adapter is built.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import ar.bramevan.communication.services.common.entities.CheckDetail;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * The fragment is the adapter's Listener, so the list can ask it to load further pages through
 * reloadChecks.
 */
public class ChecksListFragment2 extends Fragment implements ChecksAdapter.Listener{

    public static final String REICEVED_FRAGMENT = "REICEVED_FRAGMENT";

    public ChecksAdapter recyclerViewAdapter;
    public CheckListViewModel viewModel;
    /**
     * Host activity captured in onAttach and handed to each new ChecksAdapter; cleared again in
     * onDetach.
     */
    public CheckDetailListener mListener;
    public CheckDetailsBinding2 binding;

    /**
    * Notified when the API request status changes
    */
    public Observer<ViewState> apiResponseObserver = viewState -> {
        switch (viewState.status) {
            case LOADING:
                ProgressDialogManager.getInstance().showDialog(getContext());
                break;
            case SUCCESS:
                ProgressDialogManager.getInstance().dismissDialog();
                break;
            case ERROR:
                ProgressDialogManager.getInstance().dismissDialog();
                Toast.makeText(getContext(), viewState.error, Toast.LENGTH_SHORT).show();
                break;
        }
    };

    /**
     * For responding when new items to display are received
     */
    public Observer<ArrayList<CheckDetail>> checksReceivedListUpdateObserver = new Observer<ArrayList<CheckDetail>>() {
        @Override
        public void onChanged(ArrayList<CheckDetail> checkDetails) {
            // Appends only when the view model is in "add more" mode and an adapter already
            // exists; otherwise the list is rebuilt from this batch.
            if (viewModel.addMoreChecks && recyclerViewAdapter != null) {
                recyclerViewAdapter.addChecks(checkDetails);
            } else {
                recyclerViewAdapter = new ChecksAdapter(checkDetails, viewModel, mListener , ChecksListFragment2.this);
                // Without an activity the new adapter is kept but not attached, so the
                // RecyclerView goes on showing its previous contents.
                if (getActivity() != null) {
                    int dividerSpace = getActivity().getResources().getDimensionPixelSize(R.dimen.normal_margin_4);
                    binding.checkDetailsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // The adapter can be rebuilt many times, so the divider is added only once;
                    // otherwise the gaps would stack up on each rebuild.
                    if (binding.checkDetailsRv.getItemDecorationCount() == 0) {
                        binding.checkDetailsRv.addItemDecoration(new DividerItemDecoration(getContext(), dividerSpace, dividerSpace));
                    }
                    binding.checkDetailsRv.setAdapter(recyclerViewAdapter);
                }
            }

            // A count of one item or fewer is treated as empty. For example, 1 shows the no-data
            // view and 2 hides it.
            if (recyclerViewAdapter.getItemCount() <= 1) {
                binding.noData.setVisibility(View.VISIBLE);
            } else {
                binding.noData.setVisibility(View.GONE);
            }

        }
    };

    /**
     * To listen when there is no more received checks to retrieve from server
     */
    public Observer<Boolean> hasNoMoreReceivedChecksObserver = new Observer<Boolean>() {

        @Override
        public void onChanged(Boolean hasNoMoreReceivedChecks) {
            // notify the adapter after a 100 ms delay
            new Handler().postDelayed(() -> recyclerViewAdapter.onNoMoreChecks(), 100);
        }
    };

    /**
     * For responding when a new filter for the search is selected
     */
    public Observer<ReportFilter> onSearchFilterObserver = new Observer<ReportFilter>() {

        @Override
        public void onChanged(ReportFilter reportFilter) {
            // Each filter picked in the search view model is forwarded so the check list is
            // queried again with it.
            viewModel.applySearchFilter(reportFilter);
        }
    };

    @Override
    public void reloadChecks() {
        // Called by the adapter to request the next page. The result comes back through
        // checksReceivedListUpdateObserver.
        viewModel.loadMoreChecks();
    }

    public ChecksListFragment2() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CheckDetailListener) {
            mListener = (CheckDetailListener) context;
        } else {
            // Fails fast so that no adapter is ever created without a host listener.
            throw new RuntimeException(context.toString()
                    + " must implement OnChecksInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.check_details2, container, false);
        // Both view models are scoped to this fragment, so they survive configuration changes but
        // are not shared with the activity.
        viewModel = ViewModelProviders.of(this).get(CheckListViewModel.class);

        viewModel.checksListLiveData.observe(this, checksReceivedListUpdateObserver);
        viewModel.hasNoMoreChecks.observe(this, hasNoMoreReceivedChecksObserver);

        viewModel.valueSpinner = "Con acciones pendientes";
        viewModel.queryTraySelected = "PENDING_ACTIONS";
        viewModel.checksListResponse.observe(this, apiResponseObserver);

        // This constant is the tray value the view model and binding end up with, replacing the
        // value assigned two steps earlier.
        viewModel.queryTraySelected = REICEVED_FRAGMENT;

        binding.setViewModel(viewModel);

        SearchViewModel searchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        searchViewModel.searchFilterSelected.observe(this, onSearchFilterObserver);

        //Spinner Adapter
        String[] values = getResources().getStringArray(R.array.check_status_array);

        // The spinner is given its status options only while the fragment is attached to an
        // activity.
        if (getActivity() != null) {
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, values);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.setAdapter(spinnerArrayAdapter);

        }

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


}
