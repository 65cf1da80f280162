/*
 * Shows the detail of one alert and reports the user's choice back to the hosting activity. The
 * alert arrives as a Parcelable argument read in onCreate. The host is captured as the listener in
 * onAttach and cleared in onDetach. onCreateView fills in the legend, the age in days, the title
 * and the HTML body, always wires the cancel button, and shows the action button only for two
 * specific function ids.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.notifications.AlertItem;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomWebView;

import butterknife.R;

public class NotificationDetailFragment extends Fragment {
    /**
     * Argument key under which the alert is stored.
     */
    public static final String ARG_PARAM1 = "param1";
    public AlertItem mAlert;
    public OnNotificationDetailListener mListener;

    public interface OnNotificationDetailListener {
        void onAlertAction(AlertItem alertItem);

        void onAlertDismissed(String str);
    }

    /**
     * Passes the alert to the listener; the finally block records the click even if the listener
     * throws.
     */
    public static void onActionButtonClicked(NotificationDetailFragment notificationDetailFragment, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            notificationDetailFragment.mListener.onAlertAction(notificationDetailFragment.mAlert);
        } finally {
            ClickTracker.trackEvent(ClickTracker.ClickEvent.Clicked);
        }
    }

    /**
     * Follows the same pattern as the action click but passes only the alert id, signalling a
     * dismissal.
     */
    public static void onCancelButtonClicked(NotificationDetailFragment notificationDetailFragment, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            notificationDetailFragment.mListener.onAlertDismissed(notificationDetailFragment.mAlert.alertId);
        } finally {
            ClickTracker.trackEvent(ClickTracker.ClickEvent.Clicked);
        }
    }

    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement the listener; otherwise attaching fails with a
        // RuntimeException that names the context.
        if (context instanceof OnNotificationDetailListener) {
            this.mListener = (OnNotificationDetailListener) context;
            return;
        }
        throw new RuntimeException(CommonHelpers.appendContextAndString(context, new StringBuilder(), " must implement OnNotificationDetailFragmentInteractionListener"));
    }

    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onCreateView reads mAlert without a null check, so the fragment must be created with the
        // alert argument set.
        if (getArguments() != null) {
            this.mAlert = (AlertItem) getArguments().getParcelable(ARG_PARAM1);
        }
    }

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View root = inflater.inflate(2131559015, viewGroup, false);
        ((CustomFontTextView) root.findViewById(2131365990)).setText(this.mAlert.legend);
        CustomFontTextView daysAgoView = (CustomFontTextView) root.findViewById(2131364920);
        int dateDiff = CounterUtils.daysSince(this.mAlert.createdDate);
        // Exactly one day uses the first format string; any other count, including 0, uses the
        // second. Both strings receive the count.
        if (dateDiff == 1) {
            daysAgoView.setText(getString(2131954703, Integer.valueOf(dateDiff)));
        } else {
            daysAgoView.setText(getString(2131954704, Integer.valueOf(dateDiff)));
        }
        ((CustomFontTextView) root.findViewById(R.id.title)).setText(this.mAlert.shortMessage);
        ((CustomWebView) root.findViewById(2131366111)).loadData(Base64.encodeToString(this.mAlert.message.getBytes(), 1), "text/html; charset=utf-8", "base64");
        // The action button keeps its inflated visibility unless the alert's function id equals
        // one of these two values.
        if ("AdelantoSueldoPrestamos".equals(this.mAlert.functionId) || "SolicitudPrestamoProntoCash".equals(this.mAlert.functionId)) {
            Button button = (Button) root.findViewById(2131365148);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(v -> onActionButtonClicked(this, v));
        }
        ((Button) root.findViewById(2131363283)).setOnClickListener(v -> onCancelButtonClicked(this, v));
        return root;
    }

    
    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host reference once the fragment is detached.
        this.mListener = null;
    }

    
}
