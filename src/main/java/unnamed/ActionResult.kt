package unnamed

/**
 * What the SAETA start screen does for the requested action: open the flow without an own card
 * (assign one), open it with the own card (recharge), or show the service error.
 */
sealed class ActionResult {
    object NoCardAction : ActionResult()

    object CardAction : ActionResult()

    data class ErrorResult(val serviceError: ServiceError2) : ActionResult()
}
