package unnamed

/**
 * Answer of the system-user session check made before the renewal limits screen: with a session
 * the selection step goes on to the confirmation; without one the flow reports the expired session.
 */
class RenewLoanCallback(private val viewModel: LoanRenewalViewModel) : SystemUserSession.SessionListener {
    override fun onSuccess() {
        viewModel._selectionStep.postValue(LoanRenewalStep.Navigate)
    }

    override fun onError() {
        viewModel._activityStep.postValue(LoanRenewalStep.SessionExpired)
    }
}
