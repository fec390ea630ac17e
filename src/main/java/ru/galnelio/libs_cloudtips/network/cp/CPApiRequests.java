/*
 * Retrofit endpoint declaration: one GET call that fetches the payments public key.
 */
package ru.galnelio.libs_cloudtips.network.cp;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CPApiRequests {

    @GET("payments/publickey")
    Call<CPPublicKeyResponse> getPublicKey();
}
