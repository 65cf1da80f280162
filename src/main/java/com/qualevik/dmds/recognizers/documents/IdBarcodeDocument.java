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
import com.microblink.blinkid.entities.recognizers.blinkid.idbarcode.IdBarcodeRecognizer;
import com.microblink.blinkid.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;

import java.util.Map;

/**
 * The barcode side of an identity document (for example the PDF417 on the back of a US driving
 * licence): the owner's data parsed from the barcode, with its raw text and bytes, goes to
 * barcodeResult. buildRecognizerBundle must run first.
 */
public class IdBarcodeDocument implements DocumentRecognizer {

    public IdBarcodeRecognizer idBarcodeRecognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabberRecognizer;
    public DMDSOptions scanOptions;

    @Override
    public RecognizerBundle buildRecognizerBundle(DMDSOptions scanOptions) {
        this.scanOptions = scanOptions;
        idBarcodeRecognizer = new IdBarcodeRecognizer();
        successFrameGrabberRecognizer = new SuccessFrameGrabberRecognizer(idBarcodeRecognizer);
        return new RecognizerBundle(successFrameGrabberRecognizer);
    }

    /**
     * Null unless the recognizer's result is Valid.
     */
    @Override
    public ResponseData buildResponseData() {
        IdBarcodeRecognizer.Result result = idBarcodeRecognizer.result;
        if (result.getResultState() != Recognizer.Result.State.Valid) {
            return null;
        }
        DMDSDocument document = new DMDSDocument();
        document.setDocumentType(DMDSDocumentUtils.extractDocumentTypeName(scanOptions));
        MBUtils.extractResultImages(successFrameGrabberRecognizer.result, document);
        Map<String, String> barcodeData = BlinkIdExtractor.extractIdBarcodeResults(result);
        document.setBarcodeResult(barcodeData);

        DMDSResult dmdsResult = new DMDSResult();
        dmdsResult.setDocument(document);
        return new ResponseData(dmdsResult, successFrameGrabberRecognizer.getResult().getSuccessFrame());
    }
}
