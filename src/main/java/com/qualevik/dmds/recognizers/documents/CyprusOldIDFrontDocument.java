/*
 * Configures a BlinkID recognizer for the front of an old Cyprus identity card and converts a
 * valid scan into a ResponseData with the document type, images and four text fields. The options
 * and both recognizers are kept in public fields set by buildRecognizerBundle. buildResponseData
 * depends on those fields, so it needs a bundle built beforehand. The success-frame grabber wraps
 * the card recognizer and is the only recognizer handed to the bundle, and the success frame later
 * comes from the grabber.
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
import com.microblink.blinkid.entities.recognizers.blinkid.cyprus.CyprusOldIdFrontRecognizer;
import com.microblink.blinkid.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;

import java.util.HashMap;

import unnamed.JsonUtils;

public class CyprusOldIDFrontDocument implements DocumentRecognizer {

  public SuccessFrameGrabberRecognizer successFrameGrabberRecognizer;
  public CyprusOldIdFrontRecognizer cyprusOldIdFrontRecognizer;
  public DMDSOptions scanOptions;

  @Override
  public RecognizerBundle buildRecognizerBundle(DMDSOptions scanOptions) {
    this.scanOptions = scanOptions;
    // A new native recognizer is created on each call, replacing any recognizer from an earlier
    // bundle.
    cyprusOldIdFrontRecognizer = new CyprusOldIdFrontRecognizer();
    int fullDocumentImageDpi = scanOptions.getFullDocumentImageDpi();
    JsonUtils.checkDpi(fullDocumentImageDpi);
    CyprusOldIdFrontRecognizer.fullDocumentImageDpiNativeSet(cyprusOldIdFrontRecognizer.nativeContext, fullDocumentImageDpi);
    CyprusOldIdFrontRecognizer.detectGlareNativeSet(cyprusOldIdFrontRecognizer.nativeContext, scanOptions.isGlareDetectionEnabled());
    MBUtils.enableAllImages(scanOptions, cyprusOldIdFrontRecognizer);
    successFrameGrabberRecognizer = new SuccessFrameGrabberRecognizer(cyprusOldIdFrontRecognizer);

    return new RecognizerBundle(successFrameGrabberRecognizer);
  }

  @Override
  public ResponseData buildResponseData() {
    CyprusOldIdFrontRecognizer.Result processResult = cyprusOldIdFrontRecognizer.result;
    // Any state other than Valid returns null, so no document, images or text are produced for it.
    if (processResult.getResultState() != Recognizer.Result.State.Valid) {
      return null;
    }

    DMDSDocument document = new DMDSDocument();
    document.setDocumentType(DMDSDocumentUtils.extractDocumentTypeName(scanOptions));
    // Images are read from the grabber's result rather than from the card recognizer's result.
    MBUtils.extractResultImages(successFrameGrabberRecognizer.result, document);

    HashMap<String, String> data = new HashMap<>();
    // Two identifiers are kept: the identity card number comes from the idNumber getter and the
    // document number from its own getter. The given names come from the name getter.
    data.put("Identity Card Number", CyprusOldIdFrontRecognizer.Result.idNumberNativeGet(processResult.nativeContext));
    data.put("Document Number", CyprusOldIdFrontRecognizer.Result.documentNumberNativeGet(processResult.nativeContext));
    data.put("Given Names", CyprusOldIdFrontRecognizer.Result.nameNativeGet(processResult.nativeContext));
    data.put("Surname", CyprusOldIdFrontRecognizer.Result.surnameNativeGet(processResult.nativeContext));
    document.setTextExtracted(data);

    DMDSResult result = new DMDSResult();
    result.setDocument(document);

    // The frame comes from the same grabber that wraps the card recognizer.
    return new ResponseData(result, successFrameGrabberRecognizer.getResult().getSuccessFrame());
  }
}
