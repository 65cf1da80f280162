package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.communication.services.common.entities.CheckDetail;

import java.util.ArrayList;

/**
 * Rows of an e-check list followed by one progress row. Reaching the progress row asks the
 * listener for the next page until onNoMoreChecks hides it.
 */
public class ChecksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_CHECK = 0;
    public static final int TYPE_PROGRESS = 1;

    public final ArrayList<CheckDetail> checks;
    public final CheckListViewModel viewModel;
    public final CheckDetailListener actions;
    public final Listener listener;
    public boolean hasMoreChecks = true;

    public ChecksAdapter(ArrayList<CheckDetail> checks, CheckListViewModel viewModel, CheckDetailListener actions, Listener listener) {
        this.checks = checks != null ? checks : new ArrayList<>();
        this.viewModel = viewModel;
        this.actions = actions;
        this.listener = listener;
    }

    public void addChecks(ArrayList<CheckDetail> newChecks) {
        if (newChecks == checks) {
            // The view model's whole list, refilled by a first page that came in after this list's progress row
            // asked for more: the rows are already that page, not a page to append to themselves.
            hasMoreChecks = true;
            notifyDataSetChanged();
            return;
        }
        int start = checks.size();
        checks.addAll(newChecks);
        notifyItemRangeInserted(start, newChecks.size());
    }

    public void onNoMoreChecks() {
        hasMoreChecks = false;
        notifyItemChanged(checks.size());
    }

    @Override
    public int getItemCount() {
        return checks.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < checks.size() ? TYPE_CHECK : TYPE_PROGRESS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_CHECK) {
            ECheckDetailBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_detail_item, parent, false);
            return new CheckHolder(binding);
        }
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.progress_item, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CheckHolder) {
            ECheckDetailBindingBase binding = ((CheckHolder) holder).binding;
            binding.setCheckDetail(checks.get(position));
            binding.setActions(actions);
            binding.setViewState(viewModel);
            binding.executePendingBindings();
        } else {
            holder.itemView.setVisibility(hasMoreChecks ? View.VISIBLE : View.GONE);
            // The progress row only asks for more once a first page is shown.
            if (hasMoreChecks && !checks.isEmpty()) {
                listener.reloadChecks();
            }
        }
    }

    public static class CheckHolder extends RecyclerView.ViewHolder {
        public final ECheckDetailBindingBase binding;

        public CheckHolder(ECheckDetailBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface Listener {
        void reloadChecks();
    }
}
