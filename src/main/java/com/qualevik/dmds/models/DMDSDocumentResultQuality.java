package com.qualevik.dmds.models;

/**
 * The quality result of a document image, paired with its analyze status in
 * {@link DMDSDocumentQualityInfo}. The recognition engine that fills it in is not part of this
 * build, and no caller reads anything from it yet, so it carries no fields.
 */
public class DMDSDocumentResultQuality {
}
