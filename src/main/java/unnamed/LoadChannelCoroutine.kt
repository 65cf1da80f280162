/*
 * Throws NullPointerException when the view model has no repository. Otherwise it runs
 * QrRequestJob for the channel on the IO dispatcher.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadChannel(viewModel: VirtualCardViewModel, channelLiveData: MutableLiveData<GenericBase<String>>) {
    val repository = viewModel.repository
    val channel = viewModel.channel
    if (repository == null) throw  NullPointerException()
    // Uses setValue, so this coroutine must resume on the main thread.
    channelLiveData.value = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        QrRequestJob(channel, null).invokeSuspend(Unit) as GenericBase<String>
    }
}
