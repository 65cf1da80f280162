package unnamed;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.geo.GeoActivity;
import ar.bramevan.custom.geo.GeoMarkerItem;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Locale;

/**
 * The list under the map: the header (what is listed, or that nothing was found) and then one row
 * per marker with its name and street plus the distance from the user's position. Tapping a row
 * opens the marker's detail.
 */
public class GeoMarkerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_MARKER = 1;

    public final List<GeoMarkerItem> markers;
    public final View header;
    public final LatLng origin;
    public final GeoActivity activity;

    public GeoMarkerAdapter(List<GeoMarkerItem> markers, View header, LatLng origin, GeoActivity activity) {
        this.markers = markers;
        this.header = header;
        this.origin = origin;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_MARKER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(header);
        }
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.marker_info_view, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            return;
        }
        GeoMarkerItem item = markers.get(position - 1);
        float[] meters = new float[1];
        Location.distanceBetween(origin.latitude, origin.longitude, item.latitude, item.longitude, meters);
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(item.name);
        ((TextView) holder.itemView.findViewById(R.id.address)).setText(
                String.format(Locale.getDefault(), "%s (%.1f km)", item.street, meters[0] / 1000f));
        holder.itemView.setOnClickListener(v -> activity.startMarkerDetailActivity(item));
    }

    @Override
    public int getItemCount() {
        return markers.size() + 1;
    }
}
