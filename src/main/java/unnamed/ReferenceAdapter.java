/*
 * Copies the given references into its own list at construction, and binds each row's
 * ReferenceDetailBinding to the Reference at that position. Later changes to the caller's list do
 * not reach the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.communication.services.common.entities.Reference;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Rows of the paid references of a check detail, one item_check_detail_reference each.
 */
public class ReferenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public ArrayList<Reference> referenceList = new ArrayList<>();
  public final CheckDetailViewModel viewModel;

  public ReferenceAdapter(List<Reference> checkDetailReferenceItems, CheckDetailViewModel viewModel) {
    referenceList.addAll(checkDetailReferenceItems);
    this.viewModel = viewModel;
  }

  @NotNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    // DataBindingUtil.inflate returns the binding of item_check_detail_reference. The holder keeps
    // that binding, so rows are bound without findViewById.
    return new ReferenceViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_check_detail_reference,
            parent, false));
  }

  @Override
  public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
    // Every holder this adapter creates is a ReferenceViewHolder; the check leaves any other
    // holder type unbound.
    if (holder instanceof ReferenceViewHolder) {
      ReferenceViewHolder referenceHolder = (ReferenceViewHolder) holder;
      referenceHolder.itemCheckDetailReferenceBinding.setReference(referenceList.get(position));
      // Runs the binding now instead of on the next frame, so a recycled row shows the new
      // reference before it is measured.
      referenceHolder.itemCheckDetailReferenceBinding.executePendingBindings();
    }
  }

  @Override
  public int getItemCount() {
    return referenceList.size();
  }

  public class ReferenceViewHolder extends RecyclerView.ViewHolder {

    public final ReferenceDetailBinding itemCheckDetailReferenceBinding;

    public ReferenceViewHolder(ReferenceDetailBinding itemCheckDetailReferenceBinding) {
      super(itemCheckDetailReferenceBinding.getRoot());
      this.itemCheckDetailReferenceBinding = itemCheckDetailReferenceBinding;
    }
  }
}
