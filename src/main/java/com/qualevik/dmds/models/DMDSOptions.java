/*
 * A mutable set of scan settings that a DocumentRecognizer's buildRecognizerBundle reads. Fields
 * are public and each setter only assigns, with no checks made here. Apart from the three
 * initialised fields, every option keeps Java's default (null, false or 0) until it is set.
 */
package com.qualevik.dmds.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings for one document scan: the licence key, which document types to read, image quality
 * limits, camera and image options. A new instance starts with no licence key and no document
 * types; glare detection is on and full document images come at 250 dpi until set otherwise.
 */
public class DMDSOptions {

    public String licenseKey;
    /**
     * Starts as an empty list, not null, so getDocumentTypes can be iterated on a new instance.
     * setDocumentTypes replaces the list reference, and passing null makes it null again.
     */
    public List<DocTypeEnum> documentTypes = new ArrayList<>();
    public DMDSBarcodeType barcodeType;
    public boolean autoStartScanning;
    public boolean qualityFilter;
    public DMDSCompressFormat qualityImageCompressFormat;
    public boolean faceDetection;
    public float faceQualityScoreThreshold;
    public double maxGlareFixed;
    public double minLocalBlur;
    public DMDSVideoResolution videoResolution;
    public DMDSDewarpPolicy dewarpPolicy;
    public boolean fallbackToEdgeDetection;
    /**
     * Both recognizers read this field directly and hand it to the native
     * allowUnverifiedMrzResults setting.
     */
    public boolean allowUnverifiedMrzResults;
    public float scanningRegionFillPercent;
    public int scanningDuration;
    /**
     * Both recognizers read this through getFullDocumentImageDpi and pass it to JsonUtils.checkDpi
     * before setting it natively. With the default, a 250 dpi image is requested unless the caller
     * changes it.
     */
    public int fullDocumentImageDpi = 250;
    /**
     * Starts true, unlike the other boolean options, and is reported by isGlareDetectionEnabled.
     */
    public boolean glareDetectionEnabled = true;
    public DMDSCameraSurfaceType cameraSurfaceType;
    public DMDSImageExtensionFactors imageExtensionFactors;
    public int documentBorderWidth;

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public List<DocTypeEnum> getDocumentTypes() {
        return documentTypes;
    }

    public void setDocumentTypes(List<DocTypeEnum> documentTypes) {
        this.documentTypes = documentTypes;
    }

    public DMDSBarcodeType getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(DMDSBarcodeType barcodeType) {
        this.barcodeType = barcodeType;
    }

    /**
     * Despite its name this is a plain setter: passing false turns auto start off.
     */
    public void enableAutoStartScanning(boolean autoStartScanning) {
        this.autoStartScanning = autoStartScanning;
    }

    public void setQualityFilter(boolean qualityFilter) {
        this.qualityFilter = qualityFilter;
    }

    public void setQualityImageCompressFormat(DMDSCompressFormat qualityImageCompressFormat) {
        this.qualityImageCompressFormat = qualityImageCompressFormat;
    }

    public void setFaceDetection(boolean faceDetection) {
        this.faceDetection = faceDetection;
    }

    public void setFaceQualityScoreThreshold(float faceQualityScoreThreshold) {
        this.faceQualityScoreThreshold = faceQualityScoreThreshold;
    }

    public void setMaxGlareFixed(double maxGlareFixed) {
        this.maxGlareFixed = maxGlareFixed;
    }

    public void setMinLocalBlur(double minLocalBlur) {
        this.minLocalBlur = minLocalBlur;
    }

    public void setVideoResolution(DMDSVideoResolution videoResolution) {
        this.videoResolution = videoResolution;
    }

    public void setDewarpPolicy(DMDSDewarpPolicy dewarpPolicy) {
        this.dewarpPolicy = dewarpPolicy;
    }

    public void setFallbackToEdgeDetection(boolean fallbackToEdgeDetection) {
        this.fallbackToEdgeDetection = fallbackToEdgeDetection;
    }

    public void setAllowUnverifiedMrzResults(boolean allowUnverifiedMrzResults) {
        this.allowUnverifiedMrzResults = allowUnverifiedMrzResults;
    }

    public void setScanningRegionFillPercent(float scanningRegionFillPercent) {
        this.scanningRegionFillPercent = scanningRegionFillPercent;
    }

    public void setScanningDuration(int scanningDuration) {
        this.scanningDuration = scanningDuration;
    }

    /**
     * The getter returns the stored value unchanged, including any value set before it reaches the
     * recognizer's dpi check.
     */
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpi;
    }

    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        this.fullDocumentImageDpi = fullDocumentImageDpi;
    }

    public boolean isGlareDetectionEnabled() {
        return glareDetectionEnabled;
    }

    public void setCameraSurfaceType(DMDSCameraSurfaceType cameraSurfaceType) {
        this.cameraSurfaceType = cameraSurfaceType;
    }

    public void setImageExtensionFactors(DMDSImageExtensionFactors imageExtensionFactors) {
        this.imageExtensionFactors = imageExtensionFactors;
    }

    public void setDocumentBorderWidth(int documentBorderWidth) {
        this.documentBorderWidth = documentBorderWidth;
    }
}
