/*
 * Shows the checks held by CheckListViewModel in a RecyclerView for the ENDORSED tray, and
 * reflects the view model's request state as a progress dialog and error toasts. onAttach takes
 * the host activity as the CheckDetailListener. onCreateView then inflates the binding, gets both
 * view models and registers the observers, so list updates only arrive once the view exists. Each
 * checks update either appends to the current adapter or builds a new one. Search filters from
 * SearchViewModel are passed on to the checks view model, and the adapter calls reloadChecks to
 * fetch more.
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

public class ChecksListFragment extends Fragment implements ChecksAdapter.Listener {

    public CheckDetailsBinding binding;
    public CheckDetailListener mListener;
    public ChecksAdapter recyclerViewAdapter;
    public CheckListViewModel viewModel;

    public Observer<ArrayList<CheckDetail>> checksListUpdateObserver = new Observer<ArrayList<CheckDetail>>() {
        @Override
        public void onChanged(ArrayList<CheckDetail> checkDetails) {
            // Appends only when the view model asks for more checks and an adapter already exists.
            // Otherwise a new adapter holding the whole list replaces the old one.
            if (viewModel.addMoreChecks && recyclerViewAdapter != null) {
                recyclerViewAdapter.addChecks(checkDetails);
            } else {
                recyclerViewAdapter = new ChecksAdapter(checkDetails, viewModel, mListener, ChecksListFragment.this);
                // Without an activity the new adapter is built but not attached, and the
                // empty-view check below still runs against it.
                if (getActivity() != null) {
                    int spacing = getActivity().getResources().getDimensionPixelSize(R.dimen.recycler_view_item_spacing);
                    binding.checkDetailsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // The divider is added only while the list has no decoration, so later adapter
                    // rebuilds don't stack extra spacing.
                    if (binding.checkDetailsRv.getItemDecorationCount() == 0)
                        binding.checkDetailsRv.addItemDecoration(new DividerItemDecoration(getContext(), spacing, spacing));
                    binding.checkDetailsRv.setAdapter(recyclerViewAdapter);
                }
            }
            // The threshold is one, not zero, so an adapter reporting a single row still shows the
            // no-data view.
            if (recyclerViewAdapter.getItemCount() <= 1)
                binding.noData.setVisibility(View.VISIBLE);
            else
                binding.noData.setVisibility(View.GONE);
        }
    };

    public Observer<ViewState> apiResponseObserver = (ViewState viewstate) -> {
        switch (viewstate.status) {
            case LOADING:
                ProgressDialogManager.getInstance().showDialog(getContext());
                break;
            case SUCCESS:
                ProgressDialogManager.getInstance().dismissDialog();
                break;
            case ERROR:
                ProgressDialogManager.getInstance().dismissDialog();
                Toast.makeText(getContext(), viewstate.error, Toast.LENGTH_SHORT).show();
                break;
        }
    };

    public Observer<Boolean> hasNoMoreReceivedChecksObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean hasNoMoreChecks) {
            // The adapter call is deferred 100 ms on a Handler tied to the current thread's
            // looper, and it runs whatever the Boolean carries.
            new Handler().postDelayed(() -> recyclerViewAdapter.onNoMoreChecks(), 100);
        }
    };

    public Observer<ReportFilter> onSearchFilterObserver = new Observer<ReportFilter>() {
        @Override
        public void onChanged(ReportFilter searchFilterSelected) {
            viewModel.applySearchFilter(searchFilterSelected);
        }
    };

    @Override
    public void reloadChecks() {
        // Called by the adapter through ChecksAdapter.Listener to ask the view model for the next
        // batch.
        viewModel.loadMoreChecks();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CheckDetailListener or attaching fails at once.
        if (context instanceof CheckDetailListener) {
            mListener = (CheckDetailListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnChecksInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.check_details, container, false);

        if (getActivity() != null) {
            // Scoped to this fragment, and observed with the fragment as lifecycle owner, so
            // updates stop when it is destroyed.
            viewModel = ViewModelProviders.of(this).get(CheckListViewModel.class);
            viewModel.checksListLiveData.observe(this, checksListUpdateObserver);
            viewModel.hasNoMoreChecks.observe(this, hasNoMoreReceivedChecksObserver);
            // The tray and spinner label are set before binding.setModel, so the layout reads them
            // on first bind.
            viewModel.valueSpinner = "Endosados a favor de terceros";
            viewModel.queryTraySelected = "ENDORSED";
            viewModel.checksListResponse.observe(this, apiResponseObserver);

            viewModel.queryTraySelected = "ENDORSED";
            binding.setModel(viewModel);

            SearchViewModel searchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
            // Filter picks from the search view model are forwarded to the checks view model,
            // which applies them.
            searchViewModel.searchFilterSelected.observe(this, onSearchFilterObserver);
        }

        // Spinner choices come from the query_filter array and reach the layout through
        // binding.setAdapter.
        String[] items = this.getResources().getStringArray(R.array.query_filter);

        if (getActivity() != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.setAdapter(adapter);
        }
        return binding.getRoot();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment does not keep a reference to a detached activity.
        mListener = null;
    }
}
