/*
 * Reads only the machine readable zone of a document. buildRecognizerBundle configures a
 * single-side BlinkID recognizer from the options, wraps it in a success-frame grabber and keeps
 * both, with the options, in fields. buildResponseData later reads the results of those same
 * objects, so until the bundle is built those fields are null.
 */
package com.qualevik.dmds.recognizers.documents;

import com.qualevik.dmds.models.DMDSDocument;
import com.qualevik.dmds.models.DMDSOptions;
import com.qualevik.dmds.models.DMDSResult;
import com.qualevik.dmds.models.ResponseData;
import com.qualevik.dmds.recognizers.DocumentRecognizer;
import com.qualevik.dmds.utils.BlinkIdExtractor;
import com.qualevik.dmds.utils.DMDSDocumentUtils;
import com.qualevik.dmds.utils.MBUtils;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.entities.recognizers.RecognizerBundle;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.BlinkIdSingleSideRecognizer;
import com.microblink.blinkid.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.blinkid.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;

import java.util.Map;

import unnamed.JsonUtils;

/**
 * Any travel document read only by its machine readable zone (ID card, visa, passport): the MRZ
 * fields go to mrzResult and nothing else is read. buildRecognizerBundle must run first.
 */
public class MRZDocument implements DocumentRecognizer {

    public BlinkIdSingleSideRecognizer blinkIdRecognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabberRecognizer;
    public DMDSOptions scanOptions;

    @Override
    public RecognizerBundle buildRecognizerBundle(DMDSOptions scanOptions) {
        // Kept because buildResponseData takes the document type name from these options.
        this.scanOptions = scanOptions;
        blinkIdRecognizer = new BlinkIdSingleSideRecognizer();
        int dpi = scanOptions.getFullDocumentImageDpi();
        JsonUtils.checkDpi(dpi);
        // The dpi is checked before it reaches the native recognizer.
        BlinkIdSingleSideRecognizer.fullDocumentImageDpiNativeSet(blinkIdRecognizer.nativeContext, dpi);
        // The options' MRZ flag is passed straight to the native recognizer, which then decides
        // whether an unverified MRZ may still produce a result.
        BlinkIdSingleSideRecognizer.allowUnverifiedMrzResultsNativeSet(blinkIdRecognizer.nativeContext,
                scanOptions.allowUnverifiedMrzResults);
        MBUtils.enableAllImages(scanOptions, blinkIdRecognizer);

        // Only the grabber goes into the bundle; it keeps the frame the inner recognizer succeeded
        // on, while the MRZ itself is still read from blinkIdRecognizer.result.
        successFrameGrabberRecognizer = new SuccessFrameGrabberRecognizer(blinkIdRecognizer);
        return new RecognizerBundle(successFrameGrabberRecognizer);
    }

    /**
     * Null unless the result is Valid and holds a parsed MRZ.
     */
    @Override
    public ResponseData buildResponseData() {
        BlinkIdSingleSideRecognizer.Result result = blinkIdRecognizer.result;
        if (result.getResultState() != Recognizer.Result.State.Valid) {
            return null;
        }
        // A handle of 0 is taken as "no MRZ in this result", so MrzResult is never built around an
        // empty native pointer.
        long mrzContext = BlinkIdSingleSideRecognizer.Result.mrzResultNativeGet(result.nativeContext);
        if (mrzContext == 0) {
            return null;
        }
        Map<String, String> mrzData = BlinkIdExtractor.extractMrzData(new MrzResult(mrzContext, result));
        // A Valid result whose MRZ could not be turned into fields still counts as nothing read.
        if (mrzData == null) {
            return null;
        }
        DMDSDocument document = new DMDSDocument();
        document.setDocumentType(DMDSDocumentUtils.extractDocumentTypeName(scanOptions));
        // Only the rotated success frame is attached as an image here; the full document image is
        // not copied into the document.
        MBUtils.extractResultImages(successFrameGrabberRecognizer.result, document);
        document.setMrzResult(mrzData);

        DMDSResult dmdsResult = new DMDSResult();
        dmdsResult.setDocument(document);
        return new ResponseData(dmdsResult, successFrameGrabberRecognizer.getResult().getSuccessFrame());
    }
}
