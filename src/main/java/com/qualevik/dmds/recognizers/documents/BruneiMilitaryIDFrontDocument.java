/*
 * Configures a BlinkID recognizer for the front of a Brunei military ID and converts a successful
 * scan into a DMDS response holding the name, rank and date of birth. buildRecognizerBundle stores
 * the options, the recognizer and a success-frame grabber wrapping it in public fields.
 * buildResponseData depends on those fields, so it must be called only after the bundle has been
 * built and a scan has finished.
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
import com.microblink.blinkid.entities.recognizers.blinkid.brunei.BruneiMilitaryIdFrontRecognizer;
import com.microblink.blinkid.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;

import java.util.HashMap;

import unnamed.JsonUtils;

public class BruneiMilitaryIDFrontDocument implements DocumentRecognizer {

    /**
     * Holds the recognized fields after a scan; created anew on each buildRecognizerBundle call.
     */
    public BruneiMilitaryIdFrontRecognizer bruneiMilitaryIdFrontRecognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabberRecognizer;
    public DMDSOptions scanOptions;

    public BruneiMilitaryIDFrontDocument() {
    }

    @Override
    public RecognizerBundle buildRecognizerBundle(DMDSOptions scanOptions) {
        // Stored for buildResponseData, which derives the document type name from these options.
        this.scanOptions = scanOptions;
        this.bruneiMilitaryIdFrontRecognizer = new BruneiMilitaryIdFrontRecognizer();
        int scanOptionsDpi = scanOptions.getFullDocumentImageDpi();
        JsonUtils.validateDpi(scanOptionsDpi);
        // The full-document image DPI and the glare flag are applied through static native setters
        // on the recognizer's native context.
        BruneiMilitaryIdFrontRecognizer.fullDocumentImageDpiNativeSet(bruneiMilitaryIdFrontRecognizer.nativeContext, scanOptionsDpi);
        BruneiMilitaryIdFrontRecognizer.detectGlareNativeSet(bruneiMilitaryIdFrontRecognizer.nativeContext,
                scanOptions.isGlareDetectionEnabled());
        MBUtils.enableAllImages(scanOptions, bruneiMilitaryIdFrontRecognizer);
        // Only the wrapper goes into the bundle; it drives this recognizer and records the frame
        // on which recognition succeeded.
        successFrameGrabberRecognizer = new SuccessFrameGrabberRecognizer(bruneiMilitaryIdFrontRecognizer);

        return new RecognizerBundle(successFrameGrabberRecognizer);
    }

    @Override
    public ResponseData buildResponseData() {
        BruneiMilitaryIdFrontRecognizer.Result result = bruneiMilitaryIdFrontRecognizer.result;
        // A result that is not Valid produces null, not an empty document, and the caller is
        // expected to handle that.
        if (result.getResultState() != Recognizer.Result.State.Valid) {
            return null;
        }
        DMDSDocument dmdsDocument = new DMDSDocument();
        dmdsDocument.setDocumentType(DMDSDocumentUtils.extractDocumentTypeName(scanOptions));
        MBUtils.extractResultImages(successFrameGrabberRecognizer.result, dmdsDocument);
        HashMap<String, String> textExtracted = new HashMap<>();
        BruneiMilitaryIdFrontRecognizer.Result.rankNativeGet(result.nativeContext);
        // Values are pulled from the native result context and stored under their display keys;
        // the date of birth goes through dateToString first.
        textExtracted.put("Surname And Given Names", BruneiMilitaryIdFrontRecognizer.Result.fullNameNativeGet(result.nativeContext));
        textExtracted.put("Rank", BruneiMilitaryIdFrontRecognizer.Result.rankNativeGet(result.nativeContext));
        textExtracted.put("Date Of Birth",
                DMDSDocumentUtils.dateToString(BruneiMilitaryIdFrontRecognizer.Result.dateOfBirthNativeGet(result.nativeContext)));
        dmdsDocument.setTextExtracted(textExtracted);

        // Set all information in the dmdsResult
        DMDSResult dmdsResult = new DMDSResult();
        dmdsResult.setDocument(dmdsDocument);

        // The response pairs the document with the success frame captured by the wrapper.
        return new ResponseData(dmdsResult, successFrameGrabberRecognizer.getResult().getSuccessFrame());
    }
}
