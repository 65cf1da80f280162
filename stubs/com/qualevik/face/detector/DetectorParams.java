/*
 * Stand-in for the detection options of the vendor's native face detector
 * (com.qualevik.face.detector.DetectorParams). Only the native side reads them; nothing in the
 * tree sets any.
 */
package com.qualevik.face.detector;

public class DetectorParams {
}
