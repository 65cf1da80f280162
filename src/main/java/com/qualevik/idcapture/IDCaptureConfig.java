/*
 * Holds the settings for capturing an identity document: one or more accepted document shapes as
 * length/width ratios, the photo shape, padding, crop tolerance, DPI limits and several behaviour
 * flags. Most setters and constructors pass the new value to a native check first and store it
 * only if no IDCaptureException is thrown, so a rejected value leaves the config unchanged. Shapes
 * are kept in a growable list, and prepJNI copies them into the plain array field idShape. The
 * native library is loaded once when the class is initialised, before any check can run.
 */
package com.qualevik.idcapture;

import java.util.Vector;

public class IDCaptureConfig {
	// ID Card Length/Width ratio
	public static final double A4_PORT = 0.7071;
	public static final double A4_LAND = 1.4143;
	public static final double ID_CARD = 1.5858;
	/**
	 * Reciprocal of ID_CARD (1 / 1.5858 ≈ 0.6306), i.e. the same card held upright.
	 */
	public static final double VERT_ID_CARD = 0.630596544330937;
	public static final double PASSPORT = 1.4205;
	
	/**
	 * Working list of accepted shape ratios; the no-argument constructor seeds it with ID_CARD,
	 * and the vector-taking constructors and setter replace it with the caller's own object.
	 */
	public Vector<Double> _idShape = new Vector<Double>();
	/**
	 * Stays null until prepJNI runs, and is a snapshot: shapes added to the list afterwards are
	 * not in it until prepJNI is called again.
	 */
	public double[] idShape = null;
	public double idPhotoShape = 0.75;
	/**
	 * Fields are public, so assigning them directly skips the native checks that the setters run.
	 */
	public boolean failFast = true;
	public boolean enforceFace = false;
	public boolean returnAllImages = false;
	public boolean fullQuality = true;
	public int idPaddingWidth = 10;			// Padding width around the cropped image.
	public int idPaddingColor = 0;			// Padding colour around the cropped image.
	public double idCropTolerance = 0;
	public int DPImin = 300;
	public int DPImax = 0;

	/**
	 * Appends to the accepted shapes instead of replacing them; the casts make 3/4 give 0.75
	 * rather than integer 0, and a failed check throws before anything is added.
	 */
	public void addIdShape(int num, int denom) throws IDCaptureException {
		testIDShapeJNI (num, denom);
		_idShape.add(Double.valueOf((double)num / (double)denom));	
	}

	public void addIdShape(double d) throws IDCaptureException {
		testIDShapeJNI(d);
		_idShape.add(Double.valueOf(d));	
	}

	public int getDPImax() {
		return DPImax;
	}

	/**
	 * Like the other checked setters, the assignment happens only after the native call returns
	 * without throwing.
	 */
	public void setDPImax(int dPImax) throws IDCaptureException {
		testDPIminJNI (dPImax);
		DPImax = dPImax;
	}
	
	public int getDPImin() {
		return DPImin;
	}

	public void setDPImin(int dPImin) throws IDCaptureException {
		testDPIminJNI (dPImin);
		DPImin = dPImin;
	}
	
	public double getIDCropTolerance(){
		return idCropTolerance;
	}
	
	public int getIDPaddingColor(){
		return idPaddingColor;
	}

	public int getIDPaddingWidth(){
		return idPaddingWidth;
	}

	public double getIdPhotoShape() {
		return idPhotoShape;
	}
	
	public Vector<Double> getIdShape() {
		return _idShape;
	}
	
	public boolean isEnforceFace() {
		return enforceFace;
	}

	public boolean isFailFast() {
		return failFast;
	}
	
	public boolean isFullQuality() {
		return fullQuality;
	}

	public boolean isReturnAllImages() {
		return returnAllImages;
	}

	/**
	 * Rebuilds the array from the list in list order, so its length always equals the list size at
	 * the time of the call; an empty list gives an empty array, not null.
	 */
	public void prepJNI () {
		idShape = new double[_idShape.size()];

		for (int i = 0; i < _idShape.size(); i++) {
			idShape[i] = _idShape.elementAt(i);
		}
	}

	public void setEnforceFace(boolean enforceFace) {
		this.enforceFace = enforceFace;
	}

	public void setFailFast(boolean failFast) {
		this.failFast = failFast;
	}
	
	public void setFullQuality(boolean quality) {
		this.fullQuality = quality;
	}

	public void setIdPhotoShape(double idPhotoShape) throws IDCaptureException {
		testIDPhotoShapeJNI (idPhotoShape);
		this.idPhotoShape = idPhotoShape;
	}

	public void setIdPhotoShape(int num, int denom) throws IDCaptureException {
		testIDPhotoShapeJNI (num, denom);
		this.idPhotoShape = (double) num / (double) denom;
	}
	
	/**
	 * Replaces every accepted shape with this single ratio, unlike addIdShape which appends.
	 */
	public void setIdShape(double d) throws IDCaptureException {
		testIDShapeJNI (d);
		_idShape.clear();
		_idShape.add(Double.valueOf(d));	
	}

	public void setIDPaddingWidth(int padding) throws IDCaptureException {
		testIDPaddingWidthJNI (padding);
		this.idPaddingWidth = padding;
	}
	
	public void setIDPaddingColor(int color) throws IDCaptureException {
		testIDPaddingColorJNI (color);
		this.idPaddingColor = color;
	}
	
