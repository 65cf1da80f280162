/*
 * Runs a SafetyNet attestation of the device and notifies the SettingsCallback when the result
 * shows failed integrity. If no server URL, access key or tenant id is set, it attests with a
 * locally generated nonce and checks the returned JWS payload itself. Otherwise it first fetches a
 * nonce from the server, attests with that nonce, and sends the JWS back for server validation.
 * Attestation outcomes arrive in onSuccess and onFailure, and failures go to ExponentialBackoff,
 * whose onBackoff restarts work; server calls run on a two-thread executor and report through the
 * two callback fields.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SafetyNetAttestationCheck implements OnSuccessListener<SafetyNetApi.AttestationResponse>,
		OnFailureListener, ExponentialBackoff.BackoffNotifier {

	public final static String TAG = "SafetyNetCheck";

	/**
	 * Set once in the constructor from whether any server setting is non-null, and cleared by
	 * either server callback on failure, after which retries take the local path.
	 */
	public boolean mDoServerValidation;

	public String mSafetyNetApiKey;
	public String mSafetyNetServerValidationUrl;
	public String mSafetyNetServerValidationAccessKey; // SafetyNet server access key
	public String mJwsResponse; // jws saftynet response
	public boolean mSafetyNetServerValidationFallback; //true if we want to perform local validation if server cant be reached

	/**
	 * Weak, so this check does not keep the callback alive; every use checks get() for null, and
	 * release clears it.
	 */
	public WeakReference<SettingsCallback> mDeviceInfoWeakReference;

	public Context mContext;
	public String mAndroidId;
	public SafetyNetClient mSafetyNetClient;
	public String mPackageName;
	public List<String> mApkCertificateDigests;
	/**
	 * The decoded nonce last received from the server; onBackoff reuses it for retries instead of
	 * fetching a new one.
	 */
	public byte[] mServerNonce;
	public final ExponentialBackoff mExponentialBackoff;
	public ExecutorService mExecutorService;
	public String mTenantId;

	public SafetyNetAttestationCheck(Context context, String apiKey, String url, String accessKey,
									 boolean fallbackValidation, String tenantId, SettingsCallback deviceInfo) {
		mContext = context;
		mSafetyNetApiKey = apiKey;
		mSafetyNetServerValidationUrl = url;
		mSafetyNetServerValidationAccessKey = accessKey;
		mSafetyNetServerValidationFallback = fallbackValidation;
		mTenantId = tenantId;
		mDeviceInfoWeakReference = new WeakReference<>(deviceInfo);

		// Trimming happens before the null test that sets mDoServerValidation, so a blank but
		// non-null value still selects server validation.
		if (mSafetyNetServerValidationUrl != null)
			mSafetyNetServerValidationUrl = mSafetyNetServerValidationUrl.trim();
		if (mSafetyNetServerValidationAccessKey != null)
			mSafetyNetServerValidationAccessKey = mSafetyNetServerValidationAccessKey.trim();
		if (mTenantId != null)
			mTenantId = mTenantId.trim();

		//if remote server attestation value is setup we do server validation
		mDoServerValidation = mSafetyNetServerValidationUrl != null || mSafetyNetServerValidationAccessKey != null ||
				mTenantId != null;
		mExponentialBackoff = new ExponentialBackoff(this);
		mExponentialBackoff.cancelBackoff();
		mExponentialBackoff.mRetryCounter = 0;
		// Server tasks are submitted here. After release shuts the executor down and nulls it,
		// both submit sites skip submission.
		mExecutorService = Executors.newFixedThreadPool(2);

		// The server-only values are prepared only when server validation is on, so mAndroidId,
		// mPackageName and mApkCertificateDigests stay null in local mode.
		if (mDoServerValidation) {
			mSafetyNetServerValidationAccessKey = Utils.processAccessKey(mSafetyNetServerValidationAccessKey);
			// The tenant id is sent to the server Base64-encoded, using the platform default
			// charset for its bytes.
			mTenantId = mTenantId == null ? null : Base64.encodeToString(mTenantId.getBytes(), Base64.DEFAULT);
			String androidId = Settings.Secure.getString(mContext.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			mAndroidId = Utils.processAndroidId(androidId);
			mPackageName = mContext.getPackageName();
			mApkCertificateDigests = getPackageSignatures(mContext);
		}
	}

	/**
	 * Stops retries and pending server calls; results still arriving no longer reach the device
	 * info.
	 */
	public void release() {
		mExponentialBackoff.cancelBackoff();
		if (mExecutorService != null) {
			mExecutorService.shutdownNow();
			mExecutorService = null;
		}
		mDeviceInfoWeakReference.clear();
	}

	@Override
	public void onBackoff(boolean retry) {
		if (retry) {
			// Only a retry request restarts work. If a server nonce is already held, the device
			// attests with it again; otherwise the whole flow restarts, which in server mode
			// fetches a new nonce.
			if (mDoServerValidation && mServerNonce != null) {
				attestWithNonce(mServerNonce);
			} else {
				startAttestation();
			}
		}
	}

	/**
	 * Creates the SafetyNet client lazily on first use and registers this object for both
	 * outcomes, so the reply lands in onSuccess or onFailure. Any exception thrown while setting
	 * up the call is treated like a failed attestation and handed to the backoff.
	 */
	public final void attestWithNonce(byte[] nonce) {
		try {
			if (mSafetyNetClient == null)
				mSafetyNetClient = SafetyNet.getClient(mContext);

			mSafetyNetClient.attest(nonce, mSafetyNetApiKey)
					.addOnSuccessListener(this)
					.addOnFailureListener(this);
		} catch (Throwable e) {
			mExponentialBackoff.processBackoff();
		}
	}

	// we try local validation if we cant reach the server
	public final void verifyJwsLocally(String response) {
		// A JWS has three dot-separated Base64URL parts. Only the middle payload is decoded and
		// parsed as JSON; any other part count is ignored without effect.
		if (response == null)
			return;
		try {
			String[] jwtParts = response.split("\\.");
			if (jwtParts.length == 3) {
				String jwtBody = jwtParts[1];
				String bodyJson = new String(Base64.decode(jwtBody, Base64.URL_SAFE));
				JsonObject bodyJsonObject = new JsonObject(bodyJson);
				// Missing fields count as passing, so the device is flagged only when the payload
				// explicitly reports both ctsProfileMatch and basicIntegrity as false.
				boolean basicIntegrity = true;
				if (bodyJsonObject.map.containsKey("basicIntegrity"))
					basicIntegrity = bodyJsonObject.getBoolean("basicIntegrity");
				boolean ctsProfileMatch = true;
				if (bodyJsonObject.map.containsKey("ctsProfileMatch"))
					ctsProfileMatch = bodyJsonObject.getBoolean("ctsProfileMatch");

				if (!ctsProfileMatch && !basicIntegrity) {
					if (mDeviceInfoWeakReference != null && mDeviceInfoWeakReference.get() != null)
						mDeviceInfoWeakReference.get().setVisible(true);
				}
			}
		} catch (Exception e) {
			// Malformed Base64 or JSON is logged and leaves the device unflagged.
			JsonUtils.logError(TAG, e);
		}
	}

	public void startAttestation() {
		// In server mode, attestation waits until the nonce request returns; in local mode, the
		// device attests at once with a random nonce.
		try {
			if (mDoServerValidation)
				requestServerNonce();
			else {
				long timestamp = System.currentTimeMillis();
				byte[] nonce = generateNonce("Safety Net Sample: " + timestamp);
				attestWithNonce(nonce);
			}
		} catch (Exception e) {
			JsonUtils.logError(TAG, e);
		}
	}

	@SuppressLint("HardwareIds")
	public final void requestServerNonce() {
		// Builds the request from the values prepared in the constructor; the result comes back
		// through callbackGetNonce.
		Nonce nonce = new Nonce(mSafetyNetServerValidationUrl, mSafetyNetServerValidationAccessKey,
				mTenantId, mAndroidId, mPackageName, mApkCertificateDigests);

		// try server validation
		NonceRequestTask nonceRequestTask = new NonceRequestTask(nonce, callbackGetNonce);

		// After release nothing is submitted, and the flow simply stops.
		if (mExecutorService != null && !mExecutorService.isShutdown()) {
			mExecutorService.submit(nonceRequestTask);
		}
	}

	public final byte[] generateNonce(String data) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The result is 24 random bytes followed by the bytes of data. For example, "Safety Net
		// Sample: " plus a 13-digit timestamp gives 24 + 19 + 13 = 56 bytes.
		byte[] nonce = new byte[24];
		new SecureRandom().nextBytes(nonce);
		try {
			bytes.write(nonce);
			bytes.write(data.getBytes());
		} catch (IOException e) {
			return null;
		}

		return bytes.toByteArray();
	}

	@Override
	public void onSuccess(SafetyNetApi.AttestationResponse attestationResponse) {
		// The JWS is kept in mJwsResponse so a failed server validation can fall back to checking
		// it locally; a null response is dropped with no retry.
		if (attestationResponse != null) {
			String jsonWebSignatureResponse = attestationResponse.getJwsResult();
			mJwsResponse = jsonWebSignatureResponse;

			if (mDoServerValidation) {
				ValidateSafetynetRequest validateSafetynetRequest =
						new ValidateSafetynetRequest(mSafetyNetServerValidationUrl, mSafetyNetServerValidationAccessKey,
								mTenantId, mAndroidId, jsonWebSignatureResponse);

				// server validation
				SafetyNetValidationTask safetyNetValidationTask =
						new SafetyNetValidationTask(validateSafetynetRequest, callbackValidateSafetynetResponse);

				if (mExecutorService != null && !mExecutorService.isShutdown()) {
					mExecutorService.submit(safetyNetValidationTask);
				}
			} else {
				verifyJwsLocally(jsonWebSignatureResponse);
			}
		}
	}

	@Override
	public void onFailure(@NonNull Exception e) {
		// An error occurred while communicating with the service.
		if (mExponentialBackoff != null) {
			// Every attestation failure hands retry timing to the backoff, which reports back
			// through onBackoff.
			mExponentialBackoff.processBackoff();
		}
	}

	// get apk certificate list
	private static List<String> getPackageSignatures(Context context) {
		// Returns one Base64 SHA-256 digest per signing certificate. On any lookup failure it
		// returns whatever was collected, possibly an empty list, and never null.
		ArrayList<String> certificateB64Hash = new ArrayList<String>();

		PackageManager pm = context.getPackageManager();

		try {
			Signature[] signatures;

			// API 28 and later read signers from signingInfo; older releases use the signatures
			// field.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
				signatures = packageInfo.signingInfo.getApkContentsSigners();
			} else {
				PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(),
						PackageManager.GET_SIGNATURES);
				signatures = packageInfo.signatures;
			}

			if (signatures == null)
				return certificateB64Hash;

			for (Signature signature : signatures) {
				byte[] cert = signature.toByteArray();
				try {
					String encodedCert;
					MessageDigest md = MessageDigest.getInstance("SHA-256");
					md.update(cert);
					encodedCert = Base64.encodeToString(md.digest(), Base64.NO_WRAP);

					certificateB64Hash.add(encodedCert);
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return certificateB64Hash;
	}

	public ResponseTask.ResponseCallback<Nonce> callbackGetNonce = new ResponseTask.ResponseCallback<Nonce>() {
		@Override
		public void onResponse(ResponseHolder<Nonce> responseHolder) {
			// On success, the server's Base64 nonce is decoded, stored for retries and used to
			// attest. A successful holder without a nonce ends the flow without further action.
			if (responseHolder != null && responseHolder.status) {
				Nonce response = responseHolder.mResponse;
				if (response != null && response.nonce != null) {
					mServerNonce = Base64.decode(response.nonce, Base64.DEFAULT);
					// attest with devided nonce from server
					attestWithNonce(mServerNonce);
				}
			} else {
				//if server fails we need to retry local attestationg
				mDoServerValidation = false;

				if (mSafetyNetServerValidationFallback) {
					long timestamp = System.currentTimeMillis();
					String nonceData = "Safety Net Sample: " + timestamp;
					byte[] nonce = generateNonce(nonceData);
					attestWithNonce(nonce);
				}
			}
		}
	};

	public ResponseTask.ResponseCallback<SafetynetValidationResponse> callbackValidateSafetynetResponse = new ResponseTask.ResponseCallback<SafetynetValidationResponse>() {
		@Override
		public void onResponse(ResponseHolder<SafetynetValidationResponse> responseHolder) {
			// A holder with no parsed response counts as a server failure and goes to the else
			// branch.
			if (responseHolder != null && responseHolder.mResponse != null) {
				SafetynetValidationResponse response = responseHolder.mResponse;

				int responseValidation = response.responseValidation;
				String ctsProfileMatch = response.ctsProfileMatch;
				String basicIntegrity = response.basicIntegrity;

				boolean isDeviceProblematic = false;

				// For values 1..63, the bits fill the six flags lowest bit first. Reversing the
				// list view also reverses the backing array, so index 5 then holds the lowest bit
				// and index 4 the next. Example: 6 (binary 110) gives [f,t,t,f,f,f], reversed to
				// [f,f,f,t,t,f], so index 4 is true. Values outside the range leave all six flags
				// false.
				Boolean[] binaryBooleans = new Boolean[]{false, false, false, false, false, false};
				if (responseValidation > 0 && responseValidation <= 63) {
					int index = 0;
					while (responseValidation > 0) {
						int status = responseValidation % 2;
						if (index <= 5)
							binaryBooleans[index] = status == 1;
						responseValidation = responseValidation / 2;
						index++;
					}
					List<Boolean> binaryList = Arrays.asList(binaryBooleans);
					Collections.reverse(binaryList);
				}
				if (DebugFlags.ENABLE_LOGS)
					Arrays.toString(binaryBooleans);

				// Both fields are strings, compared case-insensitively after trimming. Failing
				// both ctsProfileMatch and basicIntegrity calls setActive and also marks the
				// device.
				if (ctsProfileMatch != null && ctsProfileMatch.trim().equalsIgnoreCase("false")) {
					if (basicIntegrity != null && basicIntegrity.trim().equalsIgnoreCase("false")) {
						isDeviceProblematic = true;

						if (mDeviceInfoWeakReference != null && mDeviceInfoWeakReference.get() != null)
							mDeviceInfoWeakReference.get().setActive(true);
					}
				}

				// A false basicIntegrity on its own also marks the device when either of the two
				// lowest validation bits is set.
				if (basicIntegrity != null && basicIntegrity.trim().equalsIgnoreCase("false")) {
					if (binaryBooleans[5] || binaryBooleans[4]) {
						isDeviceProblematic = true;
					}
				}

				if (isDeviceProblematic) {
					if (mDeviceInfoWeakReference != null && mDeviceInfoWeakReference.get() != null)
						mDeviceInfoWeakReference.get().setVisible(true);
				}

			} else {
				//if server fails we need to retry local attestationg
				mDoServerValidation = false;

				if (mSafetyNetServerValidationFallback) {
					verifyJwsLocally(mJwsResponse);
				}
			}
		}
	};
}
