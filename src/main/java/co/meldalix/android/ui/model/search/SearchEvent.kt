package co.meldalix.android.ui.model.search

/**
 * Carries the typed keyword and whether an explicit search action produced it.
 */
data class SearchEvent(
    val keyword: String,
    // 해당 이벤트가 검색 클릭에 의한 이벤트인지 여부
    val isSearchAction: Boolean
) {
}
