/*
 * Advances the carousel's index every 2.5 seconds, for at most 999 steps, and publishes it to the
 * state flow. It stops once automatic rotation is switched off or the promotions become null.
 */
package unnamed

import kotlinx.coroutines.delay

internal suspend fun CarrouselViewModel.rotatePromotionOnCarousel() {

    isCarruselAutomatic = true
    var currentCarouselElement = 0

    for (index in 0 until 999) {
        delay(2500)

        if (!isCarruselAutomatic || carrouselPromotions == null) {
            break
        }

        if (currentCarouselElement < (carrouselPromotions?.size!! - 1)) {
            currentCarouselElement++
        }

        if (currentCarouselElement == carrouselPromotions?.size!! - 1) {
            currentCarouselElement = 0
        }
        _statePromoFlow.value = currentCarouselElement
    }
}
