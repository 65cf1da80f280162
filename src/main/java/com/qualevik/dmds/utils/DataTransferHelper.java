/*
 * Holds one set of document images and a face image so they can be moved between `DMDSDocument`
 * and `DMDSFace` objects through a single shared instance. `setImages` and `setFaceImage` read the
 * images out of a source object into public fields. `pickImages` and `pickFaceImage` later write
 * those fields into a target object. A store must come before its matching pick for the target to
 * receive real values.
 */
package com.qualevik.dmds.utils;

import android.graphics.Bitmap;

import com.qualevik.dmds.models.DMDSDocument;
import com.qualevik.dmds.models.DMDSFace;

public class DataTransferHelper {
	
	public Bitmap unprocessedFrontImage;
	public Bitmap unprocessedBackImage;
	public Bitmap unprocessedBarcodeImage;
	public Bitmap processedFrontImage;
	public Bitmap processedBackImage;
	public Bitmap faceImage;
	public Bitmap signatureImage;
	
	public byte[] frontQualityImage;
	public byte[] backQualityImage;
	
	/**
	 * `getInstance` creates this on its first call and returns the same object afterwards, so
	 * images stored by one caller are visible to the next.
	 */
	public static DataTransferHelper sInstance;

	public static DataTransferHelper getInstance() {
		if (sInstance == null) {
			sInstance = new DataTransferHelper();
		}
		return sInstance;
	}

	public void setImages(DMDSDocument document) {
		processedFrontImage = document.getProcessedImage();
		processedBackImage = document.getProcessedBackImage();
		unprocessedFrontImage = document.getUnprocessedImage();
		unprocessedBackImage = document.getUnprocessedBackImage();
		signatureImage = document.getSignatureImage();
		unprocessedBarcodeImage = document.getUnprocessedBarcodeImage();
		
		frontQualityImage = document.getFrontQualityImage();
		backQualityImage = document.getBackQualityImage();
	}

	/**
	 * Writes whatever the fields currently hold; on a fresh instance where `setImages` was never
	 * called, every setter receives null.
	 */
	public void pickImages(DMDSDocument document) {
		document.setProcessedImage(processedFrontImage);
		document.setProcessedBackImage(processedBackImage);
		document.setUnprocessedImage(unprocessedFrontImage);
		document.setUnprocessedBackImage(unprocessedBackImage);
		document.setSignatureImage(signatureImage);
		document.setUnprocessedBarcodeImage(unprocessedBarcodeImage);
		
		document.setFrontQualityImage(frontQualityImage);
		document.setBackQualityImage((backQualityImage));
	}
	
	public void setFaceImage(DMDSFace face) {
		faceImage = face.getFaceImage();
	}
	
	/**
	 * `faceImage` is filled only by `setFaceImage`, not by `setImages`, so face and document
	 * transfers are independent.
	 */
	public void pickFaceImage(DMDSFace face) {
		face.setFaceImage(faceImage);
	}
}
