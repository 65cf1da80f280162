/*
 * Sets up a BlinkID recognizer for the front of a Brunei residence permit and turns a valid scan
 * into a ResponseData with the document type, images and five text fields. buildRecognizerBundle
 * stores the options and both recognizers in fields that buildResponseData later reads. Calling
 * buildResponseData before any bundle has been built therefore fails on a null field. Only the
 * success-frame grabber that wraps the permit recognizer goes into the bundle, and this class
 * keeps direct references so it can read both results after the scan.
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
import com.microblink.blinkid.entities.recognizers.blinkid.brunei.BruneiResidencePermitFrontRecognizer;
import com.microblink.blinkid.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;

import java.util.HashMap;

import unnamed.JsonUtils;

public class BruneiResidencePermitFrontDocument implements DocumentRecognizer {

  public SuccessFrameGrabberRecognizer successFrameGrabberRecognizer;
  public BruneiResidencePermitFrontRecognizer bruneiResidencePermitFrontRecognizer;
  public DMDSOptions scanOptions;

  /**
   * Each call replaces the stored options and recognizers, so results from a bundle built earlier
   * can no longer be reached through this object.
   */
  @Override
  public RecognizerBundle buildRecognizerBundle(DMDSOptions scanOptions) {
    this.scanOptions = scanOptions;
    bruneiResidencePermitFrontRecognizer = new BruneiResidencePermitFrontRecognizer();
    int fullDocumentImageDpi = scanOptions.getFullDocumentImageDpi();
    JsonUtils.checkDpi(fullDocumentImageDpi);
    BruneiResidencePermitFrontRecognizer.fullDocumentImageDpiNativeSet(bruneiResidencePermitFrontRecognizer.nativeContext, fullDocumentImageDpi);
    BruneiResidencePermitFrontRecognizer.detectGlareNativeSet(bruneiResidencePermitFrontRecognizer.nativeContext, scanOptions.isGlareDetectionEnabled());
    MBUtils.enableAllImages(scanOptions, bruneiResidencePermitFrontRecognizer);

    successFrameGrabberRecognizer = new SuccessFrameGrabberRecognizer(bruneiResidencePermitFrontRecognizer);

    return new RecognizerBundle(successFrameGrabberRecognizer);
  }

  @Override
  public ResponseData buildResponseData() {
    BruneiResidencePermitFrontRecognizer.Result processResult = bruneiResidencePermitFrontRecognizer.result;
    // Every state other than Valid yields null rather than a partly filled document, so callers
    // must handle a null return.
    if (processResult.getResultState() != Recognizer.Result.State.Valid) {
      return null;
    }

    DMDSDocument document = new DMDSDocument();
    document.setDocumentType(DMDSDocumentUtils.extractDocumentTypeName(scanOptions));
    MBUtils.extractResultImages(successFrameGrabberRecognizer.result, document);

    // Keys are display labels, and a HashMap keeps no insertion order, so consumers must not rely
    // on the order of the fields.
    HashMap<String, String> data = new HashMap<>();
    data.put("Document Number", BruneiResidencePermitFrontRecognizer.Result.documentNumberNativeGet(processResult.nativeContext));
    data.put("Sex", BruneiResidencePermitFrontRecognizer.Result.sexNativeGet(processResult.nativeContext));
    // The native full-name value is stored as a single string under a combined surname and given
    // names label; it is not split into parts here.
    data.put("Surname And Given Names", BruneiResidencePermitFrontRecognizer.Result.fullNameNativeGet(processResult.nativeContext));
    data.put("Place Of Birth", BruneiResidencePermitFrontRecognizer.Result.placeOfBirthNativeGet(processResult.nativeContext));
    // Only the birth date goes through DMDSDocumentUtils.dateToString; the other values are stored
    // as the native getters return them.
    data.put("Date Of Birth", DMDSDocumentUtils.dateToString(BruneiResidencePermitFrontRecognizer.Result.dateOfBirthNativeGet(processResult.nativeContext)));
    document.setTextExtracted(data);

    DMDSResult result = new DMDSResult();
    result.setDocument(document);

    // The success frame comes from the wrapping grabber's result, not from the permit recognizer.
    return new ResponseData(result, successFrameGrabberRecognizer.getResult().getSuccessFrame());
  }
}
