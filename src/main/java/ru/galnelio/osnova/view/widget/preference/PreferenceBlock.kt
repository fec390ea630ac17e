/*
 * Holds a vertical list of PreferenceItem rows and a builder that collects rows. Assigning
 * preferenceItems calls renderItems, which removes every child and then inflates and appends one
 * view per item in list order, so the block always shows the last list it was given. The builder's
 * companion keeps one static sharedBlock, and each setContext call replaces it with a new empty
 * block.
 */
package ru.galnelio.osnova.view.widget.preference

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import javax.inject.Inject
import ru.galnelio.feature_storage_preferences.PreferenceStorage

@Deprecated("")
class PreferenceBlock(context: Context, attrs: AttributeSet? = null) : LinearLayoutCompat(context, attrs) {
    @Inject
    lateinit var preferenceStorage: PreferenceStorage
    /**
     * The setter re-renders at once, and assigning null clears every row and leaves the block
     * empty.
     */
    var preferenceItems: ArrayList<PreferenceItem<*>>? = null
        set(value) {
            field = value
            renderItems()
        }

    fun renderItems() {
        // Clearing first makes each assignment replace the rows instead of adding to them: a
        // 3-item list followed by a 2-item list leaves 2 children.
        if (childCount != 0) removeAllViews()
        if (preferenceItems != null) {
            for (preferenceItem in preferenceItems!!) {
                // Each item inflates its layout with a null parent, so the view has no layout
                // params and addView gives it this layout's default params.
                val view = preferenceItem.createView(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                addView(view)
            }
        }
    }

    @Deprecated("")
    class PreferenceBlockBuilder(val preferenceStorage: PreferenceStorage) {
        val preferenceItems: ArrayList<PreferenceItem<*>> = ArrayList()
        val preferenceBlocks: ArrayList<PreferenceBlock?> = ArrayList()

        fun addClickableItem(info: PreferenceViewInfo?) {
            // A null info is skipped, so no row is added for it.
            info?.let { preferenceItems.add(PreferenceItemClickable(it)) }
        }

        fun addSwitchItem(info: PreferenceViewInfo) {
            // Switch rows get the builder's storage so they can read their saved state when their
            // view is created.
            preferenceItems.add(PreferenceItemSwitch(info, preferenceStorage))
        }

        companion object {
            @JvmField
            var sharedBlock: PreferenceBlock? = null

            /**
             * Starts a new block: sharedBlock becomes an empty PreferenceBlock in context, and the
             * returned builder collects its rows.
             */
            fun setContext(context: Context, preferenceStorage: PreferenceStorage): PreferenceBlockBuilder {
                sharedBlock = PreferenceBlock(context)
                return PreferenceBlockBuilder(preferenceStorage)
            }
        }
    }
}
