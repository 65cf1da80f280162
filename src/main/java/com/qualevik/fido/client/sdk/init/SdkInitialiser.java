/*
 * Initialises the FIDO UAF client SDK, screens the device, and reports the outcome through a
 * callback. initialise starts an InitialiseTask whose background step builds the shared SdkContext
 * state (key store, key database, policy, versions, options, app ID, config and license) and runs
 * device checks that append warnings to the shared errors list. onPostExecute then initialises the
 * authenticator SDK. A worker thread migrates keys and registers authenticators, then either
 * completes directly or hands off to InitialiseSdkActivity when native ASMs or clients are found.
 * The device checks combine Build fields, system properties read by reflection, file and package
 * presence, a shell command's output and, optionally, an accelerometer sample. Results this class
 * reports are posted to the main looper, and a non-null initialiseTask blocks overlapping
 * initialise calls.
 */
package com.qualevik.fido.client.sdk.init;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.qualevik.fido.client.sdk.authMan.AdosInitialiser;
import com.qualevik.fido.client.sdk.authMan.AuthManInitialiser;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IUafClientOperation;
import com.qualevik.fido.client.sdk.core.IUafInitialiseCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.SqliteKeyDatabase;
import com.qualevik.fido.client.sdk.db.SqliteKeyStore;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exts.Config2;
import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.model.PerformanceInfo;
import com.qualevik.fido.client.sdk.model.Version;
import com.qualevik.fido.client.sdk.policy.PolicyManager;
import com.qualevik.fido.client.sdk.uaf.asm.AsmLogger;
import com.qualevik.fido.client.sdk.uaf.client.ClientLogger;
import com.qualevik.fido.client.sdk.util.SDKPreferences;
import com.qualevik.fido.client.sdk.util.TaskExecutor;
import com.qualevik.fidosdklib.R;
import com.qualevik.sdk.authenticator.AuthenticatorSdk;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;
import com.qualevik.sdk.crypto.Reencryptor;
import com.qualevik.sdk.crypto.ReencryptorFactory;
import com.qualevik.sdk.face.Performance;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.CommonHelpers;
import unnamed.DeviceSafetyChecker;

public class SdkInitialiser implements Initialiser, IUafClientOperation, IUafInitialiseCallback {

	/**
	 * Set by initialise before the task starts. Warnings, completion and failure are all delivered
	 * to it, so each new initialise replaces the listener used for later results.
	 */
	public IUafInitialiseCallback callback;
	/**
	 * Non-null while an initialisation is running. It is cleared at the start of onPostExecute and
	 * in onCancelled, which is what lets initialise run again.
	 */
	public InitialiseTask initialiseTask = null;
	
	/**
	 * Sensor sampling state, shared between isSensorStatic and its listener. Both counters are
	 * reset at the start of each check.
	 */
	public int sensorCount = 0;
	public int unchangedCount = 0;
	/**
	 * Copy of the first accelerometer reading; every later reading is compared against it.
	 */
	public float[] sensorValues;
	/**
	 * Set only to true, by the listener after ten identical readings. isSensorStatic does not
	 * reset it, so a true result persists for this instance.
	 */
	public boolean sensorResult = false;

	/**
	 * Recreated by each accepted initialise call. Device checks and the worker thread append
	 * warnings to it, and a non-empty list triggers reportInitialiseWarnings before completion.
	 */
	public List<Error> errors;
	/**
	 * Matched by exact string equality against every installed application's package name in
	 * hasSuspiciousPackage.
	 */
	public List<String> knownRootPackages = new ArrayList<>(Arrays.asList(
			decode(""),decode(""),decode("")));
	/**
	 * Path lists from here down to suspiciousPackages are each passed to anyFileExists by
	 * hasSuspiciousEnvironment. The first path that exists makes the environment suspicious.
	 */
	public final String[] suspiciousFiles = {decode(""),decode("")};
	public final String[] suspiciousPaths = {decode(""),decode("")};
	public final String[] suspiciousBinaries = {decode(""),decode(""),decode("")};
	public final String[] suspiciousProperties = {decode(""),decode("")};
	public final String[] suspiciousPackages = {decode(""),decode("")};
	public final String[] suspiciousSettings = {decode(""),decode(""),decode(""),decode(""),decode(""),decode(""),decode(""),decode("")};
	/**
	 * Substrings searched for in the first 1024 bytes of the files read by hasSuspiciousFile.
	 */
	public final String[] suspiciousContent = {decode("")};
	/**
	 * A line of command output counts in hasSuspiciousProcess only if it contains this marker and
	 * one of the other three substrings.
	 */
	public final String suMarker = decode("");
	/**
	 * Scored by hasSuspiciousProperty. An entry with a null expected value scores when the
	 * property is non-empty; any other entry scores when the property value contains the expected
	 * value.
	 */
	public final PropertyCheck[] systemPropertyChecks = {new PropertyCheck(decode(""),null),
							new PropertyCheck(decode(""),null),
							new PropertyCheck(decode(""),null),
							new PropertyCheck(decode(""),null),
							new PropertyCheck(decode(""),null),
							new PropertyCheck(decode(""),decode("")),
							new PropertyCheck(decode(""),decode("")),
							new PropertyCheck(decode(""),decode("")),
							new PropertyCheck(decode(""),null),
							new PropertyCheck(decode(""),null),
							new PropertyCheck(decode(""),"1"),
							new PropertyCheck(decode(""),decode("")),
							new PropertyCheck(decode(""),decode("")),
							new PropertyCheck(decode(""),decode("")),
							new PropertyCheck(decode(""),null)
							};
	/**
	 * Score needed from systemPropertyChecks: with fifteen entries, any five matches make
	 * hasSuspiciousProperty true, and four do not.
	 */
	public final int requiredMatches = 5;

