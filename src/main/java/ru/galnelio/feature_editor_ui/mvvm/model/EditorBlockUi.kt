/*
 * Models each editor block as an immutable value under one sealed interface, so a `when` over
 * EditorBlockUi can cover every block kind without an else branch. Every block carries a String
 * id. Text-like blocks pair EditorBlockTextInfo with a defaulted length limit and signal focus
 * either by an isRequestFocus flag or by a small focus type. Embed, link, media, telegram and
 * original-post blocks wrap state models from the post feature. @Immutable promises Compose that
 * instances don't change after construction, so it may skip recomposing equal values.
 */
package ru.galnelio.feature_editor_ui.mvvm.model

import androidx.compose.runtime.Immutable
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_utils.file.FileSourceStable
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.feature_post.ui.component.OriginalPostState
import ru.galnelio.feature_post.ui.model.EmbedBlockUi
import ru.galnelio.feature_post.ui.model.LinkBlockUi
import ru.galnelio.feature_post.ui.model.MediaBlockUi
import ru.galnelio.feature_post.ui.model.TelegramBlockUi

@Immutable
sealed interface EditorBlockUi {

    /**
     * Shared by every block kind; it is the only member all of them must supply.
     */
    val id: String

    @Immutable
    sealed interface Text : EditorBlockUi {
        /**
         * Title text is capped at 255 characters unless the caller passes another lengthLimit.
         */
        @Immutable
        data class Title(
            override val id: String,

            val isRequestFocus: Boolean,
            val textInfo: EditorBlockTextInfo,

            val lengthLimit: Int = 255,
        ) : Text

        /**
         * hintText has no default but follows the defaulted lengthLimit, so callers that keep the
         * 5000 limit must pass hintText by name.
         */
        @Immutable
        data class Typography(
            override val id: String,

            val textInfo: EditorBlockTextInfo,
            val isRequestFocus: Boolean,

            val lengthLimit: Int = 5000,
            val hintText: String
        ) : Text

        @Immutable
        data class Header(
            val type: Type,
            override val id: String,

            val textInfo: EditorBlockTextInfo,
            val isRequestFocus: Boolean,

            val lengthLimit: Int = 150
        ) : Text {
            /**
             * Only two heading levels exist, so a `when` on Type needs just these two branches.
             */
            enum class Type { H2, H3 }
        }

        @Immutable
        data class Quote(
            override val id: String,

            val textInfo: EditorBlockTextInfo,
            val summaryTextInfo: EditorBlockTextInfo,

            val focusType: Focus,

            val lengthLimit: Int = 5000,
            val summaryLengthLimit: Int = 70
        ) : Text {
            /**
             * Both flags are derived from focusType, so at most one is true and NONE makes both
             * false.
             */
            val isTextFocus: Boolean
                get() = focusType == Focus.TEXT

            val isSummaryFocus: Boolean
                get() = focusType == Focus.SUMMARY

            enum class Focus { TEXT, SUMMARY, NONE }
        }
    }

    @Immutable
    data class Code(
        override val id: String,

        val text: String,
        val lang: String,
        val isRequestFocus: Boolean,

        val lengthLimit: Int = 5000,
    ) : EditorBlockUi

    @Immutable
    data class List(
        override val id: String,

        val isOrderedList: Boolean,
        val items: ImmutableList<EditorBlockTextInfo>,

        val focusType: FocusType,
        val lengthLimit: Int = 5000
    ) : EditorBlockUi {
        /**
         * Computed once at construction from focusType, e.g. ByIndex(2) gives 2 and None gives
         * null. It is a body property, so it is left out of equals and copy parameters, but copy
         * recomputes it from the new focusType. The index is not checked against the size of
         * items.
         */
        val focusIndex: Int? = when (focusType) {
            is FocusType.ByIndex -> focusType.index
            is FocusType.None -> null
        }

        /**
         * Sealed, so the `when` above stays exhaustive with no else branch.
         */
        sealed interface FocusType {
            data class ByIndex(val index: Int) : FocusType

            data object None : FocusType
        }
    }

    /**
     * isRequestFocus has no default but follows the defaulted textLengthLimit, so it must be
     * passed by name unless a limit is given.
     */
    @Immutable
    data class Media(
        override val id: String,

        val mediaBlockUi: MediaBlockUi,
        val textInfo: EditorBlockTextInfo,

        val textLengthLimit: Int = 70,
        val isRequestFocus: Boolean,

        val canShowMediaDescription: Boolean,
        val canAddMoreMedia: Boolean,
    ) : EditorBlockUi

    @Immutable
    data class Embed(
        override val id: String,

        val state: EmbedBlockUi
    ) : EditorBlockUi

    @Immutable
    data class Link(
        override val id: String,

        val state: LinkBlockUi
    ) : EditorBlockUi

    @Immutable
    data class OriginalPost(
        override val id: String,

        val state: OriginalPostState,
    ) : EditorBlockUi

    @Immutable
    data class Telegram(
        override val id: String,

        val description: String,
        val state: TelegramBlockUi,

        val isRequestFocus: Boolean,
        val textLengthLimit: Int = 70,
    ) : EditorBlockUi

    /**
     * The title is always present, while the avatar and description may be null.
     */
    @Immutable
    data class Person(
        override val id: String,

        val avatar: Avatar?,
        val title: EditorBlockTextInfo,
        val description: EditorBlockTextInfo?,
    ) : EditorBlockUi

    @Immutable
    data class Divider(
        override val id: String,
    ) : EditorBlockUi

    @Immutable
    data class Audio(
        override val id: String,

        val state: State,
        val speed: Speed,
        val progress: Float,
        val durationSec: Int,

        val previewSource: FileSourceStable?,
    ) : EditorBlockUi {
        /**
         * Data objects, so each state is a single instance and can be matched with `is` or ==.
         */
        sealed interface State {
            data object Loading : State
            data object Pause : State
            data object Ready : State
            data object Play : State
        }

        /**
         * value is the playback multiplier, so X2 carries 2f.
         */
        enum class Speed(val value: Float) { X1(1f), X2(2f) }
    }

    @Immutable
    data class Quiz(
        override val id: String,

        val title: String,
        val options: ImmutableList<Option>,
        val canEdit: Boolean
    ) : EditorBlockUi {
        /**
         * This id belongs to the option itself and is separate from the quiz block's id.
         */
        @Immutable
        data class Option(
            val id: String,
            val text: String
        )
    }

    @Immutable
    data class Unsupported(
        override val id: String,
    ) : EditorBlockUi

    @Immutable
    data class Button(
        override val id: String,

        val text: String,
        val canEdit: Boolean,
        val type: Type,
        val leadingIconResId: Int? = null,
    ) : EditorBlockUi {
        /**
         * The three types share one set of fields, with leadingIconResId optional and null by
         * default.
         */
        enum class Type { DEFAULT, SPOTIFY, YANDEX }
    }
}
