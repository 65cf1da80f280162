/*
 * Fills a carousel LiveData with promotion banners. A cached list is shown at once. Otherwise a
 * Loading placeholder is shown while promotions are fetched, filtered, capped at five and cached
 * with a trailing Empty entry. Each path that returns normally ends by starting the carousel.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

suspend fun carrouselPromotionsLoad(
    viewModel: CarrouselViewModel,
    promotionsLiveData: MutableLiveData<ArrayList<BannerState>>
) {
    // Cargamos de cache si existe
    if (viewModel.carrouselPromotions != null) {
        promotionsLiveData.value = viewModel.carrouselPromotions!!
        viewModel.startCarousel()
        return
    } else {
        // Lista temporal con Loading
        promotionsLiveData.value = ArrayList(listOf(BannerState.Loading(), BannerState.Empty()))
    }
    when (val response = viewModel.repository.fetchPromotions(5)) {
        is ServiceErrorResult3 -> {
            // On error the cache stays null, so the next call fetches again, and only a single
            // Empty entry is shown.
            promotionsLiveData.value = ArrayList<BannerState>(listOf(BannerState.Empty()))
        }

        is ValueResult -> {
            // A null data or promotions list yields an empty list, so the cache ends up holding
            // only the trailing Empty.
            val rawPromotions: List<BannerState> = response.data?.promotions
                ?.map {
                    val promotion = it.promotion
                    BannerState.Banner(
                        promotion?.linkValue ?: "",
                        promotion?.landscapeApp,
                        promotion?.slugDescription ?: ""
                    )
                } ?: emptyList()

            // Filtrar banners sin urlBanner
            val validPromotions = rawPromotions.filter {
                // Entries that are not Banner always pass, and a Banner is kept only when its
                // ctaRedirect is neither null nor empty.
                it !is BannerState.Banner || !it.ctaRedirect.isNullOrEmpty()
            }

            // Tomar máximo 5 + asegurar que el último sea un Empty
            val sortedList =
                if (validPromotions.size >= 5) validPromotions.subList(0, 5) else validPromotions
            // For example, seven valid banners become the first five plus Empty, six entries in
            // all, while three banners become four entries.
            viewModel.carrouselPromotions = ArrayList(sortedList + BannerState.Empty())

            // Actualizar LiveData en la UI
            promotionsLiveData.value = ArrayList(viewModel.carrouselPromotions!!)
        }
    }
    viewModel.startCarousel()
}
