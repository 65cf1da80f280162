/*
 * Lists the outcomes of a card scan: success or one specific kind of failure.
 */
package unnamed;

public enum CardScanStatus {
  Success,
  DetectionFailed,
  ImagePreprocessingFailed,
  StabilityTestFailed,
  ScanningWrongSide,
  FieldIdentificationFailed,
  ImageReturnFailed,
  UnsupportedCard
}
