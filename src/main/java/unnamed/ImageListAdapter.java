/*
 * A RecyclerView adapter that shows a list of names as drawable images and highlights one selected
 * row. Each holder builds a drawable field name from its item, finds the resource id by reflection
 * and loads it with Picasso. The selected position lives in a static field that all instances
 * share: the constructor resets it, clicks set it, and binding reads it to pick the background
 * colour.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter {
    public List<String> list;
    public int layout;
    /**
     * Static, so every adapter instance reads and writes the same selection; -1 means no row is
     * selected.
     */
    public static int lastCheckedPosition;
    public ItemClickListener itemClickListener;

    public Context context;

    public ImageListAdapter(List<String> list, int layout, Context context, ItemClickListener itemClickListener) {
        this.list = list;
        this.layout = layout;
        this.itemClickListener = itemClickListener;
        this.context = context;
        // Building a new adapter clears any selection left by an earlier instance.
        lastCheckedPosition = -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the item view itself.
        final View view = inflater.inflate(layout, viewGroup, false);
        return new ImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Binding delegates to the holder, passing the item at position i with this adapter's listener
     * and context.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((ImageViewHolder)viewHolder).bindItems(list.get(i),itemClickListener,context);
    }

    /**
     * This is an inner class, so it can read the enclosing adapter's list when it decides whether
     * to highlight a row.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.avatar = itemView.findViewById(R.id.list_image_res_id);
            }

        public void bindItems(String item, ItemClickListener itemClickListener, Context context) {
            try {
                // The drawable is looked up by name: "a_" followed by the item
                String idImagen = CommonHelpers.concatTwoStrings("a_", item);
                // The drawable is found by reflection on the field name. A missing name throws
                // NoSuchFieldException, which is logged and clears the image, so no image request is
                // made for that item.
                int imageResId = R.drawable.class.getField(idImagen).getInt(null);
                // A zero id is not caught by this try block, so the IllegalArgumentException
                // propagates out of bindItems.
                if (imageResId == 0) {
                    throw new IllegalArgumentException("Resource ID must not be zero.");
                }
                Picasso.get().load(imageResId).into(avatar, null);

            } catch (IllegalAccessException e) {
                // The error is only printed; the image view keeps whatever it showed before.
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                Picasso.get().cancelRequest(avatar);
                avatar.setImageDrawable(null);
            }

            // Matching is by string value, so every row whose item equals the selected row's item
            // is highlighted. For example, with list ["x","y","x"] and position 0 selected, rows 0
            // and 2 both turn yellow.
            if(lastCheckedPosition != -1 && item.equals(list.get(lastCheckedPosition))){
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
            }else{
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // No redraw is requested here, so backgrounds change only when rows are bound
                    // again. If the holder is not attached, getAdapterPosition returns -1, which
                    // clears the selection.
                    lastCheckedPosition = getAdapterPosition();
                    itemClickListener.onItemClick(item,lastCheckedPosition);
                }
            });
        }

    }

    public interface ItemClickListener {
        void onItemClick(String item,int position);
    }

}
