/*
 * Runs one of two fragment callbacks chosen by mode: mode 0 ignores its View argument and
 * navigates up from the fragment, and any other mode passes a nullable string code to the
 * fragment's model.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.galnelio.osnova.mvvm.preference.account.PreferencesAccountFragment

class PreferencesAccountLambda(val fragment: PreferencesAccountFragment, val mode: Int) : (Any?) -> Unit {
    override fun invoke(args: Any?) {
        when (mode) {
            0 -> {
                val view = args as View
                fragment.findNavController().navigateUp()
            }
            else -> {
                val code = args as String?
                fragment.model.onYandexAuthResult(code)
            }
        }
    }
}