	/**
	 * Case-insensitive equality with the network operator name. It is reached only after
	 * hasEmulatedTelephony has confirmed the phone-state permission and the telephony feature.
	 */
	private boolean hasSuspiciousOperator() {
		final String operator = ((TelephonyManager) SdkContext.instance().getContext().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();

		if ( operator.equalsIgnoreCase(decode(""))) {
			return true;
		}

		return false;
	}

	/**
	 * Returns on the first installed application whose package name is in knownRootPackages; if
	 * none matches, it returns false.
	 */
	private boolean hasSuspiciousPackage() {

		final List<ApplicationInfo> packages = SdkContext.instance().getContext().getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);

		for (final ApplicationInfo packageInfo : packages) {
			final String packageName = packageInfo.packageName;

			if (knownRootPackages.contains(packageName)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * For each of the two paths that exists and is readable, reads one block of up to 1024 bytes
	 * and searches it for each suspiciousContent entry.
	 */
	private boolean hasSuspiciousFile() {
		File[] files = new File[2];
		files[0] = new File(decode(""));
		files[1] = new File(decode(""));
		String dataRead = "";

		for(File file : files) {
			if (file.exists() && file.canRead()) {
				byte[] data = new byte[1024];
				try {
					InputStream inStream = new FileInputStream(file);
					inStream.read(data);
					inStream.close();
				} catch (Exception e) {
					// A failed read is only logged. The buffer then keeps whatever it held (zeros
					// if nothing was read), and it is still converted and searched.
					e.printStackTrace();
				}
				dataRead = new String(data);
				for (String key : suspiciousContent) {
					if (dataRead.contains(key)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Sums one point per matching PropertyCheck. For example, three non-empty key-only properties
	 * plus two contained expected values gives 5, which meets requiredMatches.
	 */
	private  boolean hasSuspiciousProperty() {
		int count = 0;
		String value = null;
		for (final PropertyCheck check : systemPropertyChecks) {
			// lookupClassProperty returns null on any failure. A null value scores for neither
			// kind of check.
			value = lookupClassProperty(SdkContext.instance().getContext(), check.key);

			if (check.expectedValue == null && !TextUtils.isEmpty(value)) {
				count++;
			}
			if (check.expectedValue != null && value != null && value.contains(check.expectedValue)) {
				count++;
			}
		}

		return (count >= requiredMatches);
	}

	/**
	 * The three conditions are checked in order, so the network operator name is read only when
	 * the permission is granted and the device reports telephony.
	 */
	private boolean hasEmulatedTelephony() {
		if (ContextCompat.checkSelfPermission(SdkContext.instance().getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			if (hasTelephonyFeature()) {
				if (hasSuspiciousOperator()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The checks short-circuit in the order build, environment, installed packages. The
	 * accelerometer check runs only when all three found nothing.
	 */
	private boolean isEmulatorDetected() {
		boolean isEmulator = hasSuspiciousBuild();
		if (!isEmulator) {
			isEmulator = hasSuspiciousEnvironment();
		}
		if (!isEmulator) {
			isEmulator = hasSuspiciousPackage();
		}

		boolean bypassSensorCheck;
		// The default is "true", so the sensor check, which can block for up to four seconds, is
		// skipped unless the config sets this property to false.
		bypassSensorCheck = Boolean.parseBoolean(Config2.getInstance().getProperty("com.qualevik.sdk.bypassSensorCheck", "true"));

		if (!isEmulator && !bypassSensorCheck) {
			isEmulator = isSensorStatic();
		}
		return isEmulator;
	}

	private boolean hasTelephonyFeature() {
		return SdkContext.instance().getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
	}

	/**
	 * Empty. Warnings gathered here are forwarded by reportInitialiseWarnings directly to the
	 * caller's callback instead.
	 */
	public void onUafInitializeWarnings(List<Error> errors) {
	    
	} 

    /**
     * Posts the same errors list the checks filled to the stored callback on the main thread. It
     * is called before completion or the activity hand-off, so warnings arrive first.
     */
    private void reportInitialiseWarnings() {

        SdkContext.instance().setInitialising(true);
        Logger2.log("***************************");
        Logger2.log("SDK UAF INITIALISE WARNINGS");
        Logger2.log("***************************");

        // Always call back UI activity on main thread
        new Handler(
                Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUafInitializeWarnings(errors);
                    }
                });
    }

	/**
	 * Rejects a null callback with a NullPointerException before any state changes. Otherwise it
	 * either starts a new task or tells this caller that one is already running.
	 */
	public void initialise(Bundle options, CaptureFragmentFactory factory, IUafInitialiseCallback initialiseCallback) {

        CommonHelpers.logThreeStrings("************************","SDK UAF INITIALISE START","************************");

		// No initialise is currently running
		if (this.initialiseTask == null) {
            Logger2.log("Async task not running, go ahead...");

			// Check initialise inputs
			checkCallbackNotNull(initialiseCallback); 

			// Save callback
			this.callback = initialiseCallback;

			// Initialse task
			this.initialiseTask = new InitialiseTask(options, factory);

			// Create errors list
			errors = new ArrayList<Error>();

			// Execute initialise in async task
			this.initialiseTask.execute();
		} 
		// Previous initialise task is still running
		else {

            Logger2.log("Initialise async task running, do nothing.");

			// Indicate to this caller that operation is still being initialised
			new Handler(
					Looper.getMainLooper())
					.post(new Runnable() {
						@Override
						public void run() {
							initialiseCallback.onUafInitialiseFailed(
									Error.SDK_INITIALISING.getCode(), 
									Error.SDK_INITIALISING.getMessage());
						}
					});
		}
	}

	public boolean isInitialised() {
		return SdkContext.instance().isInitialised();
	}

	/**
	 * Posts completion to the stored callback on the main looper. The worker thread calls it
	 * directly when no native ASM or client is launched.
	 */
	public void onUafInitialiseComplete() {
		
		SdkContext.instance().setInitialising(true);
		Logger2.log("***************************");
        Logger2.log("SDK UAF INITIALISE COMPLETE");
        Logger2.log("***************************");

		// Always call back UI activity on main thread
		new Handler(
				Looper.getMainLooper())
				.post(new Runnable() {
					@Override
					public void run() {
						callback.onUafInitialiseComplete();
					}
				});
	}
	
	/**
	 * Forwards the code and message unchanged to the stored callback on the main looper.
	 */
	public void onUafInitialiseFailed(
			final int errorCode, 
			final String errorMessage) {
		
		// Always call back UI activity on main thread
		new Handler(
				Looper.getMainLooper())
				.post(new Runnable() {
					@Override
					public void run() {
						callback.onUafInitialiseFailed(
								errorCode, 
								errorMessage);
					}
				});
	}

	/**
	 * Each of the first three checks reads a system property reflectively. The first hit adds
	 * error 180 and stops; emulator detection does the same. The debuggable flag is checked only
	 * when none of them fired.
	 */
	private void performChecks() {
		try {
			// If the property reads as null, contains throws inside the try, and the catch reports
			// that as error 180.
			String name = lookupStaticProperty(decode(""));
			if (name.contains(decode(""))) {
				addInitialiseError();
				return;
			}
			if (lookupStaticProperty(decode("")).equals(decode("")))    {
				addInitialiseError();
				return;
			}
			if (lookupStaticProperty(decode("")).equals(decode("")))    {
				addInitialiseError();
				return;
			}
			if (isEmulatorDetected())    {
				addInitialiseError();
				return;
			}
			// FLAG_DEBUGGABLE reflects the app's manifest debuggable setting. It adds a separate
			// warning code rather than error 180.
			if ((SdkContext.instance().getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
				errors.add(Error.APP_CAN_BE_DEBUGGED);	
			}
		} catch (Exception e) {
			String msg = "Exception :" + e.getStackTrace();
			addInitialiseError();
		}
	}
	
	/**
	 * Runs SDK setup off the main thread through TaskExecutor and hands the result to
	 * onPostExecute. Its methods reach the enclosing initialiser's callback and errors list.
	 */
	public class InitialiseTask extends TaskExecutor<Error> {
		public final Bundle options;
		public final CaptureFragmentFactory factory;

		public InitialiseTask(
				Bundle options, 
				CaptureFragmentFactory factory) {
            this.options = options;
			this.factory = factory;
		}		
		
		/**
		 * Builds the SdkContext state in order. The key store is set before policy.configure reads
		 * it, and Config2.init runs before any property is read. A license failure returns early,
		 * so the safety checks then do not run.
		 */
		@Override
		public Error doInBackground() {
		    
			try {
				// Set initialising flag
				SdkContext.instance().setInitialising(false);
				
				// Create keystore
				SdkContext.instance().setKeyStore(new SqliteKeyStore(SdkContext.instance().getContext()));
				
				// Create key database
				SdkContext.instance().setKeyDatabase(new SqliteKeyDatabase(SdkContext.instance().getContext()));

				// Create policy manager instance
				PolicyManager policy = new PolicyManager();

				// Configure policy manager
				policy.configure(SdkContext.instance().getKeyStore());

				// Set policy
				SdkContext.instance().setPolicy(policy);

				// Populate versions
				Version[] versions = new Version[2];
				// The supported versions are listed from highest to lowest; the single version set
				// next is separate from this list.
				versions[0] = new Version(1, 1);
				versions[1] = new Version(1, 0);
				SdkContext.instance().setVersions(versions);

				// Set version (hard-coded maximum version)
				SdkContext.instance().setVersion(new Version(4, 5));

				// Set options
				SdkContext.instance().setOptions(options);

				// Set custom capture fragment factory - if provided
				SdkContext.instance().setCaptureFactory(factory);

                // Ensure unique app ID
                ensureUniqueAppId();

				// Init SDK Authenticator config
				Config2.init(null);
				
				// Check if logging is enabled
                Logger2.setEnabled(Boolean.parseBoolean(Config2.getInstance().getProperty("com.qualevik.sdk.log", "false")));

				// Set GCP API key
				SdkContext.instance().setGcpApiKey(Config2.getInstance().getProperty("com.qualevik.sdk.gcpApiKey", null));

				// Retrieve Authenticator SDK license string from the config file
				String license = Config2.getInstance().getProperty("com.qualevik.sdk.license", null);

				// Create Authenticator SDK license checker
				LicenseChecker licenseChecker = new LicenseChecker(
						SdkContext.instance().getContext(), license);

				// Check the license is valid
				if (licenseChecker.getResult().getCode() != Error.NO_ERROR.getCode()) {
					return new Error(Error.AUTHENTICATOR_ACCESS_DENIED.getCode(), "The supplied Examplesoft authenticator license is not valid.");
				} else {
					// Set the license checker in the SDK context
					SdkContext.instance().setLicenseChecker(licenseChecker);
				}

				// Check if device performance information supplied
				boolean collectPerformanceRequired = Boolean.parseBoolean(Config2.getInstance().getProperty("com.qualevik.sdk.devicePerformance", "false"));
				// Off by default. When enabled, score, available memory and chipset are measured
				// here on the background thread.
				if (collectPerformanceRequired) {
					Performance perf = new Performance(SdkContext.instance().getContext());
					PerformanceInfo performanceInfo = new PerformanceInfo();
					performanceInfo.setScore(perf.getScore());
					performanceInfo.setMemory(perf.getAvailableMemory());
					performanceInfo.setChipset(perf.getChipset());
					SdkContext.instance().setPerformanceInfo(performanceInfo);
				}

				// Safety check
				DeviceSafetyChecker safetyChecker = new DeviceSafetyChecker(SdkContext.instance().getContext());
				// Return unsafe warning
				if (safetyChecker.isUnsafe() || com.qualevik.fido.client.sdk.util.SecurityUtils.isCompromised()) {
					errors.add(new Error(181, R.string.uaf_error_2));
				}
				
				// performChecks only appends to errors. Its findings never change the value this
				// method returns.
				performChecks();

			} catch (Throwable throwable) {
				// Log
				CommonHelpers.logStringAndThrowable(
						"Exception thrown during initialisation", 
						throwable);

				// Return unexpected error
				return Error.UNEXPECTED_ERROR;
			}
			// NO_ERROR is returned even when warnings were recorded; the warnings travel
			// separately in errors.
			return Error.NO_ERROR;
		}

		/**
		 * A zero code continues with authenticator SDK initialisation. Any other code goes
		 * straight to onUafInitialiseFailed with that code and message.
		 */
		@Override
		public void onPostExecute(final Error error) {
			// Clear task - so initialise can be called again
			SdkInitialiser.this.initialiseTask = null;

			// Check for success
			if (error.getCode() == 0) {
				
				// Create the Authenticator SDK instance
		    	AuthenticatorSdk.getInstance().initialize(
		    			SdkContext.instance().getContext(), 
		    			SdkContext.instance().getPreferences(),
		    			SdkContext.instance().getResourceProvider(),
		    			new AuthenticatorSdk.InitializeCallback() {
							
							@Override
							public void onAuthenticatorSdkInitSuccess() {
								// Key migration, re-encryption and authenticator discovery run on
								// a new thread after the authenticator SDK reports success.
								Logger2.log("Authenticator SDK initialized successfully");
								// Kick off background thread to complete initialisation
								new Thread(new Runnable() {

									public void run() {									
										try {
											// Migrate keys
											SdkContext.instance().getKeyDatabase().migrateEncryptedKeys();
											SdkContext.instance().getKeyStore().migrateEncryptedKeys();
											
											// Check for re-encryption (of private keys) required
											Reencryptor reencryptor = ReencryptorFactory.getReencryptor(SdkContext.instance().getContext());
											if (reencryptor.isReencryptRequired()) {
												// Finalise re-encrypt
												reencryptor.finalizeReencrypt();
											}
											
											// Clear authenticator registry
											AuthenticatorRegistry.getInstance().clear();
											
											// Initialise authenticators
											AuthManInitialiser.initialise();
	
									    	// Check if ADOS enabled
											boolean isAdosEnabled = isAdosEnabled();
											if (isAdosEnabled) {
												// Initialise ADOS
												AdosInitialiser.initialise();
											}

											// Check at least one authenticator is registered
											if (AuthenticatorRegistry.getInstance().getEntries() == null || AuthenticatorRegistry.getInstance().getEntries().length == 0) {
												errors.add(Error.LICENSE_NO_AUTHENTICATORS);
											}
											
											// Check whether native clients will be ignored
											boolean ignoreNativeClients = Boolean.parseBoolean(Config2.getInstance().getProperty("com.qualevik.sdk.ignoreNativeClients", "false"));
											// Both branches report warnings first. When native
											// clients are ignored, completion follows at once,
											// with no activity lookup.
											if (ignoreNativeClients) {
												Logger2.log("Ignore native clients");
												// If we have a list of errors then return
												if (errors != null && errors.size() > 0) {
													reportInitialiseWarnings();
												}
												onUafInitialiseComplete();
											} else {
												Logger2.log("Discover native clients");										
												// If we have a list of errors then return
												if (errors != null && errors.size() > 0) {
													reportInitialiseWarnings();
												}
												// Enumerate ASM activities
												ResolveInfo[] resolveAsmList = queryAsmActivities();
												// Enumerate client activities
												ResolveInfo[] resolveClientList = queryClientActivities();
												// Check for ASMs or clients
												if(resolveAsmList.length > 0 || resolveClientList.length > 0) {
													// We want to be notified when the initialise activity comes back
													InitialiseCallbackRegistry.getInstance().register(SdkInitialiser.this);
													// Forward to initialise activity
													Intent intent = new Intent(SdkContext.instance().getContext(), InitialiseSdkActivity.class);
													// Android requires FLAG_ACTIVITY_NEW_TASK when an
													// activity is started from a context that is not an
													// Activity.
													intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													if (resolveAsmList.length > 0) {
														intent.putExtra("", resolveAsmList);
													}														
													if (resolveClientList.length > 0) {
														intent.putExtra("clientList", resolveClientList);
													}
													SdkContext.instance().getContext().startActivity(intent);																											
												} else {
													onUafInitialiseComplete();																																						
												}
											}
										} catch (Throwable throwable) {
											// Something went wrong during initialisation
											reportFailure(throwable);
										}
									}
									
								}).start();
							}
							
							// Authenticator SDK failure skips the worker thread and reports
							// UNEXPECTED_ERROR through reportFailure.
							@Override
							public void onAuthenticatorSdkInitFailure(Throwable throwable) {
								// Something went wrong during authenticator initialisation
								reportFailure(throwable);
							}
						});
			} else {
				// Failed
				onUafInitialiseFailed(
						error.getCode(), 
						error.getMessage());
			}
		}

		/**
		 * Finds FIDO_OPERATION activities of the ASM type. With no acceptedAsms property all of
		 * them are kept; an empty value drops all of them. Otherwise the value is split on commas
		 * and trimmed, so "a.b, c.d" keeps activities from packages a.b and c.d only.
		 */
		private ResolveInfo[] queryAsmActivities() {
			// Set up intent
			Intent intent = new Intent();
			// Set action to FIDO_OPERATION
			intent.setAction("org.fidoalliance.intent.FIDO_OPERATION");
			// Set intent type to FIDO_OPERATION_ASM_TYPE
			intent.setType("application/fido.uaf_asm+json");

			// Enumerate activities
			List<ResolveInfo> resolveList = SdkContext.instance().getContext().getPackageManager().queryIntentActivities(intent, 0);

			// Filter accepted ASMs?
			String acceptedAsms = Config2.getInstance().getProperty("com.qualevik.sdk.acceptedAsms", null);		

			// Filter ASMs?
			if (acceptedAsms != null) {
				Logger2.log("Filter accepted ASMs.");		

				// Create list
				List<ResolveInfo> filteredAsms = new ArrayList<ResolveInfo>();

				// Filter?
				if (acceptedAsms.length() > 0) {
					String[] packages = acceptedAsms.split(",");
					if (packages.length > 0) {
						if (resolveList != null) {
							// Accept ASM if package matches and in acceptedAsms list
							for (ResolveInfo r : resolveList) {
								for (String packageName : packages) {
									if (packageName.trim().equals(r.activityInfo.packageName)) {
										Logger2.log("Accept ASM activity with package: " + r.activityInfo.packageName);		
										filteredAsms.add(r);
										// The break stops at the first matching name, so an
										// activity is added at most once even if its package is
										// listed twice.
										break;
									}
								}
							}
						}
					}
				} else {
					Logger2.warn("Empty accepted ASMs list supplied. Native ASMs will be ignored.");		
				}
				// Save filtered list
				resolveList = filteredAsms;
			}

			// Log
			AsmLogger.logAsmActivities(resolveList);

			// Return block
			return resolveList.toArray(new ResolveInfo[resolveList.size()]);
		}

		/**
		 * Same filtering as queryAsmActivities, applied to client-type activities through the
		 * acceptedClients property.
		 */
		private ResolveInfo[] queryClientActivities() {
			// Set up intent
			Intent intent = new Intent();
			// Set action to FIDO_OPERATION
			intent.setAction("org.fidoalliance.intent.FIDO_OPERATION");
			// Set intent type to FIDO_OPERATION_CLIENT_TYPE
			intent.setType("application/fido.uaf_client+json");

			// Enumerate activities
			List<ResolveInfo> resolveList = SdkContext.instance().getContext().getPackageManager().queryIntentActivities(intent, 0);

			// Filter accepted clients?
			String acceptedClients = Config2.getInstance().getProperty("com.qualevik.sdk.acceptedClients", null);		

			// Filter clients?
			if (acceptedClients != null) {
				Logger2.log("Filter accepted clients.");		

				// Create list
				List<ResolveInfo> filteredClients = new ArrayList<ResolveInfo>();

				// Filter?
				if (acceptedClients.length() > 0) {
					String[] packages = acceptedClients.split(",");
					if (packages.length > 0) {
						if (resolveList != null) {
							// Accept client if package matches and in acceptedClients list
							for (ResolveInfo r : resolveList) {
								for (String packageName : packages) {
									if (packageName.trim().equals(r.activityInfo.packageName)) {
										Logger2.log("Accept client activity with package: " + r.activityInfo.packageName);		
										filteredClients.add(r);
										break;
									}
								}
							}
						}
					}
				} else {
					Logger2.warn("Empty accepted clients list supplied. Native clients will be ignored.");		
				}
				// Save filtered list
				resolveList = filteredClients;
			}

			// Log
			ClientLogger.logClientActivities(resolveList);

			// Return block
			return resolveList.toArray(new ResolveInfo[resolveList.size()]);
		}

		/**
		 * Reads a string preference. A missing value, or any value other than a case-insensitive
		 * "true", means disabled.
		 */
		private boolean isAdosEnabled() {
			String adosEnabled = SdkContext.instance().getPreferences().getString(
	    			"com.qualevik.sdk.ados.enabled",
	    			 null);

			if (adosEnabled != null) {
				return Boolean.parseBoolean(adosEnabled);
			}
			return false;
		}

        /**
         * Generates a random UUID only when none is stored, so the same ID is reused across
         * initialisations and launches until the preference is cleared.
         */
        public void ensureUniqueAppId() {

            // Check preferences
            String uniqueAppId = SDKPreferences.instance().getString(
                    SdkContext.instance().getContext(),
                    "UNIQUE_APP_ID");

            // Not found?
            if (uniqueAppId == null) {

                // Generate UUID
                uniqueAppId = UUID.randomUUID().toString();

                // Store it
                SDKPreferences.instance().putString(
                        SdkContext.instance().getContext(),
                        "UNIQUE_APP_ID", uniqueAppId);
            }

            // Set it in SDK context
            SdkContext.instance().setUniqueAppId(uniqueAppId);
        }

        /**
         * Clears the task so a cancelled initialisation does not block the next initialise call.
         */
        @Override
        public void onCancelled() {
            // Clear task - so initialise can be called again
            SdkInitialiser.this.initialiseTask = null;
        }

		/**
		 * Logs the throwable but reports only UNEXPECTED_ERROR and a fixed message to the caller;
		 * the throwable's details are not passed on.
		 */
		private void reportFailure(final Throwable throwable) {
			
			// Log error
			CommonHelpers.logStringAndThrowable(
					"FIDO SDK failed to initalise",
					throwable);
			
			// Report initialise failed to application
			onUafInitialiseFailed(			
					Error.UNEXPECTED_ERROR.getCode(),
					"FIDO SDK failed to initalise");
		}		
	}

    private void checkCallbackNotNull(final IUafInitialiseCallback callback) {
        if (callback == null) {
            throw new NullPointerException("initialiseCallback is null");
        }
    }
	
	/**
	 * Returns true on the first Build-field test that matches. Some fields are compared exactly,
	 * others by prefix, and others by substring after lowercasing.
	 */
	private boolean hasSuspiciousBuild() {
		// Fingerprint?
		if (Build.FINGERPRINT.startsWith(decode(""))
				// Model?
				|| Build.MODEL.contains(decode(""))
				|| Build.MODEL.toLowerCase().contains(decode(""))
				|| Build.MODEL.toLowerCase().contains(decode(""))
				|| Build.MODEL.contains(decode(""))
				// Manufacturer?
				|| Build.MANUFACTURER.toLowerCase().contains(decode(""))
				// Hardware?
				|| Build.HARDWARE.equals(decode(""))
				|| Build.HARDWARE.equals(decode(""))
				// Product?
				|| Build.PRODUCT.equals(decode(""))
				|| Build.PRODUCT.equals(decode(""))
				|| Build.PRODUCT.equals(decode(""))
				|| Build.PRODUCT.equals(decode(""))
				//others
				|| Build.BOARD.toLowerCase().contains(decode(""))
				|| Build.BOOTLOADER.toLowerCase().contains(decode(""))
				|| Build.HARDWARE.toLowerCase().contains(decode(""))
				|| Build.PRODUCT.toLowerCase().contains(decode(""))
				|| Build.SERIAL.toLowerCase().contains(decode(""))
				|| Build.HARDWARE.toLowerCase().contains(decode(""))
				) {
			return true;
		}

		// Check brand and device prefixes
		boolean result = Build.BRAND.startsWith(decode("")) && Build.DEVICE.startsWith(decode(""));
		if (result) {
			return true;
		}

		// result is always false at this point, so the product comparison alone decides this step.
		result |= decode("").equals(Build.PRODUCT);
		if (result) {
			return true;
		}

		return false;
	}

	/**
	 * Runs only with INTERNET permission. It executes a command, merges its stderr into stdout and
	 * reads all the output. Any failure is ignored, leaving the output empty, which returns false.
	 */
	private boolean hasSuspiciousProcess() {
		boolean hasSu = false;

		// Process check requires internet permission
		int checkInternet = ContextCompat.checkSelfPermission(SdkContext.instance().getContext(), Manifest.permission.INTERNET);

		//noinspection ConstantConditions
		if (checkInternet == PackageManager.PERMISSION_GRANTED) {
			String[] cmds = {decode("")};

			StringBuilder b = new StringBuilder();
			try {
				ProcessBuilder builder = new ProcessBuilder(cmds);

				builder.directory(new File(decode("")));
				builder.redirectErrorStream(true);
				Process process = builder.start();
				java.io.InputStream in = process.getInputStream();
				byte[] re = new byte[1024];
				while (in.read(re) != -1) {
					b.append(new String(re));
				}
				in.close();
			} catch (Exception e) {
			}

			String checkContent = b.toString();
			if (!TextUtils.isEmpty(checkContent)) {
				String[] fileBinaries = checkContent.split("\n");
				// Output is checked line by line. A line must contain one of the three substrings
				// and suMarker.
				for (String fileBinary : fileBinaries) {
					if (fileBinary.contains(decode("")) || fileBinary.contains(decode("")) || fileBinary.contains(decode(""))) {
						if (fileBinary.contains(suMarker)) {
							hasSu = true;
							break;
						}
					}
				}
			}
		}

		return hasSu;
	}

    /**
     * Records code 180. Every failed check in performChecks reports through here.
     */
    private void addInitialiseError() {
        errors.add(new Error(180, R.string.uaf_error_1));
    }
    /**
     * Returns on the first true term. Because && binds tighter than ||, the last term needs both a
     * property score of at least five and an existing settings path.
     */
    private boolean hasSuspiciousEnvironment() {
        return  	hasEmulatedTelephony() ||
                anyFileExists(suspiciousFiles, decode("")) ||
                anyFileExists(suspiciousPaths, decode("")) ||
                anyFileExists(suspiciousBinaries, decode("")) ||
                anyFileExists(suspiciousProperties, decode("")) ||
                hasSuspiciousFile() ||
                anyFileExists(suspiciousPackages, decode("")) ||
                hasSuspiciousProcess() ||
                hasSuspiciousProperty() && anyFileExists(suspiciousSettings, decode("")) ;

    }

    // Only the given path names are checked; dir is not used
    private boolean anyFileExists(String[] files, String dir) {
        // Returns on the first existing path; an empty array returns false.
        for (final String pathName : files) {
            if (CommonHelpers.fileExists(pathName)) {
                return true;
            }
        }
        return false;
    }

	/**
	 * Base64-decodes with the DEFAULT flags and builds a String from the bytes using the platform
	 * default charset.
	 */
	private String decode(String toDecode) {
		return new String(Base64.decode(toDecode, Base64.DEFAULT));
	}

	/**
	 * Invokes the static get(String) method reflectively; the receiver passed to invoke is ignored
	 * for static methods. Exceptions propagate to performChecks' catch.
	 */
	private String lookupStaticProperty(String key) throws Exception {

		final Class<?> systemProperties = Class.forName(decode(""));
		final Method get = systemProperties.getMethod("get", String.class);
		return (String) get.invoke(systemProperties, key);
	}

	/**
	 * Same reflective lookup, but through the app's class loader, and any exception is swallowed
	 * and yields null.
	 */
	private String lookupClassProperty(Context context, String key) {
		String value = null;
		try {
			ClassLoader cl = SdkContext.instance().getContext().getClassLoader();
			@SuppressWarnings("rawtypes")
			Class SystemProperties = cl.loadClass(decode(""));

			//Parameters Types
			@SuppressWarnings("rawtypes")
			Class[] paramTypes = {String.class};
			Method get = SystemProperties.getMethod("get", paramTypes);

			//Parameters
			Object[] params = new Object[1];
			params[0] = new String(key);
			value = (String) get.invoke(SystemProperties, params);
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * Listens to the default accelerometer, sampling at SENSOR_DELAY_NORMAL, and waits up to four
	 * seconds for ten readings. It returns true only if all ten equal the first.
	 */
	private boolean isSensorStatic() {

		sensorCount = 0;
		unchangedCount = 0;

		final Runnable runnable = new Runnable() {
			@Override
			public void run() {
			}
		};
		// The FutureTask wraps a no-op runnable and serves as a one-shot latch: signal.run() from
		// the listener releases the get below.
		final FutureTask<Object> signal = new FutureTask<>( runnable , new Object() );
		final SensorManager manager = (SensorManager) SdkContext.instance().getContext().getSystemService(Context.SENSOR_SERVICE);

		// With no sensor manager or accelerometer nothing completes the signal, so the wait runs
		// out after four seconds and returns the current sensorResult.
		if (manager != null) {
			final Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			if (accelerometer != null) {
				manager.registerListener(new SensorEventListener() {
					@Override
					public void onSensorChanged(SensorEvent sensorEvent) {
						final float[] values = sensorEvent.values;

						if (values != null) {
							if (sensorCount == 0) {
								// The values are cloned so that later events cannot change the
								// stored reference reading.
								sensorValues = values.clone();
							}

							sensorCount++;
							// The first event is compared with its own copy, so it always counts
							// as unchanged. Ten identical events give unchangedCount 10.
							if (Arrays.equals(values, sensorValues)) {
								unchangedCount++;
							}
							if (sensorCount == 10) {
								// The listener unregisters itself after the tenth event, so later
								// events cannot change the counters.
								manager.unregisterListener(this);
								if (unchangedCount == 10) {
									sensorResult = true;
								}
								// Trigger completion
								signal.run();
							}
						}
					}
					@Override
					public void onAccuracyChanged(Sensor sensor, int i) {
					}
				}, accelerometer,SensorManager.SENSOR_DELAY_NORMAL);
			}
		}
		// 4 * 1000 gives the four-second wait in milliseconds. Timeout, interruption and execution
		// errors are only logged and do not change the result.
		long WAIT_MSEC = 4 * 1000;
		try {
			signal.get( WAIT_MSEC , TimeUnit.MILLISECONDS );
		} catch (ExecutionException exception) {
			exception.printStackTrace();
		} catch (InterruptedException exception) {
			exception.printStackTrace();
		} catch (TimeoutException exception) {
			exception.printStackTrace();
		}
		return sensorResult;
	}

	/**
	 * A property name and an optional expected value. A null expected value means the check only
	 * asks whether the property is non-empty.
	 */
	public class PropertyCheck {
		public String key;
		public String expectedValue;
		public PropertyCheck(String key, String expectedValue) {
			this.key = key;
			this.expectedValue = expectedValue;
		}
	}

}
