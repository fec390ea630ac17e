/*
 * Binds a quote block by splitting the quote text into paragraphs, each rendered as its own text
 * view inside a container, with a single subline beneath. Every paragraph uses one text style,
 * chosen from the length of the whole quote, so all paragraphs of one quote look alike. setData
 * rebuilds the container on each call. Outside an entry it limits paragraphs to 8 lines and the
 * subline to 2, each ending with an ellipsis.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.content.Context
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources
import ru.galnelio.feature_text_parser_api.views.SimpleTextView
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetBlockQuoteBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.base.BlockView

class QuoteBlockView @JvmOverloads constructor(context: Context) :
    BlockView<BlockData<QuoteBlockView.Data>>(
        context, null
    ) {

    companion object {
        /**
         * Index of the first paragraph, which gets no top margin.
         */
        const val DEFAULT_INDEX = 0
    }

    data class Data(
        val quote: Embeds.DBBlockQuote,
        val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
    )

    private val binding =
        WidgetBlockQuoteBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        BlockView.initDebugFeatures(binding.root)
    }

    override fun setData(data: BlockData<Data>) {
        val isFull = data.inEntry
        val quoteData = data.block

        super.setData(data)

        // Paragraphs are separated by a blank line. For example, "A\n\nB" gives two paragraphs,
        // while a single "\n" stays inside one paragraph. A null text gives an empty list, so the
        // container is simply cleared.
        blockData.block.quote.text?.split("\n\n").orEmpty()
            .also { paragraphs ->
                binding.container.apply {
                    // Clearing first keeps a reused view from stacking paragraphs left over from
                    // earlier bindings.
                    removeAllViews()

                    paragraphs.forEachIndexed { i, item ->
                        SimpleTextView(
                            ContextThemeWrapper(
                                context,
                                blockData.block.quote.text.let { text ->
                                    when {
                                        text == null -> {
                                            R.style.TextAppearance_Osnova_Typography_Quote1
                                        }
                                        // Thresholds are checked from the largest down: 200 or
                                        // more gives Large, 100 to 199 Medium, 20 to 99 Small, and
                                        // under 20 the base style.
                                        text.length >= 200 -> {
                                            R.style.TextAppearance_Osnova_Typography_Quote1_Large
                                        }
                                        text.length >= 100 -> {
                                            R.style.TextAppearance_Osnova_Typography_Quote1_Medium
                                        }
                                        text.length >= 20 -> {
                                            R.style.TextAppearance_Osnova_Typography_Quote1_Small
                                        }
                                        else -> {
                                            R.style.TextAppearance_Osnova_Typography_Quote1
                                        }
                                    }
                                }
                            )
                        ).apply {
                            setTextWithLinks(
                                text = item,
                                withLinks = blockData.inEntry,
                                selectable = blockData.inEntry,
                                longClickListener = onHyperlinkLongClickListener,
                                anchorClickListener = onAnchorClickListener
                            )
                            updateByDynamicResources(
                                blockData.block.dynamicColors,
                                ::applyTextColorSecondary
                            )

                            maxLines = if (blockData.inEntry) Int.MAX_VALUE else 8
                            ellipsize = if (blockData.inEntry) null else TextUtils.TruncateAt.END
                        }.also { view ->
                            addView(view)
                            // addView without explicit params lets the container supply its
                            // default LinearLayout params, so margins are set only after adding.
                            // The first paragraph gets no top margin, and later ones get 8dp.
                            view.updateLayoutParams<LinearLayout.LayoutParams> {
                                setMargins(
                                    0,
                                    if (i == DEFAULT_INDEX) 0 else 8.dpToPxInt(context),
                                    0,
                                    0
                                )
                            }
                        }
                    }
                }
            }

        // The subline is filled from subline1 even when that value is empty, then hidden when it
        // is null or empty.
        binding.text.apply {
            maxLines = if (isFull) Int.MAX_VALUE else 2
            ellipsize = if (isFull) null else TextUtils.TruncateAt.END

            setTextWithLinks(
                text = quoteData.quote.subline1,
                withLinks = data.inEntry,
                selectable = data.inEntry,
                longClickListener = onHyperlinkLongClickListener,
                anchorClickListener = onAnchorClickListener
            )
            visibility = if (quoteData.quote.subline1.isNullOrEmpty())
                    View.GONE
                else
                    View.VISIBLE
            // The tertiary colour sets the subline apart from the paragraphs, which use the
            // secondary colour.
            updateByDynamicResources(
                quoteData.dynamicColors,
                ::applyTextColorTertiary
            )
        }
    }
}
