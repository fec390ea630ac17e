/*
 * Declares the four CloudTips endpoints for Retrofit; NetworkClient creates the implementation and
 * wraps each call. Every method suspends and returns the BasicResponse envelope, decoded with the
 * item type.
 */
package ru.galnelio.libs_cloudtips.network

import ru.galnelio.libs_cloudtips.network.models.PaymentPageData
import ru.galnelio.libs_cloudtips.network.models.PaymentStatusData
import ru.galnelio.libs_cloudtips.network.models.PublicIdData
import ru.galnelio.libs_cloudtips.network.models.SavedCardData
import ru.galnelio.libs_cloudtips.network.postbodies.PostPayment
import ru.galnelio.libs_cloudtips.network.postbodies.PostPublicId
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Relative paths, resolved against the Retrofit base URL that TipsManager was given.
 */
internal interface ApiRequests {

    /**
     * layoutId fills the {layoutId} segment of the path, URL-encoded by Retrofit.
     */
    @GET("api/paymentpages/{layoutId}")
    suspend fun getPaymentPage(@Path("layoutId") layoutId: String?): BasicResponse<PaymentPageData>

    /**
     * Here the layout id travels in the JSON body, not in the path.
     */
    @POST("api/layouts/get-public-id")
    suspend fun getPublicId(@Body body: PostPublicId): BasicResponse<PublicIdData>

    @GET("api/cards")
    suspend fun getSavedCards(): BasicResponse<List<SavedCardData>>

    @POST("api/payment/tips")
    suspend fun postPayment(@Body body: PostPayment): BasicResponse<PaymentStatusData>
}
