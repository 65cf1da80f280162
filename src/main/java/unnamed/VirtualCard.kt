package unnamed

/**
 * A transit card typed in for a recharge (not yet in the virtual book): its number and, when it is
 * to be saved in the book, its alias; timestamp, status and isDisabled are the book entry's state.
 */
data class VirtualCard(
    val timestamp: String,
    val status: String,
    val alias: String,
    val isDisabled: Boolean,
    val cardNumber: String
)
