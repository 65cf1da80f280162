/*
 * Reports true to the wrapped callback as soon as the clearing of stored data answers, whether
 * with a receipt or an error.
 */
package ar.bramevan.custom.wallet

import unnamed.JsonObject
import unnamed.ReceiptCallback
import unnamed.ResultCallback3

class ResponseCallback(private val callback: ResultCallback3<Boolean>) : ReceiptCallback {
    override fun onError(response: JsonObject) {
        callback.onSuccess(true)
    }

    override fun onReceiptReady(response: JsonObject) {
        callback.onSuccess(true)
    }
}
