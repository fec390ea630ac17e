/*
 * Collects the navigation actions reachable from the account preferences screen. The subscription
 * edit action builds its own arguments bundle, storing the parameter under "param". The message
 * and warning dialog actions delegate to the shared GraphsDirections.
 */
package ru.galnelio.osnova.mvvm.preference.account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.common.dialogs.MessageDialog
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.mvvm.preference.account.subscriptionDialog.SubscriptionPlusEditParam

/**
 * The private constructor prevents instances, so the class is used only through its nested action
 * and companion functions.
 */
class PreferencesAccountFragmentDirections private constructor() {
    data class ActionPreferencesAccountToSubscriptionPlusEditDialog(
        val param: SubscriptionPlusEditParam
    ) : NavDirections {
        override val actionId = R.id.actionPreferencesAccountToSubscriptionPlusEditDialog
		/**
		 * The cast warning is suppressed because the isAssignableFrom check chooses a branch whose
		 * cast matches the parameter's type.
		 */
		@Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments.
                val result = Bundle()
                // Parcelable is tried before Serializable, so a type implementing both is stored
                // as Parcelable. A type implementing neither makes reading arguments throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(SubscriptionPlusEditParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SubscriptionPlusEditParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                 throw UnsupportedOperationException(SubscriptionPlusEditParam::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toSubscriptionPlusEdit(param: SubscriptionPlusEditParam): NavDirections =
            ActionPreferencesAccountToSubscriptionPlusEditDialog(param)

        fun toMessageDialog(data: MessageDialog.Data): NavDirections = GraphsDirections.toMessageDialog(data)

        fun toWarningDialog(data: WarningDialog.Data): NavDirections = GraphsDirections.warningDialog(data)
    }
}
