/*
 * Declares the API endpoints as relative paths resolved against ApiClient's base URL. Each method
 * returns an unstarted Call whose body Gson decodes into the given response class. Callers start
 * it with execute or enqueue.
 */
package com.lanrolio.livewallpapers.retrofit

import com.lanrolio.livewallpapers.pojoclasses.animation.ChargingAnimation
import com.lanrolio.livewallpapers.pojoclasses.catalogs.CategoryListResponse
import com.lanrolio.livewallpapers.pojoclasses.home.DiscoverResponse
import com.lanrolio.livewallpapers.pojoclasses.subcategory.SubCategoryResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiInterface {

    /**
     * The page goes in the URL query while both ids go in the form body; Retrofit leaves out a
     * field whose value is null.
     */
    @FormUrlEncoded
    @POST("sub_category_list")
    fun subCategoryList(
        @Query("page") page: String,
        @Field("main_category_id") mainCategoryId: Int?,
        @Field("sub_category_id") subCategoryId: Int?
    ): Call<SubCategoryResponse>

    @GET("home_discover_wallpapers")
    fun discoverList(
        @Query("page") page: String
    ): Call<DiscoverResponse>

    /**
     * Takes no page parameter.
     */
    @GET("category_thumb_list")
    fun catalogList(): Call<CategoryListResponse>

    @GET("charging_animation")
    fun getAnimationList(@Query("page") page: String): Call<ChargingAnimation>
}
