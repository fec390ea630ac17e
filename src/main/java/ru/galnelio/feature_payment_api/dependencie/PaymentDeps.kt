package ru.galnelio.feature_payment_api.dependencie

import ru.galnelio.feature_payment.Payment
import ru.galnelio.osnova.Main

/**
 * What PaymentImpl.setup needs: the activity its payment launcher is registered on.
 */
data class PaymentDeps(val activity: Main) : Payment.Deps
