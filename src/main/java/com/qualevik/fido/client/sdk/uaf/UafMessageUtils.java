/*
 * Static helpers that check and parse FIDO UAF protocol messages held as JSON strings, and build
 * values the client sends back. validateUafMessage is the main entry: it deserialises the array
 * generically, checks each header against the raw JSON and the SDK's supported versions, then
 * dispatches by operation to the registration, authentication or deregistration parser, whose
 * per-request validators check challenge, username, transactions, policy and deregistration keys.
 * The facet ID derived from the app's signing certificate is cached in SdkContext and reused by
 * appID checks and the final challenge. Most failures are logged and raised as
 * UafProcessingException with a protocol, version or unexpected error code.
 */
package com.qualevik.fido.client.sdk.uaf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.crypto.RandomUtils;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.model.AuthenticationRequest;
import com.qualevik.fido.client.sdk.model.AuthenticationResponse;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.ChannelBinding;
import com.qualevik.fido.client.sdk.model.DeregisterAuthenticator;
import com.qualevik.fido.client.sdk.model.DeregistrationRequest;
import com.qualevik.fido.client.sdk.model.Extension;
import com.qualevik.fido.client.sdk.model.FinalChallengeParams;
import com.qualevik.fido.client.sdk.model.MatchCriteria;
import com.qualevik.fido.client.sdk.model.Operation;
import com.qualevik.fido.client.sdk.model.Policy;
import com.qualevik.fido.client.sdk.model.RegistrationRequest;
import com.qualevik.fido.client.sdk.model.RegistrationResponse;
import com.qualevik.fido.client.sdk.model.Transaction;
import com.qualevik.fido.client.sdk.model.UafProtocolMessageBase;
import com.qualevik.fido.client.sdk.model.UafRequestWithPolicy;
import com.qualevik.fido.client.sdk.model.Version;
import com.qualevik.fido.client.sdk.util.Base64Decoder;
import com.qualevik.fido.client.sdk.util.StreamDecoder;
import com.google.gson.Gson;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * Holds no state of its own; the only shared state is read from or written to the SdkContext
 * singleton (supported versions, context, cached facet ID).
 */
public class UafMessageUtils {

	/**
	 * Merges the bundle into every message header in place: existing header extensions are kept
	 * first, then one Extension is appended per bundle key. Keys already present in the header are
	 * appended again rather than replaced. A null bundle leaves the messages untouched.
	 */
	public static void addExtensions(Bundle extensions, UafProtocolMessageBase[] uafMessages) {
		if (extensions != null) {

			for (UafProtocolMessageBase message : uafMessages) {
				ArrayList<Extension> extraExtensions = new ArrayList<Extension>();
				if (message.header.exts != null) {
					extraExtensions.addAll(Arrays.asList(message.header.exts));
				}
				for (String extension : extensions.keySet()) {
					Extension ext = new Extension();
					ext.id = extension;
					// Bundle.getString gives null when the key holds a non-string value, so such
					// entries are skipped by the check below rather than added with null data.
					ext.data = extensions.getString(extension);
					if (ext.data != null) {
						extraExtensions.add(ext);
					}
				}
				// Rebuilt on each iteration, so a message that had no extensions and an empty
				// bundle ends up with an empty array instead of null.
				message.header.exts = extraExtensions.toArray(new Extension[extraExtensions.size()]);
			}
		}
	}

	/**
	 * Runs the full request validation for the Auth operation, so a malformed or non-Auth message
	 * throws instead of returning false. Only the first request's header is inspected; the flag is
	 * set when the extension with that id carries data equal to "true" in any letter case.
	 */
	public static boolean authRequestContainsConfirmationOTP(String uafRequest) {
		boolean otpEnabled = false;
		AuthenticationRequest[] authenticationRequests = (AuthenticationRequest[]) validateUafMessage(uafRequest, OpDirection.Request, Operation.Auth);

		if (authenticationRequests != null && authenticationRequests.length > 0 && authenticationRequests[0].header.exts != null) {
			for (Extension extension : authenticationRequests[0].header.exts) {
				if (extension.id.equals("com.qualevik.sdk.otpEnabled") && extension.data.equalsIgnoreCase("true")) {
					otpEnabled = true;
					break;
				}
			}
		}

		return otpEnabled;
	}

	/**
	 * Lightweight extraction that skips all validation except requiring the JSON array to hold
	 * exactly one message; a null input returns null, and a missing header or missing extensions
	 * also yield null.
	 */
	public static Extension[] parseHeaderExtensions(String uafRequest) {

		if (uafRequest == null) {
			return null;
		}

		UafProtocolMessageBase[] messages = null;

		try {
			messages = new Gson().fromJson(uafRequest, UafProtocolMessageBase[].class);
		} catch (Exception e) {
			Logger2.error("UAF Messages have an invalid structure.");
			Logger2.error(Logger2.formatException(e));
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}

		// Two or more messages, or an empty array, are rejected here because the caller expects
		// the extensions of a single message.
		if (messages.length != 1) {
			Logger2.error("Unexpected number of UAF Messages in UAF message JSON. JSON: " + uafRequest);
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}

		Extension[] extensions = null;
		if (messages[0].header != null) {
			extensions = messages[0].header.exts;
		}

		return extensions;
	}

