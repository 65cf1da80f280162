package com.qualevik.dmds.models;

/** The four-cornered outline of a detected document, as held by DMDSDocumentDetectionMetadata. */
public class DMDSQuadrangle {
}
