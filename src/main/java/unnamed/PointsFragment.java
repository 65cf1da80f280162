/*
 * Shows a rewards summary, read once when the view is created: the available points, the points
 * due to expire and their expiration date. Tapping either summary row shows the progress dialog
 * and requests payment info for the static current activity. A boolean flag tells the two rows
 * apart, and each row has its own result handler.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.text.NumberFormat;
import java.util.Locale;

public class PointsFragment extends Fragment {

    public LinearLayout pointsLayout;
    public LinearLayout amountLayout;
    public CustomFontTextView pointsText;
    public CustomFontTextView amountText;
    public CustomFontTextView expirationText;
    public Context context;

    /**
     * Static and assigned elsewhere; both click handlers pass it to RewardsHelper, so it must be
     * set before a row is tapped.
     */
    public static MacroAppCompatActivity currentActivity;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_points, container, false);
        context = rootView.getContext();
        pointsLayout = (LinearLayout) rootView.findViewById(R.id.layoutRewardsSpends1);
        amountLayout = (LinearLayout) rootView.findViewById(R.id.layoutRewardsSpends2);
        pointsText = (CustomFontTextView) rootView.findViewById(R.id.pointsBalance);
        amountText = (CustomFontTextView) rootView.findViewById(R.id.amountBalance);
        expirationText = (CustomFontTextView) rootView.findViewById(R.id.expirationText);

        // Uses US grouping with no fraction digits, and then commas become dots. For example,
        // 12345.6 points formats as "12,346" and shows as "12.346".
        final NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setMaximumFractionDigits(0);
        format.setMinimumFractionDigits(0);
        // A balance that formats to "0", including a value that rounds down to zero, shows the
        // point_balance_text string instead.
        pointsText.setText(format.format(Double.valueOf(RewardsHelper.getAvailablePoints())).replace(",", ".").equals("0") ? getString(R.string.point_balance_text) : format.format(Double.valueOf(RewardsHelper.getAvailablePoints())).replace(",", "."));

        amountText.setText(format.format(Double.valueOf(RewardsHelper.getPointsToExpire())).replace(",", ".").equals("0") ? "-" : format.format(Double.valueOf(RewardsHelper.getPointsToExpire())).replace(",", "."));
        String expirationDate = "-";
        try {
            ConfigManager3 conf = ConfigManager3.getInstance();
            // Any failure here, including a non-String value in the cast, leaves the date as "-".
            String dateToExpiration = (String) conf.resolveValue(conf.findEntry("wf.totalPoints.expirationDate", "RF-17-00"));
            if(dateToExpiration != null) {
                // Inserts a slash after the first four characters, so "202512" becomes "2025/12";
                // a shorter value throws inside the try, and the date stays "-".
                expirationDate = dateToExpiration.substring(0, 4) + "/" + dateToExpiration.substring(4);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        expirationText.setText(expirationDate);

        pointsLayout.setOnClickListener(view -> {
            onFirstOptionClick(view);
        });
        amountLayout.setOnClickListener(view -> {
            onSecondOptionClick(view);
        });
        return rootView;
    }

    /**
     * Callback for first option button click.
     *
     * @param view The clicked view
     */
    private void onFirstOptionClick(View view) {
        ClickInstrumentation.onClickEnter(view);
        try {
            ProgressDialogManager.getInstance().showDialog(context);
            // The first row passes false; the second row passes true and uses a different handler.
            RewardsHelper.requestPaymentInfo(false, currentActivity, new DspHabActionHandler(this));
        } finally {
            // Runs in finally, so the tracker's exit is recorded even when showing the dialog or
            // starting the request throws.
            ClickTracker.onActionExit(ClickTracker.EventType.Clicked);
        }
    }

    /**
     * Callback for second option button click.
     *
     * @param view The clicked view
     */
    private void onSecondOptionClick(View view) {
        ClickInstrumentation.onClickEnter(view);
        try {
            ProgressDialogManager.getInstance().showDialog(context);
            RewardsHelper.requestPaymentInfo(true, currentActivity, new ActivityRouter(this));
        } finally {
            ClickTracker.onActionExit(ClickTracker.EventType.Clicked);
        }
    }
}
