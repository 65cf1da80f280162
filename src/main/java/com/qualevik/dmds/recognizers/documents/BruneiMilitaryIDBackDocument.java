/*
 * Sets up a BlinkID recognizer for the back of a Brunei military ID and later turns its scan
 * result into a DMDS response. buildRecognizerBundle creates the recognizer, applies the DPI,
 * glare and image options, and wraps it in a success-frame grabber. Both objects are stored in
 * shared fields. buildResponseData reads those fields, so it works only after
 * buildRecognizerBundle has run and the returned bundle has been used for scanning.
 */
package com.qualevik.dmds.recognizers.documents;

import com.qualevik.dmds.models.DMDSDocument;
import com.qualevik.dmds.models.DMDSOptions;
import com.qualevik.dmds.models.DMDSResult;
import com.qualevik.dmds.models.ResponseData;
import com.qualevik.dmds.recognizers.DocumentRecognizer;
import com.qualevik.dmds.utils.DMDSDocumentUtils;
import com.qualevik.dmds.utils.MBUtils;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.entities.recognizers.RecognizerBundle;
import com.microblink.blinkid.entities.recognizers.blinkid.brunei.BruneiMilitaryIdBackRecognizer;
import com.microblink.blinkid.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;

import java.util.HashMap;

import unnamed.JsonUtils;

public class BruneiMilitaryIDBackDocument implements DocumentRecognizer {

    /**
     * Inner recognizer whose result holds the extracted fields; assigned in buildRecognizerBundle
     * and read in buildResponseData.
     */
    public BruneiMilitaryIdBackRecognizer bruneiMilitaryIdBackRecognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabberRecognizer;
    public DMDSOptions scanOptions;

    public BruneiMilitaryIDBackDocument() {
    }

    @Override
    public RecognizerBundle buildRecognizerBundle(DMDSOptions scanOptions) {
        // Kept so that buildResponseData can derive the document type name from the same options
        // used for scanning.
        this.scanOptions = scanOptions;
        this.bruneiMilitaryIdBackRecognizer = new BruneiMilitaryIdBackRecognizer();
        int scanOptionsDpi = scanOptions.getFullDocumentImageDpi();
        JsonUtils.validateDpi(scanOptionsDpi);
        // The DPI is written straight into the recognizer's native context after being passed to
        // validateDpi.
        BruneiMilitaryIdBackRecognizer.fullDocumentImageDpiNativeSet(bruneiMilitaryIdBackRecognizer.nativeContext, scanOptionsDpi);
        BruneiMilitaryIdBackRecognizer.detectGlareNativeSet(bruneiMilitaryIdBackRecognizer.nativeContext,
                scanOptions.isGlareDetectionEnabled());
        MBUtils.enableAllImages(scanOptions, bruneiMilitaryIdBackRecognizer);
        // The bundle holds only this wrapper, which runs the inner recognizer and keeps the frame
        // it succeeded on.
        successFrameGrabberRecognizer = new SuccessFrameGrabberRecognizer(bruneiMilitaryIdBackRecognizer);

        return new RecognizerBundle(successFrameGrabberRecognizer);
    }

    @Override
    public ResponseData buildResponseData() {
        BruneiMilitaryIdBackRecognizer.Result result = bruneiMilitaryIdBackRecognizer.result;
        // Any state other than Valid yields null instead of a partial response, so callers must
        // check for null.
        if (result.getResultState() != Recognizer.Result.State.Valid) {
            return null;
        }
        DMDSDocument dmdsDocument = new DMDSDocument();
        dmdsDocument.setDocumentType(DMDSDocumentUtils.extractDocumentTypeName(scanOptions));
        MBUtils.extractResultImages(successFrameGrabberRecognizer.result, dmdsDocument);
        HashMap<String, String> textExtracted = new HashMap<>();
        // Each value comes from the native result context, and each date is turned into a string
        // by dateToString before it is stored under its key.
        textExtracted.put("armyNumber", BruneiMilitaryIdBackRecognizer.Result.armyNumberNativeGet(result.nativeContext));
        textExtracted.put("Date Of Issue",
                DMDSDocumentUtils.dateToString(BruneiMilitaryIdBackRecognizer.Result.dateOfIssueNativeGet(result.nativeContext)));
        textExtracted.put("Date Of Expiry",
                DMDSDocumentUtils.dateToString(BruneiMilitaryIdBackRecognizer.Result.dateOfExpiryNativeGet(result.nativeContext)));
        dmdsDocument.setTextExtracted(textExtracted);

        // Set all information in the dmdsResult
        DMDSResult dmdsResult = new DMDSResult();
        dmdsResult.setDocument(dmdsDocument);

        // The success frame is taken from the wrapper's result, while the text came from the inner
        // recognizer's result.
        return new ResponseData(dmdsResult, successFrameGrabberRecognizer.getResult().getSuccessFrame());
    }
}
