/*
 * Identifies a customer by integer account id and email, with equality and hashing over both
 * fields, so instances holding the same pair match as map keys or set members.
 */
package ru.galnelio.feature_payment_api.customer

class QuasaViaCustomer(
    val accountId: Int,
    val email: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuasaViaCustomer) return false

        if (accountId != other.accountId) return false
        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + email.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuasaViaCustomer(accountId=$accountId, email=$email)"
    }
}
