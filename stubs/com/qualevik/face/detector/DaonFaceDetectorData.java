/*
 * Stand-in for one face found by the vendor's native face detector
 * (com.qualevik.face.detector.DaonFaceDetectorData): the face crop, the detection confidence, the
 * crop size and the landmark positions in the image.
 */
package com.qualevik.face.detector;

public class DaonFaceDetectorData {
    public byte[] image;
    public float faceConfidence;
    public int width;
    public int height;
    public float leftEyeX;
    public float leftEyeY;
    public float rightEyeX;
    public float rightEyeY;
    public float noseX;
    public float noseY;
    public float leftMouthX;
    public float leftMouthY;
    public float rightMouthX;
    public float rightMouthY;
}
