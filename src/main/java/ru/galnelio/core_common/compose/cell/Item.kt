package ru.galnelio.core_common.compose.cell

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.a

@Composable
fun Item(
    modifier: Modifier,
    first: @Composable BoxScope.() -> Unit,
    second: @Composable BoxScope.() -> Unit,
    third: @Composable BoxScope.() -> Unit,
) {
    val density = LocalDensity.current
    val measurer = remember { Measurer2(density) }
    val measureScope = remember { ConstraintLayoutScope() }
    val forceSet = remember { mutableStateOf(false) }

    val constraintSet = remember { ConstraintSetForInlineDsl(measureScope) }

    val remeasureRequester = remember {
        // With this policy every write of Unit counts as a change, so each composition of the
        // content invalidates the readers of this state.
        mutableStateOf(Unit, neverEqualPolicy())
    }
    // The policy object is kept until the measurer changes, so the layout does not see a new
    // policy on each recomposition.
    val externalPositions = remember(measurer, 257) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                // A new map for each pass; it is filled while measuring and read back when placing
                // in the same pass.
                val map = LinkedHashMap<Measurable, Placeable>()
                // Reading the state here ties measurement to content composition, so new
                // constraints are measured after each recomposition.
                remeasureRequester.value
                val layoutSize = measurer.f(
                    constraints, layoutDirection, constraintSet,
                    measurables,
                    map
                )
                forceSet.value // read so the measurement re-runs when it changes

                return layout(
                    layoutSize.width,
                    layoutSize.height
                ) {
                    measurer.e(this, measurables, map)
                }
            }
        }
    }

    // Flipping the flag always yields a new value, so the read in the measure policy reliably
    // triggers another measure.
    val force = remember {
        {
            forceSet.value = forceSet.value.not()
            constraintSet.d = true
            Unit
        }
    }

    Layout(content = {
        remeasureRequester.value = Unit // set the state so the measure policy is notified
        val oldE = measureScope.b
        measureScope.d()

        with(measureScope) {
            val (mainScopeReference, segmentReference, actionReference) = createRefs()

            Box(
                Modifier.constrainAs(mainScopeReference) {
                    centerTo(parent)
                    start.linkTo(parent.start)
                },
                contentAlignment = Alignment.Center,
                content = first
            )

            Box(
                Modifier.constrainAs(segmentReference) {
                    centerTo(parent)
                    // The middle box stretches to fill the gap between the first and third boxes.
                    width = Dimension.fillToConstraints
                    start.linkTo(mainScopeReference.end)
                    end.linkTo(actionReference.start)
                },
                contentAlignment = Alignment.Center,
                content = second
            )

            Box(
                Modifier.constrainAs(actionReference) {
                    centerTo(parent)
                    end.linkTo(parent.end)
                },
                contentAlignment = Alignment.Center,
                content = third
            )
        }

        if (measureScope.b != oldE) {
            // Runs only after composition commits, and only when measureScope.b changed during
            // this composition.
            SideEffect(force)
        }
    }, modifier = modifier.semantics(mergeDescendants = false) {
        a(measurer)
    }, measurePolicy = externalPositions)

}
