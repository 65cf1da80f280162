/*
 * Flattens BlinkID recognition results into String-to-String maps keyed by readable labels such as
 * "Surname" or "Date Of Expiry", so that results from different recognizers reach callers in one
 * shape. Each extractor reads fields through the library's static native getters on the result's
 * nativeContext and routes every value through addIfNotEmpty, which drops null, empty and "none"
 * values, so a field the document lacks is absent rather than blank. The driver-licence helpers
 * write licence and per-vehicle-class keys into the caller's map, and parsePDF417Result splits
 * pipe-delimited barcode text into named fields. The class keeps no state: each call builds and
 * returns a new HashMap, and every extractor except the BarcodeRecognizer overload returns null
 * for a null result.
 */
package com.qualevik.dmds.utils;

import com.microblink.blinkid.entities.recognizers.blinkbarcode.barcode.BarcodeRecognizer;
import com.microblink.blinkid.entities.recognizers.blinkid.australia.AustraliaDlBackRecognizer;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.BlinkIdMultiSideRecognizer;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.BlinkIdSingleSideRecognizer;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.DriverLicenseDetailedInfo;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.StringResult;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.VehicleClassInfo;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.barcode.BarcodeDriverLicenseDetailedInfo;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.barcode.BarcodeResult;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.barcode.BarcodeVehicleClassInfo;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.ClassInfo;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.viz.VizResult;
import com.microblink.blinkid.entities.recognizers.blinkid.idbarcode.IdBarcodeRecognizer;
import com.microblink.blinkid.entities.recognizers.blinkid.mrtd.MrzResult;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import unnamed.BarcodeFormat;
import unnamed.CommonHelpers;
import unnamed.Country2;
import unnamed.DocumentType;
import unnamed.MrtdDocumentType;

/**
 * Holds only static methods and no fields, so calls need no setup and share nothing. Because the
 * maps are HashMaps, the order of the put calls does not carry into iteration order; it matters
 * only where two calls write the same key and the later one wins.
 */
public class BlinkIdExtractor {

