/*
 * Stand-in for the document-scan SDK's MRZ detection report (com.qualevik.dmds, vendor engine not
 * in the tree): the report of a seen machine readable zone.
 */
package com.qualevik.dmds.models;

public class DMDSMrzDetectionMetadata {
}
