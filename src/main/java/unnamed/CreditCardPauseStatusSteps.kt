package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The pause state steps of the card pause screen, run in the view model's scope: read the card's
 * pause state, and set it. Each posts its outcome to the LiveData the screen observes.
 */

/** The card's pause state (singleSelectCreditCardPauseState); the card item takes it before it is posted. */
suspend fun CreditCardPauseViewModel.creditCardPauseStatusCoroutine(cardNumber: String, liveData: MutableLiveData<Result5<CreditCardPause>>) {
    CreditCardPauseStatusCoroutine(this, cardNumber, liveData).invokeSuspend()
}

/**
 * Sets the card's pause state to status (processCreditCardPauseState): posts the state the service
 * answers (or "ERROR" when it names none), or the CmmException of a failed call.
 */
suspend fun CreditCardPauseViewModel.updateCardStatusCoroutine(cardNumber: String, status: String, liveData: MutableLiveData<Any>) {
    UpdateCardStatusCoroutine(this, cardNumber, status, liveData).updateStatus()
}