	/**
	 * Accepts a null or empty appID, rejects anything over 512 characters, then accepts either an
	 * exact match of this app's facet ID or any string starting with "https:". For example
	 * "android:apk-key-hash:abc" that differs from the computed facet ID is rejected because it
	 * does not start with "https:".
	 */
	public static void validateAppId(String appId) {
		// Appid is allowed to be empty
		if (appId == null || appId.equals("")) {
			return;
		}

		if (appId.length() > 512) {
			Logger2.error("Invalid appID length: " + appId.length());
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}

		// The appID can be set to the facet id or an https URL

		String facetId = getFacetId(SdkContext.instance().getContext());
		if (appId.equals(facetId)) {
			return;
		}

		if (!appId.startsWith("https:")) {
			Logger2.error("Invalid appID");
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}
	}

	/**
	 * Chooses whether parsing targets the request or the response model classes for an operation.
	 */
	public enum OpDirection {
		Request, Response;
	}

	/**
	 * Builds the final challenge parameters from the given appID and challenge, this app's facet
	 * ID and an empty channel binding, serialises them with the caller's Gson and returns padded,
	 * non-wrapped base64url of the JSON bytes in the platform default charset.
	 */
	public static String createFinalChallenge(String appID, String challenge, Gson gson) throws Exception {

		FinalChallengeParams finalChallengeParams = new FinalChallengeParams();

		finalChallengeParams.appID = appID;
		finalChallengeParams.facetID = getFacetId(SdkContext.instance().getContext());
		finalChallengeParams.challenge = challenge;
		finalChallengeParams.channelBinding = new ChannelBinding();

		return encodeBase64URLSafeStringWithPadding(gson.toJson(finalChallengeParams).getBytes());
	}

	/**
	 * Requires a non-empty challenge that decodes as base64 and whose decoded length is 8 to 64
	 * bytes. In unpadded base64url that is 11 characters for 8 bytes up to 86 characters for 64
	 * bytes.
	 */
	public static void validateChallenge(String challenge) {
		if (challenge == null || challenge.length() == 0) {
			Logger2.error("Missing challenge");
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}

		try {
			// This decode only serves as a format check; its output is discarded, and the length
			// check below decodes again with the platform decoder.
			StreamDecoder base64Decoder = new Base64Decoder();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			base64Decoder.decode(challenge, bos);
		} catch (Exception e) {
			Logger2.error("Challenge is not correctly base64 encoded.");
			Logger2.error(Logger2.formatException(e));
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}

		// Challenge length must be between 8 and 64 after being decoded
		byte[] bytes = decodeBase64URL(challenge);
		if (bytes.length < 8 || bytes.length > 64) {
			Logger2.error("Invalid challenge length: " + bytes.length);
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}
	}

	/**
	 * Uses the URL-safe alphabet ('-' and '_'); input with or without '=' padding is accepted by
	 * the platform decoder, and malformed input raises IllegalArgumentException.
	 */
	public static byte[] decodeBase64URL(String data) {
		return Base64.decode(data, Base64.URL_SAFE);
	}

	/**
	 * Expects exactly two '#'-separated hex fields, e.g. "ABCD#1234". StringTokenizer skips empty
	 * tokens, so "#1234" counts as one token and is rejected. Non-hex fields throw
	 * NumberFormatException from the segment check, which callers catch as a generic exception.
	 */
	public static void validateAaid(String aaid) {
		StringTokenizer st = new StringTokenizer(aaid, "#");
		if (st.countTokens() != 2) {
			throw new RuntimeException("Invalid AAID");
		}

		String aaidVendor = st.nextToken();
		String aaidModel = st.nextToken();

		validateAaidSegment(aaidVendor);
		validateAaidSegment(aaidModel);
	}

	/**
	 * Unpadded, non-wrapped base64url; one input byte gives two characters, e.g. 0xFF becomes
	 * "_w".
	 */
	public static String encodeBase64URLSafeString(byte[] data) {
		return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
	}

	/**
	 * Same as the unpadded variant but keeps '=' padding, so 0xFF becomes "_w==".
	 */
	public static String encodeBase64URLSafeStringWithPadding(byte[] data) {
		return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
	}

	/**
	 * Parses the segment as hexadecimal and requires the value to fit in 16 bits; a leading '-'
	 * parses to a negative number and is rejected by the range check.
	 */
	public static void validateAaidSegment(String aaidSegment) {
		int aaidSegmentInt = Integer.parseInt(aaidSegment, 16);
		if (aaidSegmentInt < 0 || aaidSegmentInt > 0xffff) {
			throw new RuntimeException("Invalid AAID");
		}
	}

