package unnamed;

import android.view.View;

import ar.bramevan.custom.notifications.AlertItem;

/**
 * Click on an alert row: the adapter's listener gets the row's alert. The click is recorded by the
 * instrumentation like the other row clicks.
 */
public class AlertClickListener implements View.OnClickListener {
    public final AlertAdapter adapter;
    public final AlertItem alertItem;

    public AlertClickListener(AlertAdapter adapter, AlertItem alertItem) {
        this.adapter = adapter;
        this.alertItem = alertItem;
    }

    @Override
    public void onClick(View view) {
        DynatraceInstrumentation.onClickEnter(view);
        try {
            adapter.mlistener.onAlertItemSelected(alertItem);
        } finally {
            DynatraceInstrumentation.exit(DynatraceInstrumentation.EventType.Clicked);
        }
    }
}
