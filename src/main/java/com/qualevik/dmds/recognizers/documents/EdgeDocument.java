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
import com.microblink.blinkid.entities.recognizers.blinkid.generic.BlinkIdSingleSideRecognizer;
import com.microblink.blinkid.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.blinkid.image.Image;

import unnamed.JsonUtils;

/**
 * Edge detection only: finds the document's edges and returns the document cut out and dewarped
 * (processedImage) with the frame it was found on; no field is read. buildRecognizerBundle must
 * run first.
 */
public class EdgeDocument implements DocumentRecognizer {

    public BlinkIdSingleSideRecognizer blinkIdRecognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabberRecognizer;
    public DMDSOptions scanOptions;

    @Override
    public RecognizerBundle buildRecognizerBundle(DMDSOptions scanOptions) {
        this.scanOptions = scanOptions;
        blinkIdRecognizer = new BlinkIdSingleSideRecognizer();
        int dpi = scanOptions.getFullDocumentImageDpi();
        JsonUtils.checkDpi(dpi);
        BlinkIdSingleSideRecognizer.fullDocumentImageDpiNativeSet(blinkIdRecognizer.nativeContext, dpi);
        // The cut-out document is all this document returns, so its image is always asked for.
        blinkIdRecognizer.setEnabled(true);

        successFrameGrabberRecognizer = new SuccessFrameGrabberRecognizer(blinkIdRecognizer);
        return new RecognizerBundle(successFrameGrabberRecognizer);
    }

    /**
     * Null while no document was found, i.e. while there is no cut-out image.
     */
    @Override
    public ResponseData buildResponseData() {
        BlinkIdSingleSideRecognizer.Result result = blinkIdRecognizer.result;
        if (result.getResultState() == Recognizer.Result.State.Empty) {
            return null;
        }
        Image documentImage = result.getFullDocumentImage();
        if (documentImage == null) {
            return null;
        }
        DMDSDocument document = new DMDSDocument();
        document.setDocumentType(DMDSDocumentUtils.extractDocumentTypeName(scanOptions));
        MBUtils.extractResultImages(successFrameGrabberRecognizer.result, document);
        document.setProcessedImage(documentImage.convertToBitmap());

        DMDSResult dmdsResult = new DMDSResult();
        dmdsResult.setDocument(document);
        return new ResponseData(dmdsResult, successFrameGrabberRecognizer.getResult().getSuccessFrame());
    }
}
