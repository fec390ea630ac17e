package ru.galnelio.core_common.compose.toolbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.ToolingUtilsKt

@Composable
fun SimpleToolbar(
    modifier: Modifier,
    content: @Composable ConstraintLayoutScope.() -> Unit
) {
    val density: Density = LocalDensity.current
    val measurer: Measurer2 = remember { Measurer2(density) }
    val state: ConstraintLayoutScope = remember { ConstraintLayoutScope() }
    val remeasureRequesterState: MutableState<Boolean> = remember { mutableStateOf(false) }
    val constraintSetState: ConstraintSetForInlineDsl = remember { ConstraintSetForInlineDsl(state) }
    // neverEqualPolicy makes every write of Unit count as a change; with the default policy,
    // writing the same Unit would not invalidate anything.
    val measuredOnceState: MutableState<Unit> = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    // Keyed on the measurer and the layout optimization level
    val policy: MeasurePolicy = remember(measurer, 257) {
        MeasurePolicy { measurables: List<Measurable>, constraints: Constraints ->
            val placeables: MutableMap<Measurable, Placeable> = mutableMapOf()
            // Reading this state inside the measure block subscribes measurement to it, so each
            // write from the content lambda triggers a new measure pass.
            measuredOnceState.value
            val size: IntSize = measurer.f(constraints, layoutDirection, constraintSetState, measurables, placeables)
            // Read only to subscribe measurement; flipping it from the effect forces a remeasure.
            remeasureRequesterState.value
            return@MeasurePolicy layout(size.width, size.height) {
                measurer.e(this, measurables, placeables)
            }
        }
    }
    // Remembered once so the same lambda instance is passed to SideEffect on every recomposition.
    val effect: () -> Unit = remember {
        ({
            remeasureRequesterState.value = !remeasureRequesterState.value
            constraintSetState.d = true
        })
    }
    Layout(
        measurePolicy = policy,
        content = {
            measuredOnceState.value = Unit
            val previousInternalIds = state.b
            state.d()
            state.content()
            // Helpers changed during composition, so a new measure pass is requested
            if (state.b != previousInternalIds) {
                // SideEffect runs only after the composition is applied, so the flip never writes
                // state mid-composition.
                SideEffect(effect)
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 4.dp)
            .semantics(mergeDescendants = false) { ToolingUtilsKt.a(this, measurer) }
    )
}

@Composable
fun SimpleToolbarWithSlots(
    modifier: Modifier = Modifier,
    primary: @Composable RowScope.() -> Unit,
    secondary: @Composable RowScope.() -> Unit = {},
    tertiary: @Composable RowScope.() -> Unit = {}
) {
    SimpleToolbar(
        modifier = modifier
    ) {
        // The slots sit side by side in a Row in the order primary, secondary, tertiary; empty
        // defaults add nothing.
        Row {
            primary()
            secondary()
            tertiary()
        }
    }
}
