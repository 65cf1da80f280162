/*
 * Runs a card-shipping selection flow and reports each step as a SearchState through a LiveData.
 * loadCurrentStep must run first, because it creates currentStep, which selectCardShipping and
 * clearStep post into; userData must be set before it runs. It fetches the customer's shippings on
 * the IO dispatcher. When there is exactly one, it selects that shipping automatically, which
 * fetches its detail and posts ResultsLoaded or FailureMessage.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.bramevan.custom.login.UserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CardShippingViewModel : ViewModel() {

    @JvmField
    var mailProviders: ShippingByCustomerResponse? = null

    lateinit var shippingLastStep: ErrorCode

    @JvmField
    var selectedCardShipping: PartsShipping? = null

    @JvmField
    var selectedCardShippingDetail: ShippingPartResponse? = null

    lateinit var repository: ShippingRepository

    lateinit var currentStep: MutableLiveData<SearchState>

    lateinit var userData: UserData

    /**
     * Replaces currentStep with a fresh LiveData on every call, so observers of an earlier
     * returned instance get no further updates; the new instance is returned before the coroutine
     * posts anything.
     */
    fun loadCurrentStep(): MutableLiveData<SearchState> {
        currentStep = MutableLiveData()
        viewModelScope.launch {

           val result=withContext(Dispatchers.IO){
                PartsShippingByCustomerTask(userData, null).invokeSuspend(Unit)
            }

            // A result of any other type posts nothing.
            when (result) {
                is ValueResult<*> -> {
                    mailProviders = result.data as ShippingByCustomerResponse?

                    val shippingLocations = mailProviders?.collectPartsShippings()

                    // A null response or null list counts as zero and gives Empty; two or more
                    // shippings post Loading and nothing is selected.
                    when (shippingLocations?.size ?: 0) {
                        0 -> {
                            currentStep.postValue(SearchState.Empty())
                        }
                        1 -> {
                            // If the single entry is null, nothing is posted at all.
                            shippingLocations?.let { locationsList ->
                                locationsList[0]?.let { cardShipping ->
                                    selectCardShipping(
                                        cardShipping
                                    )
                                }
                            }
                        }
                        else -> {
                            currentStep.postValue(SearchState.Loading())
                        }
                    }
                }
                is ServiceErrorResult3 -> {
                    val errorMessage = result.serviceError.toString()
                    currentStep.postValue(SearchState.ErrorMessage(errorMessage))
                }
            }
        }
        return currentStep
    }

    /**
     * Clears the previous detail before fetching, so after a failure the detail stays null;
     * showResults is passed unchanged into ResultsLoaded.
     */
    fun selectCardShipping(cardShipping: PartsShipping, showResults: Boolean = false) {
        selectedCardShipping = cardShipping
        selectedCardShippingDetail = null
        viewModelScope.launch {
            // The call needs both the part number and the mail provider code; if either is
            // missing, a fixed failure message is posted instead.
            if (selectedCardShipping?.partNumber != null && selectedCardShipping?.mailProviderCode != null) {

                val result=withContext(Dispatchers.IO){
                    SelectPartsShippingCall(
                        selectedCardShipping!!.partNumber,
                        selectedCardShipping!!.mailProviderCode!!,
                        null
                    ).invokeSuspend(Unit)
                }

                when (result) {
                    is ValueResult<*> -> {
                        selectedCardShippingDetail = result.data as ShippingPartResponse?

                        currentStep.postValue(SearchState.ResultsLoaded(showResults))
                    }
                    is ServiceErrorResult3 -> {
                        val errorMessage = result.serviceError.toString()

                        currentStep.postValue(SearchState.FailureMessage(errorMessage))
                    }

                }

            } else {
                currentStep.postValue(SearchState.FailureMessage("Actualmente no es posible efectuar esta transacción. Por favor intentalo más tarde."))
            }
        }
    }


    /**
     * Resets the flow to Idle; throws UninitializedPropertyAccessException if loadCurrentStep has
     * not yet created currentStep.
     */
    fun clearStep(){
        currentStep.postValue(SearchState.Idle())
    }

}
