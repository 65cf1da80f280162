/*
 * Fetches a licence record for this application over HTTP GET and turns it into either a
 * LicenseData or a FetchError for the registered LicenseFetchListener. fetchLicense builds the
 * document URL from applicationId and hands it to a new HttpHelperImpl, which later calls back
 * onResponse with the body or onFailure. onResponse parses the JSON, converts the day-month-year
 * expiry string to a Date and reports completion only if that date is still in the future. The
 * listener must be set before the response arrives, because results are dropped while it is null.
 */
package com.qualevik.licenses;

import com.qualevik.licenses.model.FetchError;
import com.qualevik.licenses.model.LicenseData;
import com.qualevik.licenses.rest.HttpHelper;
import com.qualevik.licenses.rest.HttpHelperImpl;
import com.qualevik.licenses.rest.HttpResponseListener;
import com.qualevik.licenses.utils.DobsLogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.JsonException;
import unnamed.JsonObject;

public class LicenseRestHelper implements HttpResponseListener {

    public static final String TAG = LicenseRestHelper.class.getSimpleName();

    /**
     * Keys of the expected body shape: fields.license_key.stringValue holds the licence and
     * fields.valid_until.stringValue holds the expiry date.
     */
    public static final String RESPONSE_ENTITY_FIELDS = "fields";
    public static final String RESPONSE_ENTITY_LICENSE_KEY = "license_key";
    public static final String RESPONSE_ENTITY_VALID_UNTIL = "valid_until";
    public static final String RESPONSE_ENTITY_STRING_VALUE = "stringValue";

    public static final String DATE_FORMAT_REGEX = "dd-MM-yyyy";

    private final String baseUrl = "https://firestore.googleapis.com/v1/projects/";
    private final String mainUrlPart = "/databases/(default)/documents/licenses/";

    public final String applicationId;
    public LicenseFetchListener listener;

    public LicenseRestHelper(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * True only while the current time is strictly before the expiry instant; the parsed date has
     * no time part, so a licence valid until "31-12-2030" is rejected from the midnight that
     * starts that day in the default time zone.
     */
    private boolean checkLicenseExpiry(LicenseData licenseData) {
        Date currentDate = new Date();
        return currentDate.getTime() < licenseData.getExpiryDate().getTime();
    }

    /**
     * Returns null when the date string doesn't match the pattern, and onResponse turns that into
     * DATA_PARSING_ERROR; the licence string itself is stored without any check.
     */
    private LicenseData parseLicenseData(String license, String validUntilStr) {
        LicenseData licenseData = new LicenseData();
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT_REGEX, Locale.getDefault());
        Date date;
        try {
            date = formatter.parse(validUntilStr);
        } catch (ParseException e) {
            DobsLogUtils.logError(TAG, "parseLicenseData: " + e.getMessage());
            return null;
        }
        licenseData.setLicense(license);
        licenseData.setExpiryDate(date);
        return licenseData;
    }

    private LicenseData parseResponse(String fetchedLicenseValue) {
        try {
            JsonObject responseObject = new JsonObject(fetchedLicenseValue);
            JsonObject fields = responseObject.getJsonObject(RESPONSE_ENTITY_FIELDS);
            JsonObject licenseObject = fields.getJsonObject(RESPONSE_ENTITY_LICENSE_KEY);
            JsonObject validUntilObject = fields.getJsonObject(RESPONSE_ENTITY_VALID_UNTIL);

            String license = licenseObject.getString(RESPONSE_ENTITY_STRING_VALUE);
            String validUntil = validUntilObject.getString(RESPONSE_ENTITY_STRING_VALUE);

            return parseLicenseData(license, validUntil);
        } catch (JsonException e) {
            DobsLogUtils.logError("parsing error: " + e.getMessage());
            return null;
        }
    }

    /**
     * The document id is applicationId followed by "_android", so an id of "com.example.app" reads
     * the licences document "com.example.app_android".
     */
    private String prepareLicenseURL() {
        return baseUrl + "your-project-id"
                + mainUrlPart
                + applicationId + "_" + "android";
    }

    /**
     * Returns at once; the result arrives later through onResponse or onFailure on this instance.
     */
    public void fetchLicense() {
        String licenseUrl = prepareLicenseURL();
        HttpHelper restHelper = new HttpHelperImpl();
        restHelper.restCallGET(licenseUrl, this);
    }

    @Override
    public void onFailure() {
        if (listener != null) {
            listener.onFetchFailed(FetchError.SERVER_COMMUNICATION_ERROR);
        }
    }

    @Override
    public void onResponse(String fetchedLicenseValue) {
        String logTag = TAG;
        // An empty body or a missing listener ends here with no callback at all, while onFailure
        // needs only a listener.
        if (fetchedLicenseValue != null && !fetchedLicenseValue.isEmpty() && listener != null) {
            LicenseData licenseData = parseResponse(fetchedLicenseValue);
            if (licenseData != null) {
                DobsLogUtils.logDebug(logTag, "onResponse -> validUntil: " + licenseData.getExpiryDate());

                if (checkLicenseExpiry(licenseData)) {
                    listener.onFetchCompleted(licenseData);
                } else {
                    listener.onFetchFailed(FetchError.LICENSE_EXPIRED_ERROR);
                }
            }
            else {
                listener.onFetchFailed(FetchError.DATA_PARSING_ERROR);
            }
        }
    }

    public void setListener(LicenseFetchListener listener) {
        this.listener = listener;
    }
}
