/*
 * Result codes for a document scan: success variants or framing problems.
 */
package unnamed;

public enum DocumentScanStatus
{
    FAIL,
    SUCCESS,
    CAMERA_TOO_HIGH,
    FALLBACK_SUCCESS,
    PARTIAL_OBJECT,
    CAMERA_AT_ANGLE,
    CAMERA_TOO_NEAR,
    DOCUMENT_TOO_CLOSE_TO_EDGE;
}
