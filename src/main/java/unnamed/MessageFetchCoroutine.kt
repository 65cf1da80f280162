package unnamed

import androidx.lifecycle.MutableLiveData

internal suspend fun AutodebitViewModel.requestEnums(enumsLoaded: MutableLiveData<Boolean>) {
        when (val response: Result5<*> = repository.fetchEnums("MessageForAutoAdhesion")) {
            is ValueResult -> {
                try {
                    // Null data or a null list yields an empty JsonArray; a failed cast falls to
                    // the catch.
                    enums = (response.data as JsonObject?)?.getArray("enums") ?: JsonArray()
                    enumsLoaded.value = true
                } catch (exception: Exception) {
                    // enumsLoaded stays unset here.
                    messagePopup.value = "En estos momentos no lo podemos atender, por favor inténtelo mas tarde."
                }
            }
            is ServiceErrorResult3 -> messagePopup.value = response.serviceError.cmmError.message.toString()
        }
        // Cleared on every result branch.
        loadingScreen.value = false
    }
