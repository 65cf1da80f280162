/*
 * Stand-in for the vendor's face quality engine (com.qualevik.face.quality.DaonFaceQuality, a
 * native library with face and eye detection models that are not in the tree). Without the
 * models no face is ever found: the face measures stay at "not found" (confidence 0, positions
 * -1). The image-wide measures are worked out from the luma plane of each frame: exposure (mean
 * brightness, 0-100), sharpness (mean neighbour difference), grayscale density (share of the 256
 * grey levels in use, 0-100) and uniform lighting (how alike the left and right halves are, 0-1).
 */
package com.qualevik.face.quality;

import android.content.res.AssetManager;

public class DaonFaceQuality {

    private float thresholdFaceConfidence = 0.5f;
    private float thresholdOnlyOneFaceConfidence = 0.5f;
    private float thresholdEyesFoundConfidence = 0.5f;
    private float thresholdEyesOpenConfidence = 0.5f;
    private float thresholdUniformLightingConfidence = 0.5f;
    private float thresholdFrontalPoseConfidence = 0.5f;
    private float thresholdGlobalFaceQualityScore = 0.5f;
    private float minFaceDetectionSize = 0.2f;
    private int thresholdInterEyesDistance = 40;
    private int thresholdRollAngleInDegrees = 15;
    private int thresholdSharpness = 5;
    private int thresholdExposure = 25;
    private int thresholdGrayscaleDensity = 30;

    private int exposure;
    private int sharpness;
    private int grayscaleDensity;
    private float uniformLighting;
    private String configPath;
    private boolean closed;

    public DaonFaceQuality(AssetManager assetManager) {
    }

    public void loadConfigXML(String path) {
        this.configPath = path;
    }

    public void close() {
        closed = true;
    }

    /** Measures one frame (only the first width x height bytes, the luma plane, are read). */
    public void ProcessFrame(byte[] data, int width, int height, int rotation, int format, boolean live) throws DaonFaceQualityException {
        if (closed) {
            throw new DaonFaceQualityException(-1, "close has been called on object");
        }
        int size = width * height;
        if (data == null || size <= 0 || data.length < size) {
            throw new DaonFaceQualityException(-2, "wrong image size");
        }
        long sum = 0;
        long diff = 0;
        long left = 0;
        long right = 0;
        boolean[] levels = new boolean[256];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = data[y * width + x] & 0xff;
                sum += luma;
                levels[luma] = true;
                if (x > 0) {
                    diff += Math.abs(luma - (data[y * width + x - 1] & 0xff));
                }
                if (x < width / 2) {
                    left += luma;
                } else {
                    right += luma;
                }
            }
        }
        int used = 0;
        for (boolean level : levels) {
            if (level) {
                used++;
            }
        }
        exposure = (int) (sum * 100 / (255L * size));
        sharpness = (int) (diff / Math.max(1, (long) (width - 1) * height));
        grayscaleDensity = used * 100 / 256;
        long half = Math.max(1, (long) (width / 2) * height);
        uniformLighting = 1f - Math.abs(left / (float) half - right / (float) Math.max(1, size - half)) / 255f;
    }

    public void setThresholdFaceConfidence(float value) { thresholdFaceConfidence = value; }
    public void setThresholdOnlyOneFaceConfidence(float value) { thresholdOnlyOneFaceConfidence = value; }
    public void setThresholdEyesFoundConfidence(float value) { thresholdEyesFoundConfidence = value; }
    public void setThresholdEyesOpenConfidence(float value) { thresholdEyesOpenConfidence = value; }
    public void setThresholdUniformLightingConfidence(float value) { thresholdUniformLightingConfidence = value; }
    public void setThresholdFrontalPoseConfidence(float value) { thresholdFrontalPoseConfidence = value; }
    public void setThresholdGlobalFaceQualityScore(float value) { thresholdGlobalFaceQualityScore = value; }
    public void setMinFaceDetectionSize(float value) { minFaceDetectionSize = value; }
    public void setThresholdInterEyesDistance(int value) { thresholdInterEyesDistance = value; }
    public void setThresholdRollAngleInDegrees(int value) { thresholdRollAngleInDegrees = value; }
    public void setThresholdSharpness(int value) { thresholdSharpness = value; }
    public void setThresholdExposure(int value) { thresholdExposure = value; }
    public void setThresholdGrayscaleDensity(int value) { thresholdGrayscaleDensity = value; }

    public float getThresholdFaceConfidence() { return thresholdFaceConfidence; }
    public int getThresholdInterEyesDistance() { return thresholdInterEyesDistance; }
    public float getThresholdGlobalFaceQualityScore() { return thresholdGlobalFaceQualityScore; }

    // Face measures: no face detection model, so no face, eyes or pose are ever found.
    public float getFaceFoundConfidence() { return 0f; }
    public float getOnlyOneFaceConfidence() { return 0f; }
    public float getFaceContinuityConfidence() { return 0f; }
    public float getFrontalPoseConfidence() { return 0f; }
    public float getEyesFoundConfidence() { return 0f; }
    public float getEyesOpenConfidence() { return 0f; }
    public int getInterEyesDistance() { return 0; }
    public int getPoseAngleRoll() { return 0; }
    public float getGlobalFaceQualityScore() { return 0f; }
    public boolean isOnlyOneFacePass() { return getOnlyOneFaceConfidence() >= thresholdOnlyOneFaceConfidence; }
    public boolean isFaceContinuityPass() { return false; }
    public boolean isFrontalPosePass() { return getFrontalPoseConfidence() >= thresholdFrontalPoseConfidence; }
    public boolean isEyesFoundPass() { return getEyesFoundConfidence() >= thresholdEyesFoundConfidence; }
    public boolean isEyesOpenPass() { return getEyesOpenConfidence() >= thresholdEyesOpenConfidence; }
    public boolean isInterEyesDistancePass() { return getInterEyesDistance() >= thresholdInterEyesDistance; }
    public boolean isPoseAngleRollPass() { return false; }
    public boolean isGlobalFaceQualityPass() { return getGlobalFaceQualityScore() >= thresholdGlobalFaceQualityScore; }
    public int getLeftEyePositionX() { return -1; }
    public int getLeftEyePositionY() { return -1; }
    public int getRightEyePositionX() { return -1; }
    public int getRightEyePositionY() { return -1; }
    public int getFaceBoxUpperLeftCornerX() { return 0; }
    public int getFaceBoxUpperLeftCornerY() { return 0; }
    public int getFaceBoxLowerRightCornerX() { return 0; }
    public int getFaceBoxLowerRightCornerY() { return 0; }
    public int getFaceCntrPositionX() { return -1; }
    public int getFaceCntrPositionY() { return -1; }

    // Image-wide measures of the last frame.
    public int getExposure() { return exposure; }
    public int getSharpness() { return sharpness; }
    public int getGrayscaleDensity() { return grayscaleDensity; }
    public float getUniformLightingConfidence() { return uniformLighting; }
    public boolean isExposurePass() { return exposure >= thresholdExposure && exposure <= 100 - thresholdExposure; }
    public boolean isSharpnessPass() { return sharpness >= thresholdSharpness; }
    public boolean isGrayscaleDensityPass() { return grayscaleDensity >= thresholdGrayscaleDensity; }
    public boolean isUniformLightingPass() { return uniformLighting >= thresholdUniformLightingConfidence; }
}
