/*
 * Handles the reply of a customer-status service call for the soft-token admin screen. An error
 * goes to the activity's service-error display. A success is parsed into the activity. The
 * callback then proceeds if every listed permission is granted, and otherwise shows a rationale
 * dialog or launches the permission request.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import ar.bramevan.custom.challenge.sms.results.SingleSelectCustomerStatusContactsRes;
import ar.bramevan.custom.softToken.SoftTokenAdminActivity;

import java.util.Arrays;
import java.util.List;

public class SoftTokenStatusCallback implements ReceiptCallback {

    public final SoftTokenAdminActivity activity;

    public SoftTokenStatusCallback(SoftTokenAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject e) {
        SoftTokenAdminActivity.showServiceError(activity, e);
    }

    @Override
    public void onReceiptReady(JsonObject input) {
        // Stored before the permission check, so the result is already on the activity whichever
        // branch runs next.
        activity.resultFromService = SingleSelectCustomerStatusContactsRes.parseOrDefault(input);

        List<String> permissionsRequired = Arrays.asList(activity.permissions);

        // The loop stops at the first denied permission; an empty permissions array leaves this
        // true, so the flow proceeds directly.
        Boolean allPermissionsGranted = Boolean.TRUE;
        for (String permission : permissionsRequired) {
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), permission) == PackageManager.PERMISSION_DENIED) {
                allPermissionsGranted = Boolean.FALSE;
                break;
            }
        }
        if (Boolean.TRUE.equals(allPermissionsGranted)) {
            activity.validateAndProceed();
        } else {
            // Rationale checks exist only from API 23; on older versions the request is launched
            // straight away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Whether the dialog shows depends only on the two location permissions, even
                // though the request covers the whole permissions array.
                if (activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                        activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // The dialog's action calls requestLocationPermissions instead of launching
                    // the request here.
                    activity.showDialog(
                            activity.getString(2131954606),
                            2131952317,
                            R.string.btn_continue,
                            activity::requestLocationPermissions);
                } else {
                    activity.requestPermissionLauncher.launch(activity.permissions);
                }
            } else {
                activity.requestPermissionLauncher.launch(activity.permissions);
            }
        }
    }
}
