package unnamed

/**
 * What the SAETA start screen does for the requested action: go on without an own card (a
 * recharge, of any card of the book), go on with the own card (its QR), or show the service error.
 */
sealed class ActionResult {
    object NoCardAction : ActionResult()

    object CardAction : ActionResult()

    data class ErrorResult(val error: ServiceError2) : ActionResult()
}
