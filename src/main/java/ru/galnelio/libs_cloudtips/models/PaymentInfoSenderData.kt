/*
 * Mutable sender name, comment and feedback; any of them may be null.
 */
package ru.galnelio.libs_cloudtips.models

data class PaymentInfoSenderData(var name: String?, var comment: String?, var feedback: String?)
