/*
 * Retrofit interface that requests any full URL passed at call time, by POST or GET, as suspend
 * calls whose response body is read as a JsonElement.
 */
package ru.galnelio.osnova.sdk;

import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.JsonElement;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public final class DebugService {

    public interface Methods {
        @POST
        Object post(@Url String url, Continuation<? super JsonElement> continuation);

        @GET
        Object get(@Url String url, Continuation<? super JsonElement> continuation);
    }
}
