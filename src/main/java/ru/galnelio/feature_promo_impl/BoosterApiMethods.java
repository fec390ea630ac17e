/*
 * Retrofit description of three booster endpoints, each a Kotlin suspend call that takes a
 * trailing Continuation. hits posts form fields for an id, redirect sends all its arguments as
 * query parameters, and relevant fetches a ResponseDto of DataDto.
 */
package ru.galnelio.feature_promo_impl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ru.galnelio.feature_promo_impl.model.DataDto;
import ru.galnelio.feature_promo_impl.model.ResponseDto;

public interface BoosterApiMethods {

	/**
	 * The id goes into the path in its string form, so an id of 42 yields the relative path
	 * a/42/hits.
	 */
	@FormUrlEncoded
	@POST("a/{id}/hits")
	Object hits(
		@Path("id") Number id,
		@Field("place") String place,
		@Field("ordToken") String ordToken,
		@Field("site") String site,
		Continuation<? super Unit> $completion
	);

	@GET("a/redirect")
	Object redirect(
		@Query("id") Number id,
		@Query("place") String place,
		@Query("site") String site,
		@Query("url") String url,
		@Query("ordToken") String ordToken,
		@Query("hash") String hash,
		Continuation<? super Unit> $completion
	);

	@GET("a/relevant/many")
	Object relevant(
		@Query("v") String version,
		@Query("place") String place,
		@Query("site") String site,
		@Query("boosterUid") String boosterUid,
		Continuation<? super ResponseDto<DataDto>> $completion
	);
}
