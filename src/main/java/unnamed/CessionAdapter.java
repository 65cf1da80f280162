/*
 * RecyclerView adapter that shows a fixed list of cessions, one bound row per item. The
 * constructor copies the cessions into cessionList. onCreateViewHolder inflates the same row
 * layout for every view type, and onBindViewHolder hands the cession at the position to the row's
 * binding. getItemCount reads the same list, so every bound position indexes cessionList.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.communication.services.common.entities.Cession;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Cession rows of the e-check detail, one item_check_detail_cession per cession.
 */
public class CessionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and mutable; if it is changed after the adapter is attached, the change shows only
     * after the matching notify call on the adapter.
     */
    public ArrayList<Cession> cessionList = new ArrayList<>();

    public CessionAdapter(List<Cession> cessions) {
        // Copies the items, so later changes to the passed list are not shown.
        cessionList.addAll(cessions);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself.
        return new CessionViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_check_detail_cession,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof CessionViewHolder) {
            CessionViewHolder cessionHolder = (CessionViewHolder) holder;
            cessionHolder.binding.setCession(cessionList.get(position));
            // Applies the new cession now rather than on the next frame, so a recycled row does
            // not briefly show the previous cession.
            cessionHolder.binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return cessionList.size();
    }

    public static class CessionViewHolder extends RecyclerView.ViewHolder {
        public final CessionDetailBinding binding;

        public CessionViewHolder(CessionDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