	// This method uses the package signer to determine the FacetId.

	public static String getFacetId(final Context context) throws UafProcessingException {

		Logger2.info("Get facet ID");

		// Returns the cached value when present, so the package lookup and hashing below run only
		// until the first successful computation.
		final String facetId = SdkContext.instance().getFacetId();
		if (facetId != null) {
			Logger2.info("Return cached Facet ID: " + facetId);
			return facetId;
		} else {
			Logger2.info("Calculate Facet ID");
		}

		String packageName = context.getPackageName();

		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			Signature[] signatures = packageInfo.signatures;

			// Only the first signing certificate is used; the facet ID therefore depends on
			// signature order when a package has several signers.
			byte[] cert = signatures[0].toByteArray();
			ByteArrayInputStream certStream = new ByteArrayInputStream(cert);
			CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");

			// There can be multiple signatures within the package but what do we do if there
			// is more than one?
			X509Certificate x509Certificate = (X509Certificate) certificateFactory.generateCertificate(certStream);

			// SHA-1 over the whole DER-encoded certificate gives 20 bytes, which the standard
			// alphabet without padding encodes to 27 characters after the "android:apk-key-hash:"
			// prefix.
			MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
			byte[] publicKey = messageDigest.digest(x509Certificate.getEncoded());

			// Standard base64 alphabet here, unlike the URL-safe helpers elsewhere in this class,
			// so the hash may contain '+' and '/'.
			int flags = Base64.NO_WRAP | Base64.NO_PADDING;
			String encodedPublicKey = Base64.encodeToString(publicKey, flags);
			String resultFacetId = "android:apk-key-hash:" + encodedPublicKey;

			// Caches the result so later appID checks and final challenges reuse it without
			// repeating the package lookup.
			SdkContext.instance().setFacetId(resultFacetId);

			Logger2.info("Return calculated Facet ID: " + resultFacetId);
			return resultFacetId;

		} catch (PackageManager.NameNotFoundException nameNotFoundException) {
			Logger2.error("Package manager name not found: " + nameNotFoundException.getMessage());
			throw new UafProcessingException(Error.UNEXPECTED_ERROR);
		} catch (CertificateException certificateException) {
			Logger2.error("Android certificate has an unexpected format: " + certificateException.getMessage());
			throw new UafProcessingException(Error.UNEXPECTED_ERROR);
		} catch (NoSuchAlgorithmException noSuchAlgorithmException) {
			Logger2.error("Unhandled crypto algorithm error: " + noSuchAlgorithmException.getMessage());
			throw new UafProcessingException(Error.UNEXPECTED_ERROR);
		}
	}

	/**
	 * Converts the single message's header extensions into a bundle of id to data strings; a later
	 * extension with a repeated id overwrites the earlier one, and no extensions give an empty
	 * bundle.
	 */
	public static Bundle getHeaderExtensions(@NonNull String uafMessages) {
		Extension[] authenticatorExtensions = UafMessageUtils.parseHeaderExtensions(uafMessages);
		Bundle bundle = new Bundle();
		if (authenticatorExtensions != null) {
			for (Extension extension : authenticatorExtensions) {
				bundle.putString(extension.id, extension.data);
			}
		}
		return bundle;
	}

	/**
	 * The outer loop runs over the SDK's supported versions in their listed order, so the SDK's
	 * preference wins over message order. Example: supported [1.1, 1.0] and messages with versions
	 * [1.0, 1.1] return 1. Returns -1 if no message matches any supported version.
	 */
	public static int getMostPreferredMessageIndex(UafProtocolMessageBase[] uafProtocolMessages) {

		for (Version version : SdkContext.instance().getSupportedVersions()) {
			for (int i = 0; i < uafProtocolMessages.length; i++) {
				Version messageVersion = uafProtocolMessages[i].header.upv;
				if (messageVersion.major == version.major && messageVersion.minor == version.minor) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Treats a challenge whose text begins with a parseable timestamp as one produced locally by
	 * generateChallenge. Parsing with a ParsePosition only consumes a prefix, so
	 * "2020-01-01T00:00:00.000+0000__abc" parses and stops at the "__" suffix, giving true.
	 */
	public static boolean isOneShot(UafRequestWithPolicy uafRequest) {

		if (uafRequest.challenge == null) {
			return false;
		}

		// This code takes the string and tries to decode it as a date.
		// If successful it returns true else it returns false.

		TimeZone tz = TimeZone.getTimeZone("UTC");
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);

		df.setTimeZone(tz);
		ParsePosition pp = new ParsePosition(0);
		Date date = df.parse(uafRequest.challenge, pp);

		// Parse failure returns null and leaves the index at 0; both conditions are checked so
		// only a successful parse of a leading date counts.
		return date != null && pp.getIndex() > 0;
	}

	/**
	 * Encodes the string's bytes in the platform default charset as unpadded base64url;
	 * uafDecodeKeyId reverses it with the same charset.
	 */
	public static String uafEncodeKeyId(String key) {
		return encodeBase64URLSafeString(key.getBytes());
	}

	public static String uafDecodeKeyId(String encodedKeyId) {
		return new String(decodeBase64URL(encodedKeyId));
	}

	public static String uafEncodeKeyId(byte[] key) {
		return encodeBase64URLSafeString(key);
	}

	/**
	 * Wraps a single chosen set so it goes through the same matching and duplicate rules as
	 * multiple sets.
	 */
	public static void validateAuthenticatorSet(Authenticator[] chosenAuthenticators, Authenticator[][] allowedAuthenticatorSets) {
		Authenticator[][] chosenAuthenticatorSets = {chosenAuthenticators};
		validateAuthenticatorSets(chosenAuthenticatorSets, allowedAuthenticatorSets);

	}

	/**
	 * Every chosen set must equal some allowed set, and no two chosen sets may map to the same
	 * allowed index. Example: allowed [[A],[B]] with chosen [[A],[B]] passes, while chosen
	 * [[A],[A]] throws because index 0 is hit twice. No chosen sets at all gives
	 * NO_SUITABLE_AUTHENTICATOR; the other failures give PROTOCOL_ERROR.
	 */
	public static void validateAuthenticatorSets(Authenticator[][] chosenAuthenticatorSets, Authenticator[][] allowedAuthenticatorSets) {

		if (chosenAuthenticatorSets.length == 0) {
			throw new UafProcessingException(Error.NO_SUITABLE_AUTHENTICATOR);
		}

		// Records allowed-set indexes already claimed by earlier chosen sets, to detect
		// duplicates.
		ArrayList<Integer> indexMap = new ArrayList<Integer>();

		for (Authenticator[] chosenAuthenticatorSet : chosenAuthenticatorSets) {

			int foundIndice = -1;

			for (int j = 0; j < allowedAuthenticatorSets.length; j++) {
				// Stops at the first matching allowed set, so the recorded index is always the
				// lowest matching one.
				if (matchesAuthenticatorSet(chosenAuthenticatorSet, allowedAuthenticatorSets[j])) {

					foundIndice = j;
					if (indexMap.contains(foundIndice)) {
						Logger2.error("Duplicate chosen authenticator set supplied to the SDK.");
						throw new UafProcessingException(Error.PROTOCOL_ERROR);
					}
					indexMap.add(foundIndice);
					break;
				}
			}

			if (foundIndice == -1) {
				Logger2.error("A chosen authenticator set is not allowed by the SDK.");
				throw new UafProcessingException(Error.PROTOCOL_ERROR);
			}
		}
	}

	/**
	 * Convenience form for non-plugin callers: challenges are validated strictly and never
	 * generated.
	 */
	public static UafProtocolMessageBase[] validateUafMessage(String uafMessage, OpDirection opDirection, Operation expectedOperation) {
		return validateUafMessage(uafMessage, opDirection, expectedOperation, false);
	}

	/**
	 * Passing null as the expected operation makes the first message's operation the one every
	 * later message must match. Every header check runs before typed parsing, and the typed parse
	 * only happens once at least one message carries a supported version.
	 */
	public static UafProtocolMessageBase[] validateUafMessage(String uafMessage, OpDirection opDirection, Operation expectedOperation, boolean isPlugin) throws UafProcessingException {
		UafProtocolMessageBase result[] = null;

		Gson gson;

		Logger2.info("Perform generic UAF message parsing on message: " + uafMessage);

		gson = new Gson();

		if (uafMessage == null || uafMessage.length() == 0) {
			Logger2.error("uafMessage is null or empty");
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}

		boolean foundSupportedMessage = false;

		// The outer catch converts every failure in this block, including UafProcessingExceptions
		// thrown inside it, into PROTOCOL_ERROR, so callers never see a different code from these
		// checks.
		try {

			UafProtocolMessageBase[] messages;
			try {
				messages = gson.fromJson(uafMessage, UafProtocolMessageBase[].class);
			} catch (Exception e) {
				Logger2.error("UAF Messages have an invalid structure.");
				Logger2.error(Logger2.formatException(e));
				throw new UafProcessingException(Error.PROTOCOL_ERROR);
			}

			// An empty JSON array skips this loop entirely and ends in UNSUPPORTED_VERSION below,
			// since no supported message was found.
			for (int i = 0; i < messages.length; i++) {
				if (messages[i].header == null) {
					Logger2.error("UAF Message with index " + i + " contains no header.");
					throw new UafProcessingException(Error.PROTOCOL_ERROR);
				}

				if (messages[i].header.upv == null) {
					Logger2.error("UAF Message with index " + i + " contains a header with no upv.");
					throw new UafProcessingException(Error.PROTOCOL_ERROR);
				}

				validateAppId(messages[i].header.appID);

				// Limits serverData to 1536 characters; a missing serverData is allowed.
				if (messages[i].header.serverData != null && messages[i].header.serverData.length() > 1536) {
					Logger2.error("Invalid serverData length: " + messages[i].header.serverData.length());
					throw new UafProcessingException(Error.PROTOCOL_ERROR);
				}

				// Rechecks the same header on the raw JSON tree, catching type problems that the
				// Gson model hides.
				validateMessageHeader(uafMessage, i);

				// Only one message needs a supported version; once found, later messages skip the
				// version scan but still get every other check.
				if (!foundSupportedMessage) {
					// Check if this message is supported.
					for (Version version : SdkContext.instance().getSupportedVersions()) {
						Version messageVersion = messages[i].header.upv;
						if (messageVersion.major == version.major && messageVersion.minor == version.minor) {
							foundSupportedMessage = true;
							break;
						}
					}
				}

				if (messages[i].header.op == null) {
					Logger2.error("UAF Message with index " + i + " contains an unsupported operation.");
					throw new UafProcessingException(Error.PROTOCOL_ERROR);
				}

				// Fixes the expected operation from the first message, which also determines which
				// typed parser runs after the loop.
				if (expectedOperation == null) {
					expectedOperation = messages[i].header.op;
				}

				if (messages[i].header.op != expectedOperation) {
					Logger2.error("UAF Message with index " + i + " is for an operation of type: " + messages[i].header.op + " rather than the expected type: " + expectedOperation);
					throw new UafProcessingException(Error.PROTOCOL_ERROR);
				}

			}

		} catch (Exception cause) {
			Logger2.error("UAF Message is not valid. Reason: " + cause.getMessage());
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}

		// Thrown outside the try, so an all-unsupported message reports UNSUPPORTED_VERSION
		// instead of PROTOCOL_ERROR.
		if (!foundSupportedMessage) {
			Logger2.error("UAF Message contains no supported messages.");
			throw new UafProcessingException(Error.UNSUPPORTED_VERSION);
		}

		// Parses the UAF message strongly typed.
		result = parseMessages(gson, opDirection, expectedOperation, uafMessage, isPlugin);

		return result;
	}

	/**
	 * Used for the upv fields so a quoted value such as "1" is rejected even though Gson would
	 * convert it to a number; null, objects, arrays, strings and booleans all throw
	 * PROTOCOL_ERROR.
	 */
	public static void validateNumberElement(JsonElement element, String elementName) {
		if (element == null) {
			Logger2.error(elementName + " is null.");
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}
		if (!(element instanceof JsonPrimitive)) {
			Logger2.error(elementName + " is not a JSON primitive.");
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}
		if (!element.getAsJsonPrimitive().isNumber()) {
			Logger2.error(elementName + " is not a number.");
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}
	}

	/**
	 * Dispatches on the operation to the matching typed parser; any operation other than
	 * registration, authentication or deregistration returns null.
	 */
	public static UafProtocolMessageBase[] parseMessages(Gson gson, OpDirection opDirection, Operation operation, String uafMessage, boolean isPlugin) throws UafProcessingException {

		UafProtocolMessageBase result[] = null;

		switch (operation) {
			case Reg:
				result = parseRegistrationMessages(gson, opDirection, uafMessage, isPlugin);
				break;
			case Auth:
				result = parseAuthenticationMessages(gson, opDirection, uafMessage, isPlugin);
				break;
			case Dereg:
				result = parseDeregistrationMessages(gson, opDirection, uafMessage);
				break;
			default:
				break;
		}

		return result;
	}

	/**
	 * Requests are parsed into RegistrationRequest, validated one by one, then their raw challenge
	 * types are checked; responses are only parsed, without further validation.
	 */
	public static UafProtocolMessageBase[] parseRegistrationMessages(Gson gson, OpDirection opDirection, String uafMessage, boolean isPlugin) throws UafProcessingException {

		UafProtocolMessageBase result[];

		if (opDirection.equals(OpDirection.Request)) {
			RegistrationRequest[] regRequests;
			try {
				regRequests = gson.fromJson(uafMessage, RegistrationRequest[].class);
				result = regRequests;
			} catch (Exception cause) {
				Logger2.error("Failed to parse Registration Request Message");
				Logger2.error(Logger2.formatException(cause));
				throw new UafProcessingException(Error.PROTOCOL_ERROR);
			}

			for (RegistrationRequest request : regRequests) {
				// In plugin mode this may write a generated challenge into the request, which is
				// why the typed objects, not a reparse, are returned.
				validateRegistrationRequest(request, isPlugin);
			}

			// Reads the original JSON string, so challenges generated just above do not affect
			// this check.
			validateChallengeTypes(uafMessage);

		} else {
			RegistrationResponse[] regResponses;
			try {
				regResponses = gson.fromJson(uafMessage, RegistrationResponse[].class);
				result = regResponses;
			} catch (Exception cause) {
				Logger2.error("Failed to parse Registration Response Message");
				Logger2.error(Logger2.formatException(cause));
				throw new UafProcessingException(Error.PROTOCOL_ERROR);
			}
		}

		return result;
	}

	/**
	 * Same flow as registration parsing, using the authentication request and response types and
	 * the authentication request validator.
	 */
	public static UafProtocolMessageBase[] parseAuthenticationMessages(Gson gson, OpDirection opDirection, String uafMessage, boolean isPlugin) throws UafProcessingException {

		UafProtocolMessageBase result[];

		if (opDirection.equals(OpDirection.Request)) {
			AuthenticationRequest[] authRequests;
			try {
				authRequests = gson.fromJson(uafMessage, AuthenticationRequest[].class);
				result = authRequests;
			} catch (Exception cause) {
				Logger2.error("Failed to parse Authentication Request Message");
				Logger2.error(Logger2.formatException(cause));
				throw new UafProcessingException(Error.PROTOCOL_ERROR);
			}

			for (AuthenticationRequest request : authRequests) {
				validateAuthenticationRequest(request, isPlugin);
			}

			validateChallengeTypes(uafMessage);

		} else {
			AuthenticationResponse[] authResponses;
			try {
				authResponses = gson.fromJson(uafMessage, AuthenticationResponse[].class);
				result = authResponses;
			} catch (Exception cause) {
				Logger2.error("Failed to parse Authentication Response Message");
				Logger2.error(Logger2.formatException(cause));
				throw new UafProcessingException(Error.PROTOCOL_ERROR);
			}
		}

		return result;
	}

	/**
	 * A challenge that is present and a JSON primitive must be a string, so a number such as 123,
	 * which Gson would turn into "123", is rejected. Absent challenges, JSON null, objects and
	 * arrays pass this check. Input that is not an array of objects fails to parse and also gives
	 * PROTOCOL_ERROR.
	 */
	public static void validateChallengeTypes(String uafMessage) {
		try {
			for (JsonElement typedMessage : JsonParser.parseString(uafMessage).getAsJsonArray()) {
				JsonElement challenge = typedMessage.getAsJsonObject().get("challenge");
				if (challenge != null && challenge instanceof JsonPrimitive) {
					if (!challenge.getAsJsonPrimitive().isString()) {
						Logger2.error("Challenge is not a string.");
						throw new UafProcessingException(Error.PROTOCOL_ERROR);
					}
				}
			}
		} catch (Exception e) {
			Logger2.error("Failed to parse Request Message");
			Logger2.error(Logger2.formatException(e));
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}
	}

	/**
	 * These checks use the raw JSON tree because the typed Gson model loses the JSON type. An
	 * appID given as a JSON null is rejected (logged as null). The upv major and minor must
	 * be JSON numbers, not quoted strings that Gson would convert. A missing header or upv throws
	 * inside the try and ends as PROTOCOL_ERROR.
	 */
	public static void validateMessageHeader(String uafMessage, int headerIndex) {
		try {
			// Reparses the full JSON for each index, so checking n messages parses the string n
			// times.
			JsonObject message = JsonParser.parseString(uafMessage).getAsJsonArray().get(headerIndex).getAsJsonObject();
			JsonObject header = message.get("header").getAsJsonObject();

			//Check for 'null' values in header fields:
			JsonElement appId = header.get("appID");
			// An absent appID key gives Java null and passes; only an explicit JSON null is
			// rejected here.
			if (appId != null && appId instanceof JsonNull) {
				Logger2.error("appID is null.");
				throw new UafProcessingException(Error.PROTOCOL_ERROR);
			}

			JsonObject upv = header.get("upv").getAsJsonObject();
			validateNumberElement(upv.get("major"), "major");
			validateNumberElement(upv.get("minor"), "minor");
		} catch (Exception e) {
			Logger2.error("Failed to parse Registration Request Message");
			Logger2.error(Logger2.formatException(e));
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}
	}

	/**
	 * The direction argument is not consulted; the message is always parsed and validated as
	 * deregistration requests.
	 */
	public static UafProtocolMessageBase[] parseDeregistrationMessages(Gson gson, OpDirection opDirection, String uafMessage) throws UafProcessingException {
		// There is no response to a deregistration and so the request only needs to validated
		DeregistrationRequest[] deregRequests;
		try {
			deregRequests = gson.fromJson(uafMessage, DeregistrationRequest[].class);
		} catch (Exception e) {
			Logger2.error("Failed to parse Deregistration Request Message");
			Logger2.error(Logger2.formatException(e));
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}

		for (DeregistrationRequest request : deregRequests) {
			validateDeregistrationRequest(request);
		}
		return deregRequests;
	}

	/**
	 * In plugin mode a missing or empty challenge is replaced by a generated one and a supplied
	 * one is still validated; otherwise the challenge must pass validation. The username must hold
	 * 1 to 128 characters, and a policy with an accepted list is required.
	 */
	public static void validateRegistrationRequest(RegistrationRequest registrationRequest, boolean isPlugin) throws UafProcessingException {

		Logger2.info("Validate registration request.");

		if (registrationRequest.header == null) {
			Logger2.error("Missing header");
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}

		if (isPlugin) {
			if (registrationRequest.challenge == null || registrationRequest.challenge.length() == 0) {
				registrationRequest.challenge = generateChallenge();
			} else {
				validateChallenge(registrationRequest.challenge);
			}
		} else {
			validateChallenge(registrationRequest.challenge);
		}

		if (registrationRequest.username == null || registrationRequest.username.length() == 0) {
			Logger2.error("Missing or empty username");
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}

		if (registrationRequest.username.length() > 128) {
			Logger2.error("Invalid username length: " + registrationRequest.username.length());
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}

		if (registrationRequest.policy == null) {
			Logger2.error("Missing policy");
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}

		if (registrationRequest.policy.accepted == null) {
			Logger2.error("Missing policy accepted field");
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}

	}

	/**
	 * Produces a UTC timestamp followed by "__" and 8 random bytes as 11 unpadded base64url
	 * characters, e.g. "2020-01-01T00:00:00.000+0000__" plus the random part. The leading
	 * timestamp is what isOneShot detects.
	 */
	public static String generateChallenge() {
		TimeZone tz = TimeZone.getTimeZone("UTC");
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);

		df.setTimeZone(tz);
		String nowAsISO = df.format(new Date());

		String r;

		try {
			// Any failure from the random source becomes UNEXPECTED_ERROR rather than a protocol
			// error.
			r = encodeBase64URLSafeString(RandomUtils.randomBytes(8));
		} catch (Exception e) {
			Logger2.error("Failed to generate random.");
			Logger2.error(Logger2.formatException(e));
			throw new UafProcessingException(Error.UNEXPECTED_ERROR);
		}

		return nowAsISO + "__" + r;
	}

	/**
	 * Applies the same challenge rules as registration, then requires each transaction to have
	 * non-empty content and contentType, and requires a policy with an accepted list. A missing
	 * transaction array is allowed.
	 */
	public static void validateAuthenticationRequest(AuthenticationRequest authenticationRequest, boolean isPlugin) throws UafProcessingException {

		Logger2.info("Validate authentication request.");

		if (authenticationRequest.header == null) {
			Logger2.error("Missing header");
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}

		if (isPlugin) {
			if (authenticationRequest.challenge == null || authenticationRequest.challenge.length() == 0) {
				authenticationRequest.challenge = generateChallenge();
			} else {
				validateChallenge(authenticationRequest.challenge);
			}
		} else {
			validateChallenge(authenticationRequest.challenge);
		}

		// Counts transactions only so that the error log can name the failing entry.
		int transactionIndex = 0;
		Transaction[] transactions = authenticationRequest.transaction;

		if (transactions != null) {

			for (Transaction transaction : transactions) {
				if (transaction.content == null || transaction.content.length() == 0) {
					Logger2.error("Transaction with index " + transactionIndex + " has missing or empty content");
					throw new UafProcessingException(Error.PROTOCOL_ERROR);
				}
				if (transaction.contentType == null || transaction.contentType.length() == 0) {
					Logger2.error("Transaction with index " + transactionIndex + " has missing or empty contentType");
					throw new UafProcessingException(Error.PROTOCOL_ERROR);
				}
				transactionIndex++;
			}
		}

		if (authenticationRequest.policy == null) {
			Logger2.error("Missing policy");
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}

		if (authenticationRequest.policy.accepted == null) {
			Logger2.error("Missing policy accepted field");
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}

	}

	/**
	 * Requires at least one authenticator entry. Each entry needs a non-null aaid, either empty or
	 * in 9-character "XXXX#XXXX" hex form, and a non-null keyID, either empty or unpadded
	 * base64url decoding to 32 or 36 bytes. An entry with an empty aaid must also have an empty
	 * keyID and be the only entry.
	 */
	public static void validateDeregistrationRequest(DeregistrationRequest deregistrationRequest) throws UafProcessingException {

		Logger2.info("Validate deregistration request.");

		if (deregistrationRequest.header == null) {
			Logger2.error("Missing header");
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}

		if (deregistrationRequest.authenticators == null) {
			Logger2.error("Missing authenticators");
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}

		if (deregistrationRequest.authenticators.length == 0) {
			Logger2.error("Empty authenticators structure");
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}

		int authenticatorIndex = 0;

		for (DeregisterAuthenticator request : deregistrationRequest.authenticators) {

			if (request.aaid == null) {
				Logger2.error("DeregisterAuthenticator with index " +
						authenticatorIndex + " has missing aaid");
				throw new UafProcessingException(Error.PROTOCOL_ERROR);
			}

			// The length check runs first, so for example "ABCD#12345" fails here before the field
			// parsing is attempted.
			if (request.aaid.length() > 0) {
				if (request.aaid.length() != 9) {
					Logger2.error("DeregisterAuthenticator with index " +
							authenticatorIndex + " has invalid aaid length");
					throw new UafProcessingException(Error.PROTOCOL_ERROR);
				}

				try {
					validateAaid(request.aaid);
				} catch (Exception cause) {
					Logger2.error("DeregisterAuthenticator with index " +
							authenticatorIndex + " has invalid aaid");
					throw new UafProcessingException(Error.PROTOCOL_ERROR);
				}
			}

			if (request.keyID == null) {
				Logger2.error("DeregisterAuthenticator with index " +
						authenticatorIndex + " has missing keyID");
				throw new UafProcessingException(Error.PROTOCOL_ERROR);
			}

			// 32 bytes encode to 43 unpadded base64url characters and 36 bytes to 48, so only
			// those lengths can pass this block.
			if (request.keyID.length() > 0) {

				// When the keyID has been included it must be a valid, non-padded,
				// base64url encoding of a 32 or 36 byte sequence.

				try {
					final StreamDecoder base64Decoder = new Base64Decoder();
					final ByteArrayOutputStream osBytes = new ByteArrayOutputStream();
					base64Decoder.decode(request.keyID, osBytes);
				} catch (Exception cause) {
					Logger2.error("DeregisterAuthenticator with index " + authenticatorIndex + ": KeyID is not correctly base64 encoded.");
					Logger2.error(Logger2.formatException(cause));
					throw new UafProcessingException(Error.PROTOCOL_ERROR);
				}

				// Checked after the decoder test, so a padded keyID that decodes correctly is
				// still rejected.
				if (request.keyID.endsWith("=")) {
					Logger2.error("DeregisterAuthenticator with index " + authenticatorIndex + " has an invalid (padded) keyID");
					throw new UafProcessingException(Error.PROTOCOL_ERROR);
				}

				// KeyID length must be 32 or 36 after being decoded
				byte[] bytes = decodeBase64URL(request.keyID);
				if (bytes.length != 32 && bytes.length != 36) {
					Logger2.error("DeregisterAuthenticator with index " + authenticatorIndex + " has invalid keyID length of " + bytes.length);
					throw new UafProcessingException(Error.PROTOCOL_ERROR);
				}
			}

			// An empty aaid with an empty keyID is accepted only when it is the sole entry; the
			// count check below applies to any entry that is empty in both fields, not just the
			// first.
			if (request.aaid.equals("")) {
				if (!request.keyID.equals("")) {
					Logger2.error("Invalid AAID / Key ID tuple in DeregistrationRequest with a Key ID and no AAID.");
					throw new UafProcessingException(Error.PROTOCOL_ERROR);
				}

				if (deregistrationRequest.authenticators.length > 1) {
					Logger2.error("DeregistrationRequest contains a request " +
							"contains more than one DeregisterAuthenticator even " +
							"though the first DeregisterAuthenticator has an " +
							"empty aaid and keyID.");
					throw new UafProcessingException(Error.PROTOCOL_ERROR);
				}
			}

			authenticatorIndex++;

		}
	}

	/**
	 * Compares two sets by length and then aaid by aaid in order, so [A, B] does not match [B, A].
	 * Two empty sets match.
	 */
	public static boolean matchesAuthenticatorSet(Authenticator[] firstAuthenticatorSet, Authenticator[] secondAuthenticatorSet) {
		if (firstAuthenticatorSet.length != secondAuthenticatorSet.length) {
			return false;
		}

		for (int i = 0; i < firstAuthenticatorSet.length; i++) {
			if (!firstAuthenticatorSet[i].getAaid().equals(secondAuthenticatorSet[i].getAaid())) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Parses a standalone policy JSON and requires a non-null accepted list whose first row is
	 * non-empty; a null argument throws NullPointerException rather than UafProcessingException.
	 */
	public static Policy validateUafPolicy(String policy) throws UafProcessingException {
		if (policy == null) {
			throw new NullPointerException("policy is null.");
		}

		Logger2.info("Validate policy: " + policy);

		Gson gson = new Gson();
		Policy uafPolicy = gson.fromJson(policy, Policy.class);

		MatchCriteria[][] accepted = uafPolicy.accepted;
		if (accepted == null) {
			Logger2.error("Missing policy accepted field");
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}

		// Only the outer list and its first row are checked for emptiness; later rows are not
		// inspected here.
		if (accepted.length == 0 || accepted[0].length == 0) {
			Logger2.error("Empty policy accepted field");
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}

		return uafPolicy;
	}
}
