package ru.galnelio.feature_payment_api.seller

/**
 * The only field is the public ID used with the QuasaVia service.
 */
data class QuasaViaSeller(
    val publicId: String
)
