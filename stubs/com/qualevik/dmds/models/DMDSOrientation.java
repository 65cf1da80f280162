/*
 * Stand-in for the document-scan SDK's orientation values (com.qualevik.dmds, vendor engine not in
 * the tree).
 */
package com.qualevik.dmds.models;

public enum DMDSOrientation {
    PORTRAIT,
    PORTRAIT_UPSIDE_DOWN,
    LANDSCAPE_LEFT,
    LANDSCAPE_RIGHT
}
