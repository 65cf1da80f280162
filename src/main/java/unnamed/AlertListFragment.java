/*
 * Fragment that loads stored alerts from the "us.alerts" JSON entry, drops those whose
 * notification status is ELIMINADA, sorts the rest and shows them in a RecyclerView, or shows an
 * empty-state text when none remain. The hosting context must implement
 * OnAlertItemSelectedListener. onAttach captures it, the adapter receives it so item selections
 * reach the host, and onDetach clears it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.notifications.AlertItem;

import java.util.ArrayList;
import java.util.Collections;

public class AlertListFragment extends Fragment {
    public OnAlertItemSelectedListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here at attach time with a
        // RuntimeException, not later when an item is tapped.
        if (context instanceof OnAlertItemSelectedListener) {
            mListener = (OnAlertItemSelectedListener) context;
        } else {
            throw new RuntimeException(context
                    + " must implement OnAlertItemSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alerts_list, container, false);

        ArrayList<AlertItem> alertItems = new ArrayList<>();
        // Any failure while loading or parsing is only printed, and the list keeps whatever alerts
        // were added before it, possibly none.
        try {
            JsonArray array = (JsonArray) JsonUtils.load("us.alerts", ConfigManager3.getInstance().context);
            // A null load result leaves the list empty, which leads to the empty-state branch
            // below.
            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    AlertItem alert = AlertItem.fromJson(array.getJsonObject(i));
                    String notificationStatus = alert.notificationStatus;

                    // The constant is compared first, so an alert with a null status is kept
                    // instead of throwing.
                    if(!"ELIMINADA".equals(notificationStatus)){
                        alertItems.add(alert);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Collections.sort(alertItems, CounterUtils::compareAlertItems);

        // An empty list shows txtEmpty and hides lstAlerts. Otherwise the text is hidden and the
        // list gets its divider, adapter and visibility.
        if (alertItems.isEmpty()) {
            CommonHelpers.setVisibilityPair(view, R.id.txtEmpty, View.VISIBLE, R.id.lstAlerts, View.GONE);
        } else {
            view.findViewById(R.id.txtEmpty).setVisibility(View.GONE);
            int itemMargin = getActivity().getResources().getDimensionPixelSize(R.dimen.item_margin);

            RecyclerView recyclerViewAlerts = view.findViewById(R.id.lstAlerts);
            recyclerViewAlerts.addItemDecoration(new DividerItemDecoration(getActivity(), itemMargin, itemMargin));
            recyclerViewAlerts.setAdapter(new AlertAdapter(alertItems, mListener));
            recyclerViewAlerts.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the host reference set in onAttach, so the fragment no longer points at the
        // detached context.
        mListener = null;
    }


    public interface OnAlertItemSelectedListener {
        void onAlertItemSelected(AlertItem item);
    }
}
