/*
 * Declares Retrofit calls for a promo backend, each a suspend call against the Retrofit instance's
 * base URL: two report events and return nothing, one loads a ResponseDto of DataDto.
 */
package ru.galnelio.feature_promo_impl

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.galnelio.feature_promo_impl.model.DataDto
import ru.galnelio.feature_promo_impl.model.ResponseDto

/**
 * Retrofit calls, each a suspend call.
 */
internal interface BoosterApiMethods {

	/**
	 * Form body: id goes into the path, and place, ordToken and site go into fields.
	 */
	@FormUrlEncoded
	@POST("a/{id}/hits")
	suspend fun hits(
		@Path("id") id: Number,
		@Field("place") place: String,
		@Field("ordToken") ordToken: String,
		@Field("site") site: String
	)

	@GET("a/redirect")
	suspend fun redirect(
		@Query("id") id: Number,
		@Query("place") place: String,
		@Query("site") site: String,
		@Query("url") url: String,
		@Query("ordToken") ordToken: String,
		@Query("hash") hash: String
	)

	/**
	 * A null boosterUid leaves that query parameter out.
	 */
	@GET("a/relevant/many")
	suspend fun relevant(
		@Query("v") version: String,
		@Query("place") place: String,
		@Query("site") site: String,
		@Query("boosterUid") boosterUid: String?
	): ResponseDto<DataDto>
}
