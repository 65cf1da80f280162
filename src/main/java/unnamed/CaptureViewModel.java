package unnamed;

/**
 * View model of the selfie (liveness) capture screen: keeps the screen's dispatcher, whose state is
 * the scan state and whose effects are the liveness results.
 */
public class CaptureViewModel extends DispatcherViewModel<ScanState, ResultState2> {
}
