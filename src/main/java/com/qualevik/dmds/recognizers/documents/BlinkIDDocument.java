/*
 * Reads one side of a document in two steps that share state through fields. buildRecognizerBundle
 * stores the options, configures a single-side recognizer's dpi, MRZ and image settings, and
 * returns a bundle that holds only a success-frame grabber wrapped around it. buildResponseData
 * then checks the inner result, fills a DMDSDocument with the type name, one processed image, the
 * printed fields and any MRZ or barcode, and returns it in a ResponseData with the success frame.
 * Calling buildResponseData before the bundle is built finds the recognizer field still null.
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
import com.microblink.blinkid.entities.recognizers.blinkid.generic.barcode.BarcodeResult;
import com.microblink.blinkid.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.blinkid.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.blinkid.image.Image;

import java.util.Map;

import unnamed.JsonUtils;

/**
 * One side of any document the generic recognizer knows (ID cards, driving licences, residence
 * permits of many countries). The printed fields go to textExtracted; an MRZ or barcode found on
 * the same side goes to mrzResult or barcodeResult. buildRecognizerBundle must run first.
 */
public class BlinkIDDocument implements DocumentRecognizer {

    /**
     * buildRecognizerBundle sets these fields and buildResponseData reads them back; each new
     * build replaces the previous recognizers.
     */
    public BlinkIdSingleSideRecognizer blinkIdRecognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabberRecognizer;
    public DMDSOptions scanOptions;

    @Override
    public RecognizerBundle buildRecognizerBundle(DMDSOptions scanOptions) {
        this.scanOptions = scanOptions;
        blinkIdRecognizer = new BlinkIdSingleSideRecognizer();
        int dpi = scanOptions.getFullDocumentImageDpi();
        JsonUtils.checkDpi(dpi);
        // The dpi passes through JsonUtils.checkDpi first, then goes with the MRZ flag into the
        // recognizer's native context through static setters.
        BlinkIdSingleSideRecognizer.fullDocumentImageDpiNativeSet(blinkIdRecognizer.nativeContext, dpi);
        BlinkIdSingleSideRecognizer.allowUnverifiedMrzResultsNativeSet(blinkIdRecognizer.nativeContext,
                scanOptions.allowUnverifiedMrzResults);
        MBUtils.enableAllImages(scanOptions, blinkIdRecognizer);

        // Only the wrapper goes into the bundle; it is built around blinkIdRecognizer, whose
        // result holds the text and images.
        successFrameGrabberRecognizer = new SuccessFrameGrabberRecognizer(blinkIdRecognizer);
        return new RecognizerBundle(successFrameGrabberRecognizer);
    }

    /**
     * Null unless the recognizer's result is Valid.
     */
    @Override
    public ResponseData buildResponseData() {
        // Any state other than Valid, including an empty or uncertain result, gives null, and no
        // document is built.
        BlinkIdSingleSideRecognizer.Result result = blinkIdRecognizer.result;
        if (result.getResultState() != Recognizer.Result.State.Valid) {
            return null;
        }
        DMDSDocument document = new DMDSDocument();
        document.setDocumentType(DMDSDocumentUtils.extractDocumentTypeName(scanOptions));
        // The wrapper's result goes to MBUtils before processedImage is set here, so this line's
        // value takes effect over anything that call put in that field.
        MBUtils.extractResultImages(successFrameGrabberRecognizer.result, document);
        // A single side gives one image, so only processedImage is set and processedBackImage
        // stays null.
        Image fullDocumentImage = result.getFullDocumentImage();
        if (fullDocumentImage != null) {
            document.setProcessedImage(fullDocumentImage.convertToBitmap());
        }

        document.setTextExtracted(BlinkIdExtractor.extractResults(result));
        // A zero context means the side has no MRZ or no barcode.
        long mrzContext = BlinkIdSingleSideRecognizer.Result.mrzResultNativeGet(result.nativeContext);
        if (mrzContext != 0) {
            Map<String, String> mrzData = BlinkIdExtractor.extractMrzData(new MrzResult(mrzContext, result));
            if (mrzData != null) {
                document.setMrzResult(mrzData);
            }
        }
        long barcodeContext = BlinkIdSingleSideRecognizer.Result.barcodeResultNativeGet(result.nativeContext);
        if (barcodeContext != 0) {
            Map<String, String> barcodeData = BlinkIdExtractor.extractBarcodeData(new BarcodeResult(barcodeContext, result));
            // The barcode map is kept only if it has at least one entry, while an empty MRZ map
            // would still be stored.
            if (barcodeData != null && !barcodeData.isEmpty()) {
                document.setBarcodeResult(barcodeData);
            }
        }

        DMDSResult dmdsResult = new DMDSResult();
        dmdsResult.setDocument(document);
        // The success frame is read from the wrapper's result.
        return new ResponseData(dmdsResult, successFrameGrabberRecognizer.getResult().getSuccessFrame());
    }
}