    /**
     * Reads the single-side result field by field under the same keys as the multi-side overload,
     * so callers can treat both maps alike. Returns null for a null result, and otherwise a new
     * map holding only the fields that passed the filter.
     */
    public static Map<String, String> extractResults(BlinkIdSingleSideRecognizer.Result result) {
        if (result == null) {
            return null;
        }

        final Map<String, String> resultMap = new HashMap<>();

        addIfNotEmpty(resultMap, "Additional Address Information", BlinkIdSingleSideRecognizer.Result.additionalAddressInformationNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Additional Name Information", BlinkIdSingleSideRecognizer.Result.additionalNameInformationNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Additional Optional Address Information", BlinkIdSingleSideRecognizer.Result.additionalOptionalAddressInformationNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Address", BlinkIdSingleSideRecognizer.Result.addressNativeGet(result.nativeContext));

        // -1 marks an age that could not be parsed
        if (result.getAge() != -1) {
            // Age 0 is turned into "", which the filter drops, so no "Age" key appears. Any other
            // value except -1 is stored as its decimal text: 34 becomes "34", and because only -1
            // is tested, -5 becomes "-5".
            addIfNotEmpty(resultMap, "Age", result.getAge() != 0 ? String.valueOf(result.getAge()) : "");
        }

        // The class info must be non-null, because the next lines read its nativeContext and call
        // getRegion() and getType() on it without a check.
        ClassInfo classInfo = result.getClassInfo();

        // The native getter returns an int that indexes Country2.values(), which follows the
        // enum's declaration order. A value outside 0 to length minus one throws
        // ArrayIndexOutOfBoundsException, and the enum's constant order must line up with the
        // native numbering for the right name to be stored.
        Country2 country2 = Country2.values()[ClassInfo.countryNativeGet(classInfo.nativeContext)];
        addIfNotEmpty(resultMap, "Class Info Country", country2.name());
        // Enum name() is never empty, so these keys are stored for every value except a constant
        // whose name equals "none" in any letter case, which the filter drops.
        addIfNotEmpty(resultMap, "Class Info Region", classInfo.getRegion().name());
        addIfNotEmpty(resultMap, "Class Info Type", classInfo.getType().name());
        // Each date is turned into text by DMDSDocumentUtils.dateToString before the filter, so
        // the text that call yields for a missing date decides whether the key appears.
        addIfNotEmpty(resultMap, "Date Of Birth", DMDSDocumentUtils.dateToString(BlinkIdSingleSideRecognizer.Result.dateOfBirthNativeGet(result.nativeContext)));
        addIfNotEmpty(resultMap, "Date Of Expiry", DMDSDocumentUtils.dateToString(BlinkIdSingleSideRecognizer.Result.dateOfExpiryNativeGet(result.nativeContext)));
        addIfNotEmpty(resultMap, "Date Of Issue", DMDSDocumentUtils.dateToString(BlinkIdSingleSideRecognizer.Result.dateOfIssueNativeGet(result.nativeContext)));
        addIfNotEmpty(resultMap, "Document Additional Number", BlinkIdSingleSideRecognizer.Result.documentAdditionalNumberNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Document Number", BlinkIdSingleSideRecognizer.Result.documentNumberNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Document Optional Additional Number", BlinkIdSingleSideRecognizer.Result.documentOptionalAdditionalNumberNativeGet(result.nativeContext));

        // The licence helper writes into the same map and runs after "Date Of Expiry" was stored.
        // Its unsuffixed first-class keys reuse that name, so a first vehicle class with an expiry
        // date replaces the document-level value under that key.
        populateDriverLicensesData(resultMap, BlinkIdSingleSideRecognizer.Result.driverLicenseDetailedInfoNativeGet(result.nativeContext));

        addIfNotEmpty(resultMap, "Employer", BlinkIdSingleSideRecognizer.Result.employerNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Fathers Name", BlinkIdSingleSideRecognizer.Result.fathersNameNativeGet(result.nativeContext));
        // The library's first, full and last name getters are stored under "Given Names", "Surname
        // And Given Names" and "Surname", the same name labels the other extractors in this class
        // use.
        addIfNotEmpty(resultMap, "Given Names", BlinkIdSingleSideRecognizer.Result.firstNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Surname And Given Names", BlinkIdSingleSideRecognizer.Result.fullNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Issuer Authority", BlinkIdSingleSideRecognizer.Result.issuingAuthorityNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Surname", BlinkIdSingleSideRecognizer.Result.lastNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Localized Name", BlinkIdSingleSideRecognizer.Result.localizedNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Marital Status", BlinkIdSingleSideRecognizer.Result.maritalStatusNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Mothers Name", BlinkIdSingleSideRecognizer.Result.mothersNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Nationality", BlinkIdSingleSideRecognizer.Result.nationalityNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Personal Id Number", BlinkIdSingleSideRecognizer.Result.personalIdNumberNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Place Of Birth", BlinkIdSingleSideRecognizer.Result.placeOfBirthNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Profession", BlinkIdSingleSideRecognizer.Result.professionNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Race", BlinkIdSingleSideRecognizer.Result.raceNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Religion", BlinkIdSingleSideRecognizer.Result.religionNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Residential Status", BlinkIdSingleSideRecognizer.Result.residentialStatusNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Sex", BlinkIdSingleSideRecognizer.Result.sexNativeGet(result.nativeContext));

        // The guard keeps a result with no stored fields as an empty map instead of one holding
        // only this flag. The flag's String.valueOf text then goes through the same filter as the
        // rest.
        if (!resultMap.isEmpty()) {
            addIfNotEmpty(resultMap, "Valid Until Permanent", String.valueOf(BlinkIdSingleSideRecognizer.Result.dateOfExpiryPermanentNativeGet(result.nativeContext)));
        }
        return resultMap;
    }

    /**
     * Mirrors the single-side overload key for key and adds one more entry, "Document Data Match",
     * inside the same non-empty guard. Returns null for a null result.
     */
    public static Map<String, String> extractResults(BlinkIdMultiSideRecognizer.Result result) {
        if (result == null){
            return null;
        }

        final Map<String, String> resultMap = new HashMap<>();

        addIfNotEmpty(resultMap, "Additional Address Information", BlinkIdMultiSideRecognizer.Result.additionalAddressInformationNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Additional Name Information", BlinkIdMultiSideRecognizer.Result.additionalNameInformationNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Additional Optional Address Information", BlinkIdMultiSideRecognizer.Result.additionalOptionalAddressInformationNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Address", BlinkIdMultiSideRecognizer.Result.addressNativeGet(result.nativeContext));

        // -1 marks an age that could not be parsed
        if (result.getAge() != -1) {
            addIfNotEmpty(resultMap, "Age", result.getAge() != 0 ? String.valueOf(result.getAge()) : "");
        }

        ClassInfo classInfo = result.getClassInfo();

        Country2 country2 = Country2.values()[ClassInfo.countryNativeGet(classInfo.nativeContext)];
        addIfNotEmpty(resultMap, "Class Info Country", country2.name());
        addIfNotEmpty(resultMap, "Class Info Region", classInfo.getRegion().name());
        addIfNotEmpty(resultMap, "Class Info Type", classInfo.getType().name());
        addIfNotEmpty(resultMap, "Date Of Birth", DMDSDocumentUtils.dateToString(BlinkIdMultiSideRecognizer.Result.dateOfBirthNativeGet(result.nativeContext)));
        addIfNotEmpty(resultMap, "Date Of Expiry", DMDSDocumentUtils.dateToString(BlinkIdMultiSideRecognizer.Result.dateOfExpiryNativeGet(result.nativeContext)));
        addIfNotEmpty(resultMap, "Date Of Issue", DMDSDocumentUtils.dateToString(BlinkIdMultiSideRecognizer.Result.dateOfIssueNativeGet(result.nativeContext)));
        addIfNotEmpty(resultMap, "Document Additional Number", BlinkIdMultiSideRecognizer.Result.documentAdditionalNumberNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Document Number", BlinkIdMultiSideRecognizer.Result.documentNumberNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Document Optional Additional Number", BlinkIdMultiSideRecognizer.Result.documentOptionalAdditionalNumberNativeGet(result.nativeContext));

        populateDriverLicensesData(resultMap, BlinkIdMultiSideRecognizer.Result.driverLicenseDetailedInfoNativeGet(result.nativeContext));

        addIfNotEmpty(resultMap, "Employer", BlinkIdMultiSideRecognizer.Result.employerNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Fathers Name", BlinkIdMultiSideRecognizer.Result.fathersNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Given Names", BlinkIdMultiSideRecognizer.Result.firstNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Surname And Given Names", BlinkIdMultiSideRecognizer.Result.fullNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Issuer Authority", BlinkIdMultiSideRecognizer.Result.issuingAuthorityNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Surname", BlinkIdMultiSideRecognizer.Result.lastNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Localized Name", BlinkIdMultiSideRecognizer.Result.localizedNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Marital Status", BlinkIdMultiSideRecognizer.Result.maritalStatusNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Mothers Name", BlinkIdMultiSideRecognizer.Result.mothersNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Nationality", BlinkIdMultiSideRecognizer.Result.nationalityNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Personal Id Number", BlinkIdMultiSideRecognizer.Result.personalIdNumberNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Place Of Birth", BlinkIdMultiSideRecognizer.Result.placeOfBirthNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Profession", BlinkIdMultiSideRecognizer.Result.professionNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Race", BlinkIdMultiSideRecognizer.Result.raceNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Religion", BlinkIdMultiSideRecognizer.Result.religionNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Residential Status", BlinkIdMultiSideRecognizer.Result.residentialStatusNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Sex", BlinkIdMultiSideRecognizer.Result.sexNativeGet(result.nativeContext));

        if (!resultMap.isEmpty()) {
            addIfNotEmpty(resultMap, "Valid Until Permanent", String.valueOf(BlinkIdMultiSideRecognizer.Result.dateOfExpiryPermanentNativeGet(result.nativeContext)));
            // parseDocumentDataMatch returns one of three fixed non-empty phrases, none equal to
            // "none", so this key is present whenever the guard passes.
            addIfNotEmpty(resultMap, "Document Data Match", parseDocumentDataMatch(result));
        }
        return resultMap;
    }

    /**
     * Can also be called on its own. The result must be non-null, and so must the object the data
     * match getter returns and its documentState, since each is dereferenced in turn.
     */
    public static String parseDocumentDataMatch(BlinkIdMultiSideRecognizer.Result result) {
        // ordinals of the data match state: 2 = success, 1 = failed, anything else = not performed
        switch (BlinkIdMultiSideRecognizer.Result.dataMatchNativeGet(result.nativeContext).documentState.ordinal()) {
            // Matching on ordinal() ties each phrase to the constant's position, not its name.
            // Inserting or reordering constants in the state enum changes which phrase a state
            // produces, and every position other than 1 and 2 falls to the default.
            case 2: return "Data Match Success";
            case 1: return "Data Match Failed";
            default: return "Data Match Not Performed";
        }
    }

    /**
     * Covers just four fields of the back of an Australian licence. It stores the licence number
     * under "Document Number" and the licence expiry under "Date Of Expiry", matching keys the
     * other extractors use. Unlike them, it adds no "Valid Until Permanent" entry.
     */
    public static Map<String, String> extractAustraliaDlBackResults(AustraliaDlBackRecognizer.Result result) {
        if (result == null){
            return null;
        }

        final Map<String, String> resultMap = new HashMap<>();

        addIfNotEmpty(resultMap, "Document Number", AustraliaDlBackRecognizer.Result.licenceNumberNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Surname", AustraliaDlBackRecognizer.Result.lastNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Address", AustraliaDlBackRecognizer.Result.addressNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Date Of Expiry", DMDSDocumentUtils.dateToString(AustraliaDlBackRecognizer.Result.licenceExpiryNativeGet(result.nativeContext)));

        return resultMap;
    }

    /**
     * Handles the visual-zone part of a result using the single-side labels, with three
     * differences: "Personal Additional Number" is added, the personal id goes under "Personal
     * Number" rather than "Personal Id Number", and there is no age or class info.
     */
    public static Map<String, String> extractVisualData(VizResult result) {
        if (result == null){
            return null;
        }

        final Map<String, String> resultMap = new HashMap<>();

        addIfNotEmpty(resultMap, "Additional Address Information", VizResult.additionalAddressInformationNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Additional Name Information", VizResult.additionalNameInformationNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Additional Optional Address Information", VizResult.additionalOptionalAddressInformationNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Personal Additional Number", VizResult.additionalPersonalIdNumberNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Address", VizResult.addressNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Date Of Birth", DMDSDocumentUtils.dateToString(VizResult.dateOfBirthNativeGet(result.nativeContext)));
        addIfNotEmpty(resultMap, "Date Of Expiry", DMDSDocumentUtils.dateToString(VizResult.dateOfExpiryNativeGet(result.nativeContext)));
        addIfNotEmpty(resultMap, "Date Of Issue", DMDSDocumentUtils.dateToString(VizResult.dateOfIssueNativeGet(result.nativeContext)));
        addIfNotEmpty(resultMap, "Document Additional Number", VizResult.documentAdditionalNumberNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Document Number", VizResult.documentNumberNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Document Optional Additional Number", VizResult.documentOptionalAdditionalNumberNativeGet(result.nativeContext));

        populateDriverLicensesData(resultMap, VizResult.driverLicenseDetailedInfoNativeGet(result.nativeContext));

        addIfNotEmpty(resultMap, "Employer", VizResult.employerNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Fathers Name", VizResult.fathersNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Given Names", VizResult.firstNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Surname And Given Names", VizResult.fullNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Issuer Authority", VizResult.issuingAuthorityNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Surname", VizResult.lastNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Localized Name", VizResult.localizedNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Marital Status", VizResult.maritalStatusNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Mothers Name", VizResult.mothersNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Nationality", VizResult.nationalityNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Personal Number", VizResult.personalIdNumberNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Place Of Birth", VizResult.placeOfBirthNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Profession", VizResult.professionNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Race", VizResult.raceNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Religion", VizResult.religionNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Residential Status", VizResult.residentialStatusNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Sex", VizResult.sexNativeGet(result.nativeContext));

        if (!resultMap.isEmpty()) {
            addIfNotEmpty(resultMap, "Valid Until Permanent", String.valueOf(VizResult.dateOfExpiryPermanentNativeGet(result.nativeContext)));
        }

        return resultMap;
    }

    /**
     * Reads a result from the ID barcode recognizer. Licence data comes from flat string getters
     * here rather than from the licence helper, so there are no per-vehicle-class keys. Address
     * parts go under "Address City", "Address Street" and similar keys, next to the full
     * "Address".
     */
    public static Map<String, String> extractIdBarcodeResults(IdBarcodeRecognizer.Result result) {
        if (result == null){
            return null;
        }

        final Map<String, String> resultMap = new HashMap<String, String>();

        addIfNotEmpty(resultMap, "Additional Name Information", IdBarcodeRecognizer.Result.additionalNameInformationNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Address", IdBarcodeRecognizer.Result.addressNativeGet(result.nativeContext));

        // -1 marks an age that could not be parsed
        if (result.getAge() != -1) {
            addIfNotEmpty(resultMap, "Age", result.getAge() != 0 ? String.valueOf(result.getAge()) : "");
        }

        // The native int selects from BarcodeFormat.values() in declaration order. It must be in
        // range, or ArrayIndexOutOfBoundsException is thrown.
        BarcodeFormat barcodeType = BarcodeFormat.values()[IdBarcodeRecognizer.Result.barcodeTypeNativeGet(result.nativeContext)];
        addIfNotEmpty(resultMap, "Barcode Type", barcodeType.name());

        addIfNotEmpty(resultMap, "Address City", IdBarcodeRecognizer.Result.cityNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Date Of Birth", DMDSDocumentUtils.dateToString(IdBarcodeRecognizer.Result.dateOfBirthNativeGet(result.nativeContext)));
        addIfNotEmpty(resultMap, "Date Of Expiry", DMDSDocumentUtils.dateToString(IdBarcodeRecognizer.Result.dateOfExpiryNativeGet(result.nativeContext)));
        addIfNotEmpty(resultMap, "Date Of Issue", DMDSDocumentUtils.dateToString(IdBarcodeRecognizer.Result.dateOfIssueNativeGet(result.nativeContext)));
        addIfNotEmpty(resultMap, "Document Additional Number", IdBarcodeRecognizer.Result.documentAdditionalNumberNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Document Number", IdBarcodeRecognizer.Result.documentNumberNativeGet(result.nativeContext));

        // DocumentType is resolved the same way, by indexing its values() with the native int, so
        // that enum's constant order decides which name is stored.
        DocumentType documentType = DocumentType.values()[IdBarcodeRecognizer.Result.documentTypeNativeGet(result.nativeContext)];
        addIfNotEmpty(resultMap, "Document Type", documentType.name());

        addIfNotEmpty(resultMap, "Employer", IdBarcodeRecognizer.Result.employerNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "DL Endorsed", IdBarcodeRecognizer.Result.endorsementsNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Given Names", IdBarcodeRecognizer.Result.firstNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Surname And Given Names", IdBarcodeRecognizer.Result.fullNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Issuer Authority", IdBarcodeRecognizer.Result.issuingAuthorityNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Address Jurisdiction Code", IdBarcodeRecognizer.Result.jurisdictionNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Surname", IdBarcodeRecognizer.Result.lastNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Marital Status", IdBarcodeRecognizer.Result.maritalStatusNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Middle Name", IdBarcodeRecognizer.Result.middleNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Nationality", IdBarcodeRecognizer.Result.nationalityNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Personal Number", IdBarcodeRecognizer.Result.personalIdNumberNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Place Of Birth", IdBarcodeRecognizer.Result.placeOfBirthNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Address Postal Code", IdBarcodeRecognizer.Result.postalCodeNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Profession", IdBarcodeRecognizer.Result.professionNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Race", IdBarcodeRecognizer.Result.raceNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Religion", IdBarcodeRecognizer.Result.religionNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Residential Status", IdBarcodeRecognizer.Result.residentialStatusNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "DL Restriction Code", IdBarcodeRecognizer.Result.restrictionsNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Sex", IdBarcodeRecognizer.Result.sexNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Address Street", IdBarcodeRecognizer.Result.streetNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "DL Class", IdBarcodeRecognizer.Result.vehicleClassNativeGet(result.nativeContext));

        // The last three entries carry the barcode payload as delivered. Unlike the
        // BarcodeRecognizer extraction, the string data here is not passed through
        // parsePDF417Result.
        addIfNotEmpty(resultMap, "Barcode Data", IdBarcodeRecognizer.Result.stringDataNativeGet(result.nativeContext));
        // Boolean.toString gives "true" or "false", neither empty nor "none", so "uncertainData"
        // is present in every map this method returns.
        addIfNotEmpty(resultMap, "uncertainData", Boolean.toString(IdBarcodeRecognizer.Result.uncertainNativeGet(result.nativeContext)));
        // Arrays.toString lists each byte as a signed decimal, so an array holding 72 and -1
        // becomes "[72, -1]". An empty array gives "[]" and a null array gives the text "null";
        // both are non-empty and are therefore stored.
        addIfNotEmpty(resultMap, "rawBarcodeData", Arrays.toString(IdBarcodeRecognizer.Result.rawBytesNativeGet(result.nativeContext)));

        return resultMap;
    }

    /**
     * Extracts a plain barcode scan. There is no null check, so the result must be non-null, and
     * its string data must be non-null too because parsePDF417Result calls split on it. The four
     * raw entries are written first, then fields parsed from the pipe-delimited text are merged
     * in.
     */
    public static Map<String, String> extractBarcodeData(BarcodeRecognizer.Result result) {
        final Map<String, String> resultMap = new HashMap<>();

        int barcodeTypeOrdinal = BarcodeRecognizer.Result.barcodeTypeNativeGet(result.nativeContext);
        // The native barcode type indexes BarcodeFormat.values(), so it must be in range. Its name
        // is stored under "barcodeFormat", a different key from the "Barcode Type" used by the
        // other barcode extractors.
        BarcodeFormat barcodeFormat = BarcodeFormat.values()[barcodeTypeOrdinal];
        addIfNotEmpty(resultMap, "barcodeFormat", barcodeFormat.name());

        String stringData = BarcodeRecognizer.Result.stringDataNativeGet(result.nativeContext);
        addIfNotEmpty(resultMap, "Barcode Data", stringData);

        boolean uncertainData = BarcodeRecognizer.Result.uncertainNativeGet(result.nativeContext);
        addIfNotEmpty(resultMap, "uncertainData", Boolean.toString(uncertainData));

        byte[] rawData = BarcodeRecognizer.Result.rawBytesNativeGet(result.nativeContext);
        addIfNotEmpty(resultMap, "rawBarcodeData", Arrays.toString(rawData));

        // The parsed keys ("Surname", "Given Names" and so on) never equal the four keys written
        // above, so putAll adds them without replacing the raw entries. When the text splits into
        // fewer than nine parts, the parser returns an empty map and nothing is merged.
        Map<String, String> barcodeData = parsePDF417Result(stringData);
        if (!barcodeData.isEmpty()) {
            resultMap.putAll(barcodeData);
        }

        return resultMap;
    }

    /**
     * Reads the barcode part of a combined BlinkID result, using the barcode-side licence helper
     * whose detailed-info type differs from the visual one. Shared fields use the same keys as
     * extractIdBarcodeResults; there is no age, document type or raw payload here.
     */
    public static Map<String, String> extractBarcodeData(BarcodeResult result) {
        if (result == null){
            return null;
        }

        final Map<String, String> resultMap = new HashMap<String, String>();

        addIfNotEmpty(resultMap, "Additional Name Information", BarcodeResult.additionalNameInformationNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Address", BarcodeResult.addressNativeGet(result.nativeContext));

        BarcodeFormat barcodeType = BarcodeFormat.values()[BarcodeResult.barcodeTypeNativeGet(result.nativeContext)];
        addIfNotEmpty(resultMap, "Barcode Type", barcodeType.name());

        addIfNotEmpty(resultMap, "Address City", BarcodeResult.cityNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Date Of Birth", DMDSDocumentUtils.dateToString(BarcodeResult.dateOfBirthNativeGet(result.nativeContext)));
        addIfNotEmpty(resultMap, "Date Of Expiry", DMDSDocumentUtils.dateToString(BarcodeResult.dateOfExpiryNativeGet(result.nativeContext)));
        addIfNotEmpty(resultMap, "Date Of Issue", DMDSDocumentUtils.dateToString(BarcodeResult.dateOfIssueNativeGet(result.nativeContext)));
        addIfNotEmpty(resultMap, "Document Additional Number", BarcodeResult.documentAdditionalNumberNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Document Number", BarcodeResult.documentNumberNativeGet(result.nativeContext));

        // The barcode helper tests its licence strings without null checks, so the detailed info
        // and at least its restrictions string must be non-null for this call to succeed.
        populateBarcodeDriverLicensesData(resultMap, BarcodeResult.driverLicenseDetailedInfoNativeGet(result.nativeContext));

        addIfNotEmpty(resultMap, "Employer", BarcodeResult.employerNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Given Names", BarcodeResult.firstNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Surname And Given Names", BarcodeResult.fullNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Issuer Authority", BarcodeResult.issuingAuthorityNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Address Jurisdiction Code", BarcodeResult.jurisdictionNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Surname", BarcodeResult.lastNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Marital Status", BarcodeResult.maritalStatusNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Middle Name", BarcodeResult.middleNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Nationality", BarcodeResult.nationalityNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Personal Number", BarcodeResult.personalIdNumberNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Place Of Birth", BarcodeResult.placeOfBirthNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Address Postal Code", BarcodeResult.postalCodeNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Profession", BarcodeResult.professionNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Race", BarcodeResult.raceNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Religion", BarcodeResult.religionNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Residential Status", BarcodeResult.residentialStatusNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Sex", BarcodeResult.sexNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Address Street", BarcodeResult.streetNativeGet(result.nativeContext));

        return resultMap;
    }

    /**
     * Reads a machine-readable-zone result. It returns null both for a null result and for one
     * whose parsed flag is false, so a caller cannot tell those two cases apart from the return
     * value.
     */
    public static  Map<String, String> extractMrzData(MrzResult result) {
        if (result == null) {
            return null;
        }

        final Map<String, String> resultMap = new HashMap<String, String>();

        // The check comes after the map is built, so on this path the new map is simply discarded.
        if (!MrzResult.parsedNativeGet(result.nativeContext)) {
            return null;
        }

        // -1 marks an age that could not be parsed
        if (result.getAge() != -1) {
            addIfNotEmpty(resultMap, "Age", result.getAge() != 0 ? String.valueOf(result.getAge()) : "");
        }

        addIfNotEmpty(resultMap, "Alien Number", MrzResult.alienNumberNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Application Receipt Number", MrzResult.applicationReceiptNumberNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Date Of Birth", DMDSDocumentUtils.dateToString(MrzResult.dateOfBirthNativeGet(result.nativeContext)));
        addIfNotEmpty(resultMap, "Date Of Expiry", DMDSDocumentUtils.dateToString(MrzResult.dateOfExpiryNativeGet(result.nativeContext)));
        addIfNotEmpty(resultMap, "Document Class Code", MrzResult.documentCodeNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Document Number", MrzResult.documentNumberNativeGet(result.nativeContext));
        
        // MrtdDocumentType is resolved by indexing its values() with the native int, with the same
        // range and ordering rules as the other enum lookups.
        MrtdDocumentType documentType = MrtdDocumentType.values()[MrzResult.documentTypeNativeGet(result.nativeContext)];
        addIfNotEmpty(resultMap, "Document Type", documentType.name());

        addIfNotEmpty(resultMap, "Sex", MrzResult.genderNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Immigrant Case Number", MrzResult.immigrantCaseNumberNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Issuing State Code", MrzResult.issuerNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Issuer Name", MrzResult.issuerNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "MRZ Strings", MrzResult.rawMRZStringNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Nationality", MrzResult.nationalityNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Nationality Name", MrzResult.nationalityNameNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "opt1", MrzResult.opt1NativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "opt2", MrzResult.opt2NativeGet(result.nativeContext));
        // The primary identifier is stored as "Surname" and the secondary one below as "Given
        // Names", matching the name keys the visual and barcode extractors use.
        addIfNotEmpty(resultMap, "Surname", MrzResult.primaryIDNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Sanitized Document Class Code", MrzResult.sanitizedDocumentCodeNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Sanitized Document Number", MrzResult.sanitizedDocumentNumberNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Sanitized Issuing State Code", MrzResult.sanitizedIssuerNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Sanitized Nationality", MrzResult.sanitizedNationalityNativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Sanitized opt1", MrzResult.sanitizedOpt1NativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Sanitized opt2", MrzResult.sanitizedOpt2NativeGet(result.nativeContext));
        addIfNotEmpty(resultMap, "Given Names", MrzResult.secondaryIDNativeGet(result.nativeContext));
        // This line is reached only after the parsed check above passed, so "Mrz Parsed" is "true"
        // in every map this method returns.
        addIfNotEmpty(resultMap, "Mrz Parsed", String.valueOf(MrzResult.parsedNativeGet(result.nativeContext)));
        addIfNotEmpty(resultMap, "Mrz Verified", String.valueOf(MrzResult.verifiedNativeGet(result.nativeContext)));

        return resultMap;
    }

    /**
     * Maps a pipe-delimited string onto nine fixed positions: surname, given names, sex,
     * nationality, document number, birth date, birth place, civil status and issue date.
     * rawResult must be non-null, since split is called on it directly.
     */
    public static Map<String, String> parsePDF417Result(String rawResult) {
        Map<String, String> pdf417Results = new HashMap<>();
        // The brackets make the pipe a literal character. A bare "|" regex would match the empty
        // string and split between every character. String.split also drops trailing empty parts,
        // which affects the length check below.
        String[] components = rawResult.split("[|]");
        // At least nine parts are needed, and parts past index 8 are ignored. For example,
        // "A|B|C|D|E|F|G|H|I" gives nine parts and fills all nine keys. "A|B|C|D|E|F|G|H|" loses
        // its trailing empty part, leaving eight, and yields an empty map. Empty inner parts still
        // count toward the length but are dropped by the filter.
        if (components.length > 8) {
            addIfNotEmpty(pdf417Results, "Surname", components[0]);
            addIfNotEmpty(pdf417Results, "Given Names", components[1]);
            addIfNotEmpty(pdf417Results, "Sex", components[2]);
            addIfNotEmpty(pdf417Results, "Nationality", components[3]);
            addIfNotEmpty(pdf417Results, "Document Number", components[4]);
            // Only the two date positions go through DMDSDocumentUtils.reformatDate. The other
            // seven parts are stored exactly as split, including any surrounding spaces.
            addIfNotEmpty(pdf417Results, "Date Of Birth", DMDSDocumentUtils.reformatDate((components[5])));
            addIfNotEmpty(pdf417Results, "Place Of Birth", components[6]);
            addIfNotEmpty(pdf417Results, "Civil Status", components[7]);
            addIfNotEmpty(pdf417Results, "Date Of Issue", DMDSDocumentUtils.reformatDate((components[8])));
        }
        return pdf417Results;
    }

    /**
     * Adds licence fields and per-class entries only when at least one of the four strings or the
     * class array has content. The argument and its vehicleClassesInfo array must be non-null, since both
     * are dereferenced without a check.
     */
    public static void populateDriverLicensesData(Map<String, String> resultMap, DriverLicenseDetailedInfo driverLicenseDetailedInfo) {
        // Each later field is tested only while every earlier one counted as empty, so the flag
        // ends true only when all five are empty. A null field, or one for which isEmpty() returns true,
        // counts as empty.
        boolean isDriverLicesDataEmpty = driverLicenseDetailedInfo.restrictions == null ||
                driverLicenseDetailedInfo.restrictions.isEmpty();
        if (isDriverLicesDataEmpty) {
            isDriverLicesDataEmpty = driverLicenseDetailedInfo.endorsements == null ||
                    driverLicenseDetailedInfo.endorsements.isEmpty();
        }
        if (isDriverLicesDataEmpty) {
            isDriverLicesDataEmpty = driverLicenseDetailedInfo.vehicleClass == null ||
                    driverLicenseDetailedInfo.vehicleClass.isEmpty();
        }
        if (isDriverLicesDataEmpty) {
            isDriverLicesDataEmpty = driverLicenseDetailedInfo.conditions == null ||
                    driverLicenseDetailedInfo.conditions.isEmpty();
        }
        if (isDriverLicesDataEmpty) {
            isDriverLicesDataEmpty = driverLicenseDetailedInfo.vehicleClassesInfo.length == 0;
        }

        // Once any of the five counts as non-empty, all four strings are offered to addIfNotEmpty,
        // which still drops each one that is null, empty or "none". The class loop then runs over
        // the array and does nothing when it is empty.
        if (!isDriverLicesDataEmpty) {
            addIfNotEmpty(resultMap, "Conditions", driverLicenseDetailedInfo.conditions);
            addIfNotEmpty(resultMap, "DL Endorsed", driverLicenseDetailedInfo.endorsements);
            addIfNotEmpty(resultMap, "DL Restriction Code", driverLicenseDetailedInfo.restrictions);
            addIfNotEmpty(resultMap, "DL Class", driverLicenseDetailedInfo.vehicleClass);

            int classIndex = 0;
            for (VehicleClassInfo classInfo : driverLicenseDetailedInfo.vehicleClassesInfo) {
                // The first class gets an empty suffix, so its keys are the bare labels. From
                // index 1 on, the suffix is built by CommonHelpers.concatStringInt from a space
                // and the index.
                populateVehicleClassData(resultMap, classIndex == 0 ? "" : CommonHelpers.concatStringInt(" ", classIndex), classInfo);
                classIndex++;
            }
        }
    }

    /**
     * Writes four keys for one class. Three are the label joined to countSuffix with +, and the
     * effective-date key is built by CommonHelpers.concatTwoStrings from the same two parts. With
     * an empty suffix, the key "Date Of Expiry" is the one the extractors write for the document,
     * and a later put replaces an earlier value. vehicleClassInfo must be non-null.
     */
    public static void populateVehicleClassData(Map<String, String> resultMap, String countSuffix, VehicleClassInfo vehicleClassInfo) {
        addIfNotEmpty(resultMap, CommonHelpers.concatTwoStrings("Effective Date", countSuffix), DMDSDocumentUtils.dateToString(vehicleClassInfo.effectiveDate));
        addIfNotEmpty(resultMap, "Date Of Expiry" + countSuffix, DMDSDocumentUtils.dateToString(vehicleClassInfo.expiryDate));
        addIfNotEmpty(resultMap, "Licence Type" + countSuffix, vehicleClassInfo.licenceType);
        addIfNotEmpty(resultMap, "Vehicle Class" + countSuffix, vehicleClassInfo.vehicleClass);
    }

    /**
     * Same flow as populateDriverLicensesData for the barcode-side types, but without null tests,
     * so every string the emptiness chain actually reads must be non-null.
     */
    public static void populateBarcodeDriverLicensesData(Map<String, String> resultMap, BarcodeDriverLicenseDetailedInfo driverLicenseDetailedInfo) {
        // The chain stops reading once one field is non-empty. With non-empty restrictions, the
        // other three strings are never dereferenced here and may be null, which addIfNotEmpty
        // later tolerates.
        boolean isDriverLicesDataEmpty = driverLicenseDetailedInfo.restrictions.isEmpty();
        if (isDriverLicesDataEmpty) {
            isDriverLicesDataEmpty = driverLicenseDetailedInfo.endorsements.isEmpty();
        }
        if (isDriverLicesDataEmpty) {
            isDriverLicesDataEmpty = driverLicenseDetailedInfo.vehicleClass.isEmpty();
        }
        if (isDriverLicesDataEmpty) {
            isDriverLicesDataEmpty = driverLicenseDetailedInfo.conditions.isEmpty();
        }
        if (isDriverLicesDataEmpty) {
            isDriverLicesDataEmpty = driverLicenseDetailedInfo.vehicleClassesInfo.length == 0;
        }

        if (!isDriverLicesDataEmpty) {
            addIfNotEmpty(resultMap, "Conditions", driverLicenseDetailedInfo.conditions);
            addIfNotEmpty(resultMap, "DL Endorsed", driverLicenseDetailedInfo.endorsements);
            addIfNotEmpty(resultMap, "DL Restriction Code", driverLicenseDetailedInfo.restrictions);
            addIfNotEmpty(resultMap, "DL Class", driverLicenseDetailedInfo.vehicleClass);

            int classIndex = 0;
            // The loop runs whenever any licence data was found, even if the chain stopped early,
            // so vehicleClassesInfo must then be non-null.
            for (BarcodeVehicleClassInfo classInfo : driverLicenseDetailedInfo.vehicleClassesInfo) {
                populateBarcodeVehicleClassData(resultMap, classIndex == 0 ? "" : CommonHelpers.concatStringInt(" ", classIndex), classInfo);
                classIndex++;
            }
        }
    }

    /**
     * Barcode-side twin of populateVehicleClassData, with the same keys and suffix rule, so visual
     * and barcode class data land under identical labels.
     */
    public static void populateBarcodeVehicleClassData(Map<String, String> resultMap, String countSuffix, BarcodeVehicleClassInfo vehicleClassInfo) {
        addIfNotEmpty(resultMap, CommonHelpers.concatTwoStrings("Effective Date", countSuffix), DMDSDocumentUtils.dateToString(vehicleClassInfo.effectiveDate));
        addIfNotEmpty(resultMap, "Date Of Expiry" + countSuffix, DMDSDocumentUtils.dateToString(vehicleClassInfo.expiryDate));
        addIfNotEmpty(resultMap, "Licence Type" + countSuffix, vehicleClassInfo.licenceType);
        addIfNotEmpty(resultMap, "Vehicle Class" + countSuffix, vehicleClassInfo.vehicleClass);
    }

    /**
     * Which overload runs is fixed at compile time by the getter's declared return type. A null
     * StringResult is skipped; otherwise its toString() text goes through the String overload's
     * filter.
     */
    public static void addIfNotEmpty(Map<String, String> resultMap, String key, StringResult value) {
        if (value != null) {
            addIfNotEmpty(resultMap, key, value.toString());
        }
    }

    public static void addIfNotEmpty(Map<String, String> resultMap, String key, String value) {
        // The "none" test ignores case, so "None" and "NONE" are dropped too, while a blank such
        // as " " is not empty and is stored. put replaces any earlier value for the key, so when
        // two calls use one key the later one wins.
        if (value != null && !value.isEmpty() && !value.equalsIgnoreCase("none")) {
            resultMap.put(key, value);
        }
    }
}