	public void setIDCropTolerance(double tolerance) throws IDCaptureException {
		testIDCroppingToleranceJNI (tolerance);
		this.idCropTolerance = tolerance;
	}

	public void setIdShape(int num, int denom) throws IDCaptureException {
		testIDShapeJNI (num, denom);
		_idShape.clear();
		_idShape.add(Double.valueOf((double)num / (double)denom));	
	}

	public void setIdShape(Vector<Double> idShape) throws IDCaptureException {
		// Every element is checked before anything changes, so a bad value at any index throws and
		// leaves the current list intact; a null vector throws NullPointerException here.
		for (int i = 0; i < idShape.size(); i++) {
			testIDShapeJNI (idShape.get(i));
		}

		// When a different vector is passed in, clear() empties the previous list object, which also
		// empties any reference an earlier getIdShape call handed out. The new vector is kept as given,
		// so later changes the caller makes to it go straight into this config.
		if (_idShape != idShape) {
			_idShape.clear();
		}
		this._idShape = idShape;
	}
	
	public void setReturnAllImages(boolean returnAllImages) {
		this.returnAllImages = returnAllImages;
	}
	
	/**
	 * The field initialiser has already made an empty list, so clear() removes nothing and the
	 * list ends up holding just ID_CARD.
	 */
	public IDCaptureConfig() {
		// Default to the ID card shape
		_idShape.clear();
		_idShape.add(Double.valueOf(ID_CARD));
	}
	

	public IDCaptureConfig(double idShape) throws IDCaptureException {
		testIDShapeJNI (idShape);
		_idShape.clear();
		_idShape.add(Double.valueOf(idShape));	
	}

	public IDCaptureConfig(double idShape, boolean failFast, boolean enforceFace,  boolean returnAllImages) throws IDCaptureException {
		testIDShapeJNI (idShape);
		_idShape.clear();
		_idShape.add(Double.valueOf(idShape));	
		this.failFast = failFast;
		this.enforceFace = enforceFace;

		this.returnAllImages = returnAllImages;
	}
	
	public IDCaptureConfig(double idShape, boolean failFast, boolean enforceFace,  boolean returnAllImages, boolean fullQuality) throws IDCaptureException {
		testIDShapeJNI (idShape);
		_idShape.clear();
		_idShape.add(Double.valueOf(idShape));	
		this.failFast = failFast;
		this.enforceFace = enforceFace;
		this.returnAllImages = returnAllImages;
		this.fullQuality = fullQuality;
	}

	/**
	 * All three values are checked before any field is set, so a failure in any check leaves the
	 * object with no partial settings.
	 */
	public IDCaptureConfig(double idShape, boolean failFast, boolean enforceFace,  boolean returnAllImages, boolean fullQuality, double idPhotoShape, int paddingWidth) throws IDCaptureException {
		testIDShapeJNI (idShape);
		testIDPhotoShapeJNI (idPhotoShape);
		testIDPaddingWidthJNI (paddingWidth);
		_idShape.clear();
		_idShape.add(Double.valueOf(idShape));	
		this.failFast = failFast;
		this.enforceFace = enforceFace;
		this.returnAllImages = returnAllImages;
		this.fullQuality = fullQuality;
		this.idPhotoShape = idPhotoShape;
		this.idPaddingWidth = paddingWidth;
	}
	
	/**
	 * The caller's vector is kept by reference, not copied, so later changes to it alter this
	 * config's shapes; the clear() only empties the fresh list from the field initialiser.
	 */
	public IDCaptureConfig( Vector<Double> idShape) throws IDCaptureException {
		for (int i = 0; i < idShape.size(); i++) {
			testIDShapeJNI (idShape.get(i));
		}
		_idShape.clear();
		this._idShape = idShape;
	}

	public IDCaptureConfig(Vector<Double> idShape, boolean failFast, boolean enforceFace, boolean returnAllImages, boolean fullQuality, double idPhotoShape, int paddingWidth) throws IDCaptureException {
		for (int i = 0; i < idShape.size(); i++) {
			testIDShapeJNI (idShape.get(i));
		}
		testIDPhotoShapeJNI (idPhotoShape);
		testIDPaddingWidthJNI (paddingWidth);
		_idShape.clear();
		this._idShape = idShape;
		this.failFast = failFast;
		this.enforceFace = enforceFace;
		this.returnAllImages = returnAllImages;
		this.fullQuality = fullQuality;
		this.idPhotoShape = idPhotoShape;
		this.idPaddingWidth = paddingWidth;
	}
	
    static {
        System.loadLibrary("DaonIDCapture");
    }
    private native void testDPIminJNI(int dPImin) throws IDCaptureException;
    private native void testIDCroppingToleranceJNI(double tolerance) throws IDCaptureException;
    private native void testIDPaddingWidthJNI(int padding) throws IDCaptureException;
    private native void testIDPaddingColorJNI(int color) throws IDCaptureException;
    private native void testIDPhotoShapeJNI(double idPhotoShape) throws IDCaptureException;
    private native void testIDPhotoShapeJNI(int num, int denom) throws IDCaptureException;
    private native void testIDShapeJNI(double idShape) throws IDCaptureException;
    private native void testIDShapeJNI(int num, int denom) throws IDCaptureException;
}
