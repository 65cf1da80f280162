package unnamed

/**
 * Told by PincodeTextInput when every field of the pincode is filled, with the joined text.
 */
interface PincodeListener {
    fun onResult(pincode: String)
}
