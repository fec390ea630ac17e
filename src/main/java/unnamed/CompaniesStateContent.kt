/*
 * Renders one companies screen state inside an AnimatedContent transition: Loading draws
 * FillParentLoader, Success fills a lazy list with a MultiLambdaFunction built from the state and
 * the three click callbacks, and any other state throws. The column scope and callbacks are fixed
 * at construction, and each call brings the current state plus the caller's changed-flag int p4.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import ru.galnelio.core_common.compose.FillParentLoader
import ru.galnelio.osnova.mvvm.companies.CompaniesViewModel

class CompaniesStateContent(
    private val columnScope: ColumnScope,
    private val onCompanyClick: Function1<Any?, Unit>,
    private val onSection1Click: Function1<Any?, Unit>,
    private val onSection2Click: Function1<Any?, Unit>,
) : Function4<AnimatedContentScope, CompaniesViewModel.UiState, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: AnimatedContentScope,
        p2: CompaniesViewModel.UiState,
        p3: Composer,
        p4: Int,
    ) {
        when (p2) {
            is CompaniesViewModel.UiState.Loading -> {
                val composer = p3 as GapComposer
                composer.i0(-957231923)
                FillParentLoader(0, 1, composer, null)
                composer.s(false)
            }
            is CompaniesViewModel.UiState.Success -> {
                val composer = p3 as GapComposer
                composer.i0(390683048)
                val modifier = ColumnScope.a(columnScope, Modifier, 1.0f)
                // The state counts as changed either by asking the composer about p2 or straight
                // from p4's bits: p4=0x20 gives (0x20 xor 0x30)=16, not above 32, but 0x20 and
                // 0x30 is 32, so true; p4=0x00 gives 48 and defers to composer.g(p2); p4=0x10
                // yields false without asking.
                val stateChanged =
                    (((p4 and 0x70) xor 0x30) > 32 && composer.g(p2)) || (p4 and 0x30) == 32
                // Kotlin's or does not short-circuit, so every composer.g call here runs on each
                // pass whatever the earlier results.
                val changed = composer.g(onCompanyClick) or stateChanged or
                    composer.g(onSection1Click) or composer.g(onSection2Click)
                var content = composer.T()
                // The stored content is reused; a new MultiLambdaFunction is stored only when a
                // captured input changed or nothing was stored yet (Composer.Empty).
                if (changed || content === Composer.Empty) {
                    content = MultiLambdaFunction(p2, onCompanyClick, onSection1Click, onSection2Click)
                    composer.t0(content)
                }
                LazyDslKt.a(
                    modifier,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    content as Function1<Any?, Unit>,
                    composer,
                    0,
                    510,
                )
                composer.s(false)
            }
            else -> {
                // Only Loading and Success are rendered; any other UiState ends the call with the
                // exception built by SharedHelpers.unexpectedStateError.
                throw SharedHelpers.unexpectedStateError(p3 as GapComposer, -957232976, false)
            }
        }
    }

}
