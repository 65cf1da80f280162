/*
 * Stand-in for the capture box the vendor's native face detector fills
 * (com.qualevik.face.detector.DetectorBox). Nothing in the tree reads it.
 */
package com.qualevik.face.detector;

public class DetectorBox {
}
