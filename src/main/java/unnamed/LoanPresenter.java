/*
 * A view model that dispatches with AutoValueAccountState as state and UserEvent as events, adding
 * nothing of its own.
 */
package unnamed;

public class LoanPresenter extends DispatcherViewModel<AutoValueAccountState, UserEvent> {
}
