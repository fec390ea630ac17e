/*
 * Holds three ids and passes them to an EditorViewModel.Factory in that order; optionalId may be
 * null.
 */
package unnamed

import kotlin.jvm.functions.Function1
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel

class EditorViewModelCreator(
    @JvmField val primaryId: Long,
    @JvmField val secondaryId: Long,
    @JvmField val optionalId: Long?,
) : Function1<EditorViewModel.Factory, EditorViewModel> {
    override fun invoke(viewModelFactory: EditorViewModel.Factory) =
        viewModelFactory.invoke(primaryId, secondaryId, optionalId)
}
