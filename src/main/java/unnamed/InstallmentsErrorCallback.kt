/*
 * Posts any request error to the shared result LiveData, wrapped in DataResult.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class InstallmentsErrorCallback constructor(
    private val result: MutableLiveData<TypedBaseCallback<Any>>
): (Error)->Unit  {

    override fun invoke(error: Error) {
        result.postValue(DataResult(error))
    }
}
