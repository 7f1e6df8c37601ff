/*
 * Declares two authenticated sticker lookups: the sticker groups for the current club, sent as
 * currentClubId, and the packs of a single group, keyed by the sticker group id sent as groupId.
 * The companion lazily creates one shared implementation.
 */
package co.meldalix.android.data.api

import co.meldalix.android.data.api.model.FetchStickerGroupsResponse
import co.meldalix.android.data.api.model.FetchStickerPacksResponse
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.apiError.ApiError

import retrofit2.http.GET
import retrofit2.http.Query

interface VlumStickerApi {

    @GET("sticker/groups")
    suspend fun fetchStickerGroups(
        @Query("currentClubId") clubId: String
    ): NetworkResponse<FetchStickerGroupsResponse, ApiError>

    @GET("sticker/packs")
    suspend fun fetchStickerPacks(
        @Query("groupId") stickerGroupId: String
    ): NetworkResponse<FetchStickerPacksResponse, ApiError>

    companion object {
        @Volatile
        private var instance: VlumStickerApi? = null
        // Uses a lowercase instance field but the same double-checked lazy creation as the other
        // API interfaces.
        fun getOrInit(): VlumStickerApi {
            return instance ?: synchronized(this) {
                instance ?: AuthRetrofitService.getInstance().create(VlumStickerApi::class.java).also { instance = it }
            }
        }
    }
}
