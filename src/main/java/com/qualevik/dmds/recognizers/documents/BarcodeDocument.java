/*
 * Sets up a BlinkID barcode scan for one symbology chosen in the options, and turns a valid result
 * into a response. buildRecognizerBundle must run first: it stores the options and creates the
 * barcode recognizer and its success-frame grabber, which buildResponseData then reads from
 * fields. On a valid result, buildResponseData builds a DMDSDocument from the successful frame,
 * rotated to match its orientation, and from the decoded barcode fields. The same frame is passed
 * on in the ResponseData.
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
import com.microblink.blinkid.entities.recognizers.blinkbarcode.barcode.BarcodeRecognizer;
import com.microblink.blinkid.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.blinkid.image.Image;

import java.util.Map;

public class BarcodeDocument implements DocumentRecognizer {
	
	public BarcodeRecognizer barcodeRecognizer;
	public DMDSOptions scanOptions;
	public SuccessFrameGrabberRecognizer successFrameGrabberRecognizer;

	@Override
	public RecognizerBundle buildRecognizerBundle(DMDSOptions scanOptions) {
		this.scanOptions = scanOptions;
		barcodeRecognizer = new BarcodeRecognizer();

		// Only the symbology matching the requested type is switched on, so a QR option scans QR
		// codes alone. Any other enum value falls through to default and enables no symbology
		// here.
		switch (scanOptions.getBarcodeType()) {
		case QR:
			BarcodeRecognizer.qrcodeNativeSet(barcodeRecognizer.nativeContext, true);
			break;
		case UPCE:
			BarcodeRecognizer.upceNativeSet(barcodeRecognizer.nativeContext, true);
			break;
		case UPCA:
			BarcodeRecognizer.upcaNativeSet(barcodeRecognizer.nativeContext, true);
			break;
		case EAN8:
			BarcodeRecognizer.ean8NativeSet(barcodeRecognizer.nativeContext, true);
			break;
		case EAN13:
			BarcodeRecognizer.ean13NativeSet(barcodeRecognizer.nativeContext, true);
			break;
		case CODE128:
			BarcodeRecognizer.code128NativeSet(barcodeRecognizer.nativeContext, true);
			break;
		case CODE39:
			BarcodeRecognizer.code39NativeSet(barcodeRecognizer.nativeContext, true);
			break;
		case ITF:
			BarcodeRecognizer.itfNativeSet(barcodeRecognizer.nativeContext, true);
			break;
		case PDF417:
			BarcodeRecognizer.pdf417NativeSet(barcodeRecognizer.nativeContext, true);
			break;
		default:
			break;
		}

		// The thorough scan mode is turned on for every barcode type, whichever branch ran above.
		BarcodeRecognizer.slowerThoroughScanNativeSet(barcodeRecognizer.nativeContext, true);

		successFrameGrabberRecognizer = new SuccessFrameGrabberRecognizer(barcodeRecognizer);

		return new RecognizerBundle(successFrameGrabberRecognizer);
	}

	@Override
	public ResponseData buildResponseData() {
		// Any state other than Valid returns null, and no document is built.
		if (barcodeRecognizer.result.getResultState() != Recognizer.Result.State.Valid) {
			return null;
		}
		
		DMDSDocument document = new DMDSDocument();
		
		document.setDocumentType(DMDSDocumentUtils.extractDocumentTypeName(scanOptions));
		
		// The success frame can be null. In that case no unprocessed image is set, and a null
		// image goes into the ResponseData.
		Image image = successFrameGrabberRecognizer.getResult().getSuccessFrame();
		if (image != null) {
			// The frame's orientation is converted to a rotation value, and the bitmap is rotated
			// by that amount before it is stored.
			int rotation = MBUtils.orientation2Rotation(image.getImageOrientation());
			document.setUnprocessedImage(DMDSDocumentUtils.rotateImage(image.convertToBitmap(), rotation));
		}		
		
		Map<String, String> barcodeResult = BlinkIdExtractor.extractBarcodeData(barcodeRecognizer.result);
		// A null extraction result leaves the barcode data unset on the document.
		if (barcodeResult != null) {
			document.setBarcodeResult(barcodeResult);
		}		
		
		DMDSResult dmdsResult = new DMDSResult();
		dmdsResult.setDocument(document);
		
		return new ResponseData(dmdsResult, image);
	}	
}
