package com.qualevik.dmds.models;

/**
 * The quality result of a face image, paired with its analyze status in
 * {@link DMDSFaceQualityInfo}. The face analyzer that fills it in is not part of this build, and
 * no caller reads anything from it yet, so it carries no fields.
 */
public class DMDSFaceResultQuality {
}
