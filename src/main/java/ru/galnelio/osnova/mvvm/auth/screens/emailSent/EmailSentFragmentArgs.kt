package ru.galnelio.osnova.mvvm.auth.screens.emailSent

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the e-mail-sent screen: the address the confirmation went to, under "email".
 */
data class EmailSentFragmentArgs(
    val email: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailSentFragmentArgs {
            bundle.classLoader = EmailSentFragmentArgs::class.java.classLoader
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return EmailSentFragmentArgs(__email)
        }
    }
}
