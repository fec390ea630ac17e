/*
 * Kind 0 navigates up from the fragment. Any other kind asks the fragment's view model to edit the
 * post whose id is held in lazyPostId.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import ru.galnelio.osnova.mvvm.fragment.reposts.RepostsFragment

class RepostsClickHandler(val fragment: RepostsFragment, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            fragment.findNavController().navigateUp()
            Unit
        }
        else -> {
            val model = fragment.viewModel
            // Throws if lazyPostId holds null or a non-Number value.
            model.editPost((model.lazyPostId.value as Number).toInt())
            Unit
        }
    }
}
