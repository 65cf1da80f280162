package unnamed;

/**
 * Lists three detection result kinds: MRTD detection, OCR result and barcode detection.
 */
public enum DetectionType {
  MRTD_DETECTION,
  OCR_RESULT,
  BARCODE_DETECTION
}
