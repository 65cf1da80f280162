/*
 * Sends one operation record for the banner, clearing saveStatistic first so later calls send
 * nothing.
 */
package unnamed

internal suspend fun CarrouselViewModel.addStatisticSync(promotionToShowOnAnalytics: BannerState.Banner?){
    if (saveStatistic) {
        saveStatistic = false
        repository.sendOperationRecord(buildUserData(), promotionToShowOnAnalytics, false)
    }
}
