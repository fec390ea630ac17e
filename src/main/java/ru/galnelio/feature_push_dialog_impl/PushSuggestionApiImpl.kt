/*
 * Decides in the background whether to show the push-suggestion dialog, and shows it if so. The
 * injected scope runs the check use case for the given type. The dialog fragment is shown only
 * when the result is exactly true. The suggestion type is passed to the fragment in its arguments,
 * and the fragment's canonical class name is used as its tag.
 */
package ru.galnelio.feature_push_dialog_impl

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.galnelio.osnova.usecase.valueOrNull
import ru.galnelio.feature_push_dialog.PushSuggestionApi
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.feature_push_dialog_impl.mvvm.PushSuggestionFragment
import ru.galnelio.feature_push_dialog_impl.usecase.CheckNeedShowPushSuggestionUseCase

class PushSuggestionApiImpl @Inject constructor(
    private val scope: CoroutineScope,
    private val checkNeedShowUseCase: CheckNeedShowPushSuggestionUseCase
) : PushSuggestionApi {

    /**
     * Used as the fragment tag, so it is the same for every dialog shown from here.
     */
    private val fragmentClassName = PushSuggestionFragment::class.java.canonicalName

    override fun showDialogIfNeeded(
        fragmentManager: FragmentManager,
        suggestionType: PushSuggestionType
    ) {
        scope.launch {
            // valueOrNull gives null when the use case has no value. Null and false both skip the
            // dialog.
            checkNeedShowUseCase.invoke(suggestionType).valueOrNull.let { needShow ->
                if (needShow == true) {
                    val pushSuggestionFragment = PushSuggestionFragment().apply {
                        arguments = bundleOf(
                            "suggestion_type_key" to suggestionType
                        )
                    }
                    // The fragment manager is used only after the check finishes, not at call
                    // time.
                    pushSuggestionFragment.show(fragmentManager, fragmentClassName)
                }
            }
        }
    }
}
