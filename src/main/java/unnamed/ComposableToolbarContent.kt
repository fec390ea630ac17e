/*
 * Supplies two composable bodies behind one three-argument function, picked by kind, which each
 * secondary constructor fixes. Kind 0 builds a context menu item: it resolves a label from primary
 * and passes it with the modifier, colors and callback to the menu scope's a. Kind 1 fills an
 * editor toolbar row, choosing its buttons from the ToolbarState. In both, p2 is the composer and
 * p3 the change flags, and the body runs only when composer.Y returns true; otherwise composer.b0
 * is called.
 */
package unnamed

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier

import ru.galnelio.core_common.compose.toolbar.model.ToolbarIconItemKt
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.feature_editor_ui.mvvm.EditorScreenKt
import ru.galnelio.feature_editor_ui.mvvm.editorComponents.ToolbarMoreButtonKt
import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuState
import ru.galnelio.feature_editor_ui.mvvm.model.ToolbarState

/**
 * Fields hold untyped values that invoke casts back according to kind, so stored values that don't
 * match their kind throw ClassCastException.
 */
class ComposableToolbarContent private constructor(
    @JvmField val kind: Int,
    @JvmField val callback: Function0<*>,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val quaternary: Function<*>,
) : (Any?, Any?, Any?) -> Any? {

    constructor(
        primary: Function2<Composer, Int, String>,
        secondary: ContextMenuScope,
        tertiary: Modifier,
        quaternary: Function3<*, *, *, *>,
        callback: Function0<Unit>,
    ) : this(
        kind = 0,
        callback = callback,
        primary = primary,
        secondary = secondary,
        tertiary = tertiary,
        quaternary = quaternary
    )

    /**
     * Sets kind 1; the fourth argument goes to the back button and the fifth to the
     * version-history icon.
     */
    constructor(
        primary: ToolbarState,
        secondary: EditorContextualMenuState,
        tertiary: EditorContextualMenuCallbacks,
        callback: Function0<Unit>,
        quaternary: Function0<Unit>
    ) : this(
        kind = 1,
        callback = callback,
        primary = primary,
        secondary = secondary,
        tertiary = tertiary,
        quaternary = quaternary
    )

    // Compiled composable bodies: the composer, change flags and group keys are passed explicitly
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when(kind) {
            0 -> {
                val colors = p1 as ContextMenuColors
                val composer = p2 as GapComposer
                var changed = p3 as Int
                // When neither bit of mask 6 is set, the flags are completed from
                // composer.g(colors): for example, changed 0 becomes 4 if g returns true,
                // otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(colors)) 4 else 2)
                }
                // The second argument is true unless the masked flags equal exactly 18: changed 18
                // gives false, while 2 or 4 gives true.
                if (composer.Y(changed and 1, (changed and 0x13) != 18)) {
                    val label = (primary as Function2<Composer, Int, String>).invoke(composer, 0)
                    // A blank or whitespace-only label such as " " is passed to
                    // InlineClassHelperKt.c with this message. For the item call, bits 1 to 3 of
                    // changed are then moved up by 9, so 4 becomes 0x800 and 6 becomes 0xC00.
                    if (label.isBlank()) {
                        InlineClassHelperKt.c("Label must not be blank")
                    }
                    (secondary as ContextMenuScope).a.invoke(
                        tertiary as Modifier,
                        label,
                        true,
                        colors,
                        quaternary as Function3<*, *, *, *>,
                        callback,
                        composer,
                        changed shl 9 and 0x1c00
                    )
                } else {
                    composer.b0()
                }
                Unit
            }
            else -> {
                val toolbarState = primary as ToolbarState
                val menuState = secondary as EditorContextualMenuState
                val menuCallbacks = tertiary as EditorContextualMenuCallbacks
                val onIconClick = quaternary as Function0<*>
                p1 as RowScope
                val changed = p3 as Int
                val composer = p2 as GapComposer
                // Same gate as kind 0, but with mask 0x11 compared against 16: changed 16 gives
                // false, 17 gives true.
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    // Each branch sits between i0, called with its own key, and s(false); Dragging
                    // puts nothing between them. Editor shows the more button and a back button
                    // bound to callback, VersionHistory shows one icon bound to quaternary, and
                    // any other state throws.
                    when (toolbarState) {
                        is ToolbarState.Editor -> {
                            composer.i0(-1978359388)
                            ToolbarMoreButtonKt.ToolbarMoreButton(menuState, menuCallbacks, composer, 0)
                            EditorScreenKt.EditorBackButton(toolbarState.showSaveAlert, callback, composer, 0)
                            composer.s(false)
                        }

                        is ToolbarState.VersionHistory -> {
                            composer.i0(-1977963580)
                            ToolbarIconItemKt.ToolbarIconItem(
                                null,
                                2131231597,
                                AppTheme.resolveColorScheme(composer).iconColor,
                                onIconClick,
                                null,
                                false,
                                false,
                                composer,
                                0,
                                113
                            )
                            composer.s(false)
                        }

                        is ToolbarState.Dragging -> {
                            composer.i0(-1310721920)
                            composer.s(false)
                        }

                        else -> throw ComposeErrors.noWhenBranchMatched(composer, -1310745532, false)
                    }
                } else {
                    composer.b0()
                }
                Unit
            }
        }
    }
}
