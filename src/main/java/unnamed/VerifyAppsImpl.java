/*
 * Runs two asynchronous Play services SafetyNet checks: whether Verify apps is on, and which
 * harmful apps are installed. Each check first makes sure a client exists, recreating it from the
 * weakly held context when the field is null. If no client can be had, the check reports a failure
 * Outcome at once. Otherwise it registers a completion listener that fills a result object and
 * hands it to the callback. Both the context and the callback are held weakly, so a result is
 * delivered only while the callback is still reachable.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.safetynet.HarmfulAppsData;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VerifyAppsImpl implements VerifyAppsChecker {
    public static final String TAG = "VerifyAppsInternal";
    /**
     * A weak reference keeps this checker from holding the context alive; get may return null once
     * the context is collected.
     */
    public WeakReference<Context> mRefContext;
    public SafetyNetClient mSafetyNetClient;

    /**
     * A null context is refused with IllegalArgumentException. Throwable is caught rather than
     * Exception because a missing SafetyNet library can surface as an Error, which is rethrown as
     * IllegalStateException.
     */
    public VerifyAppsImpl(Context context) {
        if (context != null) {
            this.mRefContext = new WeakReference<>(context);
            try {
                this.mSafetyNetClient = SafetyNet.getClient(context);
            } catch (Throwable t) {
                throw new IllegalStateException("SafetyNet dependency is missing");
            }
        } else {
            throw new IllegalArgumentException("Context should not be null");
        }
    }

    /**
     * Copies the Outcome's status, code and message into the holder, creating one if it is null.
     * For example, GENERAL_ERROR_VERIFY_APPS sets status false and code "2".
     */
    public HarmfulAppsResultData fillHarmfulAppsResult(HarmfulAppsResultData resData, VerifyAppsChecker.Outcome state) {
        if (resData == null) {
            resData = new HarmfulAppsResultData();
        }
        boolean success = state.status;
        String statusCode = state.code;
        String message = state.message;
        resData.status = success;
        resData.statusCode = statusCode;
        resData.message = message;
        return resData;
    }

    /**
     * Sets the same three fields as fillHarmfulAppsResult; isVerifyAppsEnabled is left alone and
     * is written only on the success path.
     */
    public AppSecuritySettings fillVerifyAppsResult(AppSecuritySettings verifyAppsResult, VerifyAppsChecker.Outcome state) {
        if (verifyAppsResult == null) {
            verifyAppsResult = new AppSecuritySettings();
        }
        boolean success = state.status;
        String statusCode = state.code;
        String message = state.message;
        verifyAppsResult.status = success;
        verifyAppsResult.statusCode = statusCode;
        verifyAppsResult.message = message;
        return verifyAppsResult;
    }

    public void verifyApps(ResultCallback17<BaseTypedHolder> resultCallback) {
        // Held weakly, so the caller must keep its own reference until the result arrives or it
        // may never be called.
        WeakReference<ResultCallback17<BaseTypedHolder>> callback = new WeakReference<>(resultCallback);
        final AppSecuritySettings result = new AppSecuritySettings();
        final BaseTypedHolder outResult = new BaseTypedHolder();
        try {
            // The client is recreated only while the context is still reachable; after release the
            // context reference is null, so no client is made.
            if (this.mSafetyNetClient == null && this.mRefContext != null && this.mRefContext.get() != null) {
                this.mSafetyNetClient = SafetyNet.getClient(this.mRefContext.get());
            }
        } catch (Throwable t) {
            // Failure to create a client is reported as code "4" and the check stops.
            outResult.mResult = fillVerifyAppsResult(result, VerifyAppsChecker.Outcome.SAFETY_NET_DEPENDENCY_MISSING);
            if (callback.get() != null) {
                ((ResultCallback17) callback.get()).onResult(outResult);
            }
            return;
        }
        // The client is still null here when the context was released or collected, which is
        // reported as code "3".
        if (this.mSafetyNetClient == null) {
            outResult.mResult = fillVerifyAppsResult(result, VerifyAppsChecker.Outcome.SAFETY_NET_CLIENT_ERROR);
            if (callback.get() != null) {
                ((ResultCallback17) callback.get()).onResult(outResult);
            }
            return;
        }
        // The listener captures the final result holders and fills them when the task completes.
        this.mSafetyNetClient.isVerifyAppsEnabled().addOnCompleteListener(new OnCompleteListener<SafetyNetApi.VerifyAppsUserResponse>() {
            @Override
            public void onComplete(@NonNull Task<SafetyNetApi.VerifyAppsUserResponse> task) {
                try {
                    // A failed task gives code "2"; any exception thrown while reading the result
                    // is logged and gives code "1", so the callback is still reached.
                    if (task.isSuccessful()) {
                        boolean userResponse = task.getResult().isVerifyAppsEnabled();
                        result.isVerifyAppsEnabled = userResponse;
                        outResult.mResult = VerifyAppsImpl.this.fillVerifyAppsResult(result, VerifyAppsChecker.Outcome.SUCCESS);
                    } else {
                        outResult.mResult = VerifyAppsImpl.this.fillVerifyAppsResult(result, VerifyAppsChecker.Outcome.GENERAL_ERROR_VERIFY_APPS);
                    }
                } catch (Exception e) {
                    JsonUtils.logError("VerifyAppsInternal", e);
                    outResult.mResult = VerifyAppsImpl.this.fillVerifyAppsResult(result, VerifyAppsChecker.Outcome.GENERAL_ERROR);
                }
                // Each path of a call ends in at most one onResult, made only if the callback has
                // not been collected.
                if (callback.get() != null) {
                    ((ResultCallback17) callback.get()).onResult(outResult);
                }
            }
        });
    }

    /**
     * Same steps as verifyApps, with codes "4", "3", "2", "1" and "0" chosen in the same cases,
     * but the result holds the list of harmful apps.
     */
    public void listHarmfulApps(ResultCallback17<HarmfulAppsResult> resultCallback) {
        WeakReference<ResultCallback17<HarmfulAppsResult>> callback = new WeakReference<>(resultCallback);
        final HarmfulAppsResultData resultData = new HarmfulAppsResultData();
        final HarmfulAppsResult outResult = new HarmfulAppsResult();
        try {
            if (this.mSafetyNetClient == null && this.mRefContext != null && this.mRefContext.get() != null) {
                this.mSafetyNetClient = SafetyNet.getClient(this.mRefContext.get());
            }
        } catch (Throwable t) {
            outResult.mResult = fillHarmfulAppsResult(resultData, VerifyAppsChecker.Outcome.SAFETY_NET_DEPENDENCY_MISSING);
            if (callback.get() != null) {
                ((ResultCallback17) callback.get()).onResult(outResult);
            }
            return;
        }
        if (this.mSafetyNetClient == null) {
            outResult.mResult = fillHarmfulAppsResult(resultData, VerifyAppsChecker.Outcome.SAFETY_NET_CLIENT_ERROR);
            if (callback.get() != null) {
                ((ResultCallback17) callback.get()).onResult(outResult);
            }
            return;
        }
        this.mSafetyNetClient.listHarmfulApps().addOnCompleteListener(new OnCompleteListener<SafetyNetApi.HarmfulAppsResponse>() {
            @Override
            public void onComplete(@NonNull Task<SafetyNetApi.HarmfulAppsResponse> task) {
                try {
                    if (task.isSuccessful()) {
                        List<HarmfulAppsData> userResponse = task.getResult().getHarmfulAppsList();
                        if (userResponse != null) {
                            userResponse.size();
                        }
                        // A null list from SafetyNet becomes an empty list in
                        // toHarmfulAppsDataList, so a successful check can report success with no
                        // apps.
                        resultData.harmfulAppsDataList.addAll(VerifyAppsImpl.this.toHarmfulAppsDataList(userResponse));
                        outResult.mResult = VerifyAppsImpl.this.fillHarmfulAppsResult(resultData, VerifyAppsChecker.Outcome.SUCCESS);
                    } else {
                        outResult.mResult = VerifyAppsImpl.this.fillHarmfulAppsResult(resultData, VerifyAppsChecker.Outcome.GENERAL_ERROR_VERIFY_APPS);
                    }
                } catch (Exception e) {
                    JsonUtils.logError("VerifyAppsInternal", e);
                    outResult.mResult = VerifyAppsImpl.this.fillHarmfulAppsResult(resultData, VerifyAppsChecker.Outcome.GENERAL_ERROR);
                }
                if (callback.get() != null) {
                    ((ResultCallback17) callback.get()).onResult(outResult);
                }
            }
        });
    }

    /**
     * Keeps the input order and copies each entry's package name, SHA-256 and category; a null
     * input gives an empty list, never null.
     */
    public final List<HarmfulAppItem> toHarmfulAppsDataList(List<HarmfulAppsData> harmfulAppsDataList) {
        List<HarmfulAppItem> result = new ArrayList<>();
        if (harmfulAppsDataList == null) {
            return result;
        }
        for (HarmfulAppsData data : harmfulAppsDataList) {
            result.add(new HarmfulAppItem(data.apkPackageName, data.apkSha256, data.apkCategory));
        }
        return result;
    }

    /**
     * Drops the client and the context: a later check reports SAFETY_NET_CLIENT_ERROR.
     */
    @Override
    public void release() {
        this.mSafetyNetClient = null;
        this.mRefContext = null;
    }
}
