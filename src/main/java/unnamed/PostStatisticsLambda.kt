/*
 * Renders a statistics screen state inside animated content. It also exposes that rendering, along
 * with construction of a platform text-selection behavior object, through one four-argument
 * callable chosen by id. The composable lambda switches on StatisticsState. Content becomes a
 * scrollable column of metric panels, Empty shows a centered message, and Loading shows a
 * full-size loader. PostStatisticsLambda with id 0 casts its untyped arguments and calls that
 * lambda with a Composer and an Int. Callers must therefore pass scope, state, Composer and Int in
 * exactly that order.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.SelectedTextType
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.intl.LocaleList
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function4
import ru.galnelio.core_common.compose.FillParentLoader
import ru.galnelio.core_utils.text.ktx.resolveString
import ru.galnelio.feature_statistics.mvvm.components.GraphPanel
import ru.galnelio.feature_statistics.mvvm.components.MetricOverview
import ru.galnelio.feature_statistics.mvvm.model.StatisticsItem
import ru.galnelio.feature_statistics.mvvm.model.StatisticsState

/**
 * Stored once at top level, so every id 0 call runs the same lambda instance.
 */
private val statisticsStateContent: @Composable AnimatedContentScope.(StatisticsState) -> Unit = { state ->
    when (state) {
        is StatisticsState.Content ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Items render in list order. Overview and Graph items each get 16dp horizontal
                // and 8dp vertical padding, and TopOpens items produce no output.
                state.content.items.forEach item@{
                    when (it) {
                        is StatisticsItem.Overview ->
                            MetricOverview(
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                                state = it.state,
                            )
                        is StatisticsItem.Graph -> {
                            GraphPanel(
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                                state = it.state,
                            )
                        }
                        is StatisticsItem.TopOpens -> Unit
                    }
                }
                // The trailing 26dp spacer adds room below the last panel inside the scrolled
                // column.
                Spacer(Modifier.height(26.dp))
            }
        is StatisticsState.Empty ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Text(text = resolveString(state.message))
            }
        is StatisticsState.Loading ->
            FillParentLoader()
    }
}

/**
 * Any id other than 0 builds PlatformSelectionBehaviorsImpl. Arguments of the wrong type fail at
 * the casts with ClassCastException.
 */
class PostStatisticsLambda(@JvmField val id: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        when (id) {
            0 -> {
                // Runs the composable content with the composer passed in by the caller.
                @Suppress("UNCHECKED_CAST")
                (statisticsStateContent as Function4<AnimatedContentScope, StatisticsState, Composer, Int, Unit>)
                    .invoke(p1 as AnimatedContentScope, p2 as StatisticsState, p3 as Composer, p4 as Int)
            }
            else ->
                PlatformSelectionBehaviorsImpl(
                    p1 as CoroutineContext,
                    p2 as Context,
                    p3 as SelectedTextType,
                    p4 as LocaleList,
                )
        }
}
