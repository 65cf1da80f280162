/*
 * Dispatcher view model typed to ScanState and ResultState2, adding no behavior of its own.
 */
package unnamed;

public class ExecutableUseCase extends DispatcherViewModel<ScanState, ResultState2> {

}
