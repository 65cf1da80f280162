/*
 * Feeds a RecyclerView with endorsement rows. The constructor copies the given list into the
 * adapter's own ArrayList. Each row is inflated from item_check_detail_endorsement through data
 * binding. onBindViewHolder hands the endorsement at the row's position to that binding.
 * getItemCount reports the list size, so rows and list entries match one to one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.communication.services.common.entities.Endorsement;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class EndorsementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The adapter's own copy of the items. Later changes to the caller's list are not seen. Changes
   * made here reach the view only after a RecyclerView notify call.
   */
  public ArrayList<Endorsement> endorsementList = new ArrayList<>();

  public EndorsementAdapter(List<Endorsement> checkDetailEndorsementItems) {
    // A null list throws here from addAll.
    endorsementList.addAll(checkDetailEndorsementItems);
  }

  @NotNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    // Inflates with attachToParent false, because RecyclerView attaches the row itself.
    return new EndorsementViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_check_detail_endorsement,
            parent, false));
  }

  @Override
  public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
    // onCreateViewHolder only ever creates EndorsementViewHolder, so this check passes for every
    // holder this adapter makes.
    if (holder instanceof EndorsementViewHolder) {
      EndorsementViewHolder endorsementHolder = (EndorsementViewHolder) holder;
      Endorsement endorsement = endorsementList.get(position);
      endorsementHolder.itemCheckDetailEndorsementBinding.executePendingBindings();
      endorsementHolder.itemCheckDetailEndorsementBinding.setEndorsement(endorsement);
    }
  }

  @Override
  public int getItemCount() {
    return endorsementList.size();
  }

  public class EndorsementViewHolder extends RecyclerView.ViewHolder {

    /**
     * The binding whose root is the row view. It is kept so binding an item needs no view lookups.
     */
    public final EndorsementDetailBindingBase itemCheckDetailEndorsementBinding;

    public EndorsementViewHolder(EndorsementDetailBindingBase itemCheckDetailEndorsementBinding) {
      super(itemCheckDetailEndorsementBinding.getRoot());
      this.itemCheckDetailEndorsementBinding = itemCheckDetailEndorsementBinding;
    }
  }
}
