/*
 * Wraps a list of credentials, each with id, type, name, url and login, all nullable. Equality and
 * hashing of the wrapper delegate to the list, which in turn compares and hashes each nested
 * credential by its five fields.
 */
package ru.galnelio.osnova.models

class SubsiteCredentialsModel(val credentials: List<SubsiteCredential>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubsiteCredentialsModel) return false

        // List equality is element by element and order-sensitive, so the same credentials in
        // another order make the models unequal.
        if (credentials != other.credentials) return false

        return true
    }

    override fun hashCode(): Int {
        return credentials.hashCode()
    }

    override fun toString(): String {
        return "SubsiteCredentialsModel(credentials=$credentials)"
    }

    class SubsiteCredential(val id: String?, val type: String?, val name: String?, val url: String?, val login: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubsiteCredential) return false

            if (id != other.id) return false
            if (type != other.type) return false
            if (name != other.name) return false
            if (url != other.url) return false
            if (login != other.login) return false

            return true
        }

        override fun hashCode(): Int {
            // hashCode here is the nullable-receiver extension, which returns 0 for null, so any
            // field may be null without throwing, and two null fields still hash alike, matching
            // equals.
            var result = id.hashCode()
            result = 31 * result + (type.hashCode())
            result = 31 * result + (name.hashCode())
            result = 31 * result + (url.hashCode())
            result = 31 * result + (login.hashCode())
            return result
        }

        override fun toString(): String {
            return "SubsiteCredential(id=$id, type=$type, name=$name, url=$url, login=$login)"
        }
    }
}
