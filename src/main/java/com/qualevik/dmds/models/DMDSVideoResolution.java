package com.qualevik.dmds.models;

/**
 * Declaration order fixes ordinal() and values() order. Add new constants at the end to keep
 * existing ordinals.
 */
public enum DMDSVideoResolution {
    VID_OPTIMAL,
    VID_1080P,
    VID_2160P
}
