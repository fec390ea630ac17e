package unnamed

import android.os.Bundle
import ru.galnelio.core_utils.fragment.ktx.sendFragmentResult
import ru.galnelio.feature_nickname.mvvm.NicknameEditorFragment

/**
 * Runs one of several bodies chosen by selector against target. target must have the type the
 * chosen branch casts it to, or the call throws ClassCastException; any other selector does
 * nothing.
 */
class NicknameResultSender(
	val selector: Int,
	val target: Any?
) : Function0<Any?> {
	override fun invoke(): Any? = when (selector) {
		24 -> (target as NicknameEditorFragment).run {
			// The result bundle is empty; receivers only learn that the key was sent.
			sendFragmentResult("nicknameResultKey", Bundle(0))
			Unit
		}
		else -> Unit
	}
}
