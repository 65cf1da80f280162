package unnamed;

import android.content.Context;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Verify-apps checks through the Play services SafetyNet client. Each answer goes to the
 * listener given with the query; after release() answers still in flight are dropped.
 */
public class VerifyAppsImpl implements VerifyAppsChecker {
    public final SafetyNetClient mClient;
    public boolean mReleased;

    public VerifyAppsImpl(Context context) {
        this.mClient = SafetyNet.getClient(context);
    }

    public void verifyApps(final VerifyAppsListener<VerifyAppsResult> listener) {
        mClient.isVerifyAppsEnabled().addOnCompleteListener(task -> {
            if (mReleased) {
                return;
            }
            VerifyAppsData data = new VerifyAppsData();
            data.status = task.isSuccessful();
            if (data.status) {
                SafetyNetApi.VerifyAppsUserResponse response = task.getResult();
                data.isVerifyAppsEnabled = response != null && response.isVerifyAppsEnabled();
            }
            listener.onResult(new VerifyAppsResult(data));
        });
    }

    public void listHarmfulApps(final VerifyAppsListener<HarmfulAppsResult> listener) {
        mClient.listHarmfulApps().addOnCompleteListener(task -> {
            if (mReleased) {
                return;
            }
            HarmfulAppsData data = new HarmfulAppsData();
            data.status = task.isSuccessful();
            if (data.status && task.getResult() != null) {
                List<String> packages = new ArrayList<>();
                for (com.google.android.gms.safetynet.HarmfulAppsData app : task.getResult().getHarmfulAppsList()) {
                    packages.add(app.apkPackageName);
                }
                data.harmfulAppsDataList = packages;
            }
            listener.onResult(new HarmfulAppsResult(data));
        });
    }

    @Override
    public void release() {
        mReleased = true;
    }
}
