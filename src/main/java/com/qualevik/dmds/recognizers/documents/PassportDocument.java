/*
 * Reads a passport's data page. buildRecognizerBundle sets up a PassportRecognizer from the
 * options' dpi and glare setting, enables its images and wraps it in a success-frame grabber.
 * buildResponseData later turns a Valid result with a parsed MRZ into a DMDSDocument, adding the
 * dewarped page when the engine returned one. Both methods share the recognizer and options held
 * in the fields.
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
import com.microblink.blinkid.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.blinkid.entities.recognizers.blinkid.passport.PassportRecognizer;
import com.microblink.blinkid.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.blinkid.image.Image;

import java.util.Map;

import unnamed.JsonUtils;

/**
 * The data page of a passport, of any country: the MRZ fields go to mrzResult and the dewarped page
 * to processedImage. buildRecognizerBundle must run first.
 */
public class PassportDocument implements DocumentRecognizer {

    public PassportRecognizer passportRecognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabberRecognizer;
    public DMDSOptions scanOptions;

    @Override
    public RecognizerBundle buildRecognizerBundle(DMDSOptions scanOptions) {
        // Stored for the document type name that buildResponseData writes.
        this.scanOptions = scanOptions;
        passportRecognizer = new PassportRecognizer();
        int dpi = scanOptions.getFullDocumentImageDpi();
        JsonUtils.checkDpi(dpi);
        PassportRecognizer.fullDocumentImageDpiNativeSet(passportRecognizer.nativeContext, dpi);
        // Glare detection follows the options; with it on, the engine may reject frames it judges
        // glared.
        PassportRecognizer.detectGlareNativeSet(passportRecognizer.nativeContext, scanOptions.isGlareDetectionEnabled());
        // The full document image is requested here so that buildResponseData can fill
        // processedImage.
        MBUtils.enableAllImages(scanOptions, passportRecognizer);

        successFrameGrabberRecognizer = new SuccessFrameGrabberRecognizer(passportRecognizer);
        return new RecognizerBundle(successFrameGrabberRecognizer);
    }

    /**
     * Null unless the result is Valid and its MRZ was parsed.
     */
    @Override
    public ResponseData buildResponseData() {
        PassportRecognizer.Result result = passportRecognizer.result;
        if (result.getResultState() != Recognizer.Result.State.Valid) {
            return null;
        }
        long mrzContext = PassportRecognizer.Result.mrzResultNativeGet(result.nativeContext);
        // Both a zero MRZ handle and a failed parse end as null, so the single check below covers
        // both cases.
        Map<String, String> mrzData = mrzContext == 0 ? null
                : BlinkIdExtractor.extractMrzData(new MrzResult(mrzContext, result));
        if (mrzData == null) {
            return null;
        }
        DMDSDocument document = new DMDSDocument();
        document.setDocumentType(DMDSDocumentUtils.extractDocumentTypeName(scanOptions));
        // The success frame, turned upright, becomes the unprocessed image.
        MBUtils.extractResultImages(successFrameGrabberRecognizer.result, document);
        Image fullDocumentImage = result.getFullDocumentImage();
        // A missing page image does not drop the result: the document is still returned with its
        // MRZ but without a processed image.
        if (fullDocumentImage != null) {
            document.setProcessedImage(fullDocumentImage.convertToBitmap());
        }
        document.setMrzResult(mrzData);

        DMDSResult dmdsResult = new DMDSResult();
        dmdsResult.setDocument(document);
        // The success frame is passed along again, beside the document built from it.
        return new ResponseData(dmdsResult, successFrameGrabberRecognizer.getResult().getSuccessFrame());
    }
}
