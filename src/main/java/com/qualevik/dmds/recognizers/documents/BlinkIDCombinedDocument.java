/*
 * Reads both sides of a document in two steps that share state through fields.
 * buildRecognizerBundle configures a multi-side recognizer from the options, wraps it in a
 * success-frame grabber and returns a bundle that holds only the wrapper. After the scan,
 * buildResponseData reads the inner recognizer's result and fills a DMDSDocument with the type
 * name, images, merged text, MRZ and barcode. It wraps that document in a DMDSResult and returns
 * it as a ResponseData together with the success frame.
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
import com.microblink.blinkid.entities.recognizers.blinkid.generic.BlinkIdMultiSideRecognizer;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.barcode.BarcodeResult;
import com.microblink.blinkid.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.blinkid.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.blinkid.image.Image;

import java.util.Map;

import unnamed.JsonUtils;

/**
 * Both sides of a document read in one scan: the fields of the two sides merged (with the data
 * match between them), the MRZ and the barcode if the document has them, and the dewarped image
 * of each side. buildRecognizerBundle must run first.
 */
public class BlinkIDCombinedDocument implements DocumentRecognizer {

    /**
     * All three fields are set by buildRecognizerBundle and read by buildResponseData; calling the
     * build again replaces them.
     */
    public BlinkIdMultiSideRecognizer blinkIdMultiSideRecognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabberRecognizer;
    public DMDSOptions scanOptions;

    @Override
    public RecognizerBundle buildRecognizerBundle(DMDSOptions scanOptions) {
        this.scanOptions = scanOptions;
        blinkIdMultiSideRecognizer = new BlinkIdMultiSideRecognizer();
        int dpi = scanOptions.getFullDocumentImageDpi();
        JsonUtils.checkDpi(dpi);
        // The dpi and MRZ settings are written straight into the native context through static
        // setters, before the recognizer is wrapped.
        BlinkIdMultiSideRecognizer.fullDocumentImageDpiNativeSet(blinkIdMultiSideRecognizer.nativeContext, dpi);
        BlinkIdMultiSideRecognizer.allowUnverifiedMrzResultsNativeSet(blinkIdMultiSideRecognizer.nativeContext,
                scanOptions.allowUnverifiedMrzResults);
        MBUtils.enableAllImages(scanOptions, blinkIdMultiSideRecognizer);

        // The bundle holds only the wrapper, which is built around the inner recognizer; the
        // success frame is later read from the wrapper's result.
        successFrameGrabberRecognizer = new SuccessFrameGrabberRecognizer(blinkIdMultiSideRecognizer);
        return new RecognizerBundle(successFrameGrabberRecognizer);
    }

    /**
     * Null until both sides are read (the result is Valid only then).
     */
    @Override
    public ResponseData buildResponseData() {
        // Reads the inner recognizer's result, because the text and images are there; the wrapper
        // supplies only the frame.
        BlinkIdMultiSideRecognizer.Result result = blinkIdMultiSideRecognizer.result;
        if (result.getResultState() != Recognizer.Result.State.Valid) {
            return null;
        }
        DMDSDocument document = new DMDSDocument();
        document.setDocumentType(DMDSDocumentUtils.extractDocumentTypeName(scanOptions));
        MBUtils.extractResultImages(successFrameGrabberRecognizer.result, document);
        // Either side's image may be absent, so each is converted to a Bitmap only when present
        // and the matching field otherwise stays null.
        Image frontImage = result.getFullDocumentFrontImage();
        if (frontImage != null) {
            document.setProcessedImage(frontImage.convertToBitmap());
        }
        Image backImage = result.getFullDocumentBackImage();
        if (backImage != null) {
            document.setProcessedBackImage(backImage.convertToBitmap());
        }

        document.setTextExtracted(BlinkIdExtractor.extractResults(result));
        // A zero context means the document has no MRZ or no barcode.
        long mrzContext = BlinkIdMultiSideRecognizer.Result.mrzResultNativeGet(result.nativeContext);
        // Only a non-zero native handle is wrapped in an MrzResult.
        if (mrzContext != 0) {
            Map<String, String> mrzData = BlinkIdExtractor.extractMrzData(new MrzResult(mrzContext, result));
            // A null map from extractMrzData leaves mrzResult null. An empty map, by contrast, is
            // stored.
            if (mrzData != null) {
                document.setMrzResult(mrzData);
            }
        }
        long barcodeContext = BlinkIdMultiSideRecognizer.Result.barcodeResultNativeGet(result.nativeContext);
        if (barcodeContext != 0) {
            Map<String, String> barcodeData = BlinkIdExtractor.extractBarcodeData(new BarcodeResult(barcodeContext, result));
            // A barcode map is stored only if it is non-null and non-empty, so the document never
            // holds an empty barcode map.
            if (barcodeData != null && !barcodeData.isEmpty()) {
                document.setBarcodeResult(barcodeData);
            }
        }

        DMDSResult dmdsResult = new DMDSResult();
        dmdsResult.setDocument(document);
        // The success frame comes from the wrapper's result, not the inner recognizer's.
        return new ResponseData(dmdsResult, successFrameGrabberRecognizer.getResult().getSuccessFrame());
    }
}
