/*
 * Declares Retrofit endpoints for booster requests as suspend-style methods. Each method takes a
 * trailing Continuation and returns Object, so the result is delivered through the continuation.
 * redirect and relevant send query parameters over GET, while hits posts form fields with the id
 * placed in the URL path. DefaultImpls lets callers leave out the version argument of relevant.
 */
package ru.galnelio.osnova.sdk.methods;

import com.google.gson.JsonElement;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ru.galnelio.osnova.sdk.model.results.BoosterResult;

public interface BoosterMethods {
    @GET("a/redirect")
    Object redirect(@Query("id") long id, @Query("site") String site, @Query("place") String place,
                    @Query("url") String url, @Query("hash") String hash,
                    Continuation<? super JsonElement> continuation);

    @GET("a/relevant")
    Object relevant(@Query("site") String site, @Query("v") String version,
                    Continuation<? super BoosterResult> continuation);

    /**
     * Retrofit needs FormUrlEncoded before it will send the Field parameters of this POST as a
     * form body.
     */
    @FormUrlEncoded
    @POST("a/{id}/hits")
    Object hits(@Path("id") Number id, @Field("place") String place, @Field("site") String site,
                Continuation<? super JsonElement> continuation);

    public static final class DefaultImpls {
        // Applies the default value of the "v" parameter when bit 2 of the mask is set
        public static Object relevantDefault(BoosterMethods methods, String site, String version, Continuation continuation, int mask, Object superMarker) {
            // A non-null superMarker means this is a super call; it is rejected before any request
            // is built.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: relevant");
            }
            // With mask 2 or 3, the passed version is replaced by "2". With mask 0 or 1, the
            // version is sent unchanged.
            if ((mask & 2) != 0) {
                version = "2";
            }
            return methods.relevant(site, version, continuation);
        }
    }
}
