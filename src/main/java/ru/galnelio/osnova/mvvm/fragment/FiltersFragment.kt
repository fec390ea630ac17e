/*
 * Shows the items of one filter in a list and returns the user's choice to the screen that opened
 * it. newInstance stores a "from" key and a parcelable Filter as arguments. The view model is
 * built from that Filter and reports a single selected id or a map of checked states, which the
 * observers copy into selectedId and selectedIds. The toolbar's save action sends these as a
 * fragment result under the "from" key and closes the screen. The binding exists only between
 * onViewCreated and onDestroyView.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.OsnovaListAdapter
import ru.galnelio.osnova.databinding.FragmentFiltersBinding
import ru.galnelio.osnova.livedata.EventObserver
import ru.galnelio.osnova.mvvm.model.FiltersModel
import ru.galnelio.osnova.sdk.model.FilterItem
import ru.galnelio.osnova.util.WCompatUtil
import ru.galnelio.osnova.util.helper.DrawableHelper
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager
import ru.galnelio.osnova.view.widget.toolbar.OsnovaToolbar

@AndroidEntryPoint
class FiltersFragment : Hilt_FiltersFragment(R.layout.fragment_filters) {

    /**
     * The parcel layout is name, title, then each nullable field preceded by an int flag (0 for
     * null, 1 for present), with lists also preceded by their size.
     */
    data class Filter(
        val name: String,
        @StringRes val title: Int,
        val items: List<FilterItem>?,
        val currentId: Long? = null,
        val currentIds: List<Boolean>? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeInt(title)

            // items
            if (items == null) {
                // Writing the flag 0 alone tells the reader to skip this field and return null.
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The size lets the reader know how many parcelables follow; two items are written
                // as 1, 2, item, item.
                dest.writeInt(items.size)
                items.forEach { dest.writeParcelable(it, flags) }
            }

            // id
            if (currentId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(currentId)
            }

            // ids
            if (this.currentIds == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this.currentIds.size)
                // Booleans are written as ints, so [true, false] is written as 1, 2, 1, 0.
                this.currentIds.forEach { dest.writeInt(if (it) 1 else 0) }
            }
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them, so any change to one side
         * must be mirrored in the other or later fields are misread.
         */
        companion object CREATOR : Parcelable.Creator<Filter> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): Filter {
                val name = source.readString()
                val title = source.readInt()

                // items
                val items = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    ArrayList<FilterItem?>(size).apply {
                        for (i in 0 until size) {
                            // Filter's class loader is passed so the stored FilterItem class can
                            // be resolved.
                            add(source.readParcelable(Filter::class.java.classLoader))
                        }
                    }
                }

                // id
                val id = if (source.readInt() == 0) {
                    null
                } else {
                    source.readLong()
                }

                // ids
                val ids = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    ArrayList<Boolean>(size).apply {
                        for (i in 0 until size) {
                            // Any nonzero int becomes true, matching the 1 and 0 written for each
                            // flag.
                            add(source.readInt() != 0)
                        }
                    }
                }

                // name!! throws if the parcel held a null string. The cast turns the list of
                // nullable items into the declared list type.
                return Filter(name!!, title, items as List<FilterItem>?, id, ids)
            }

            override fun newArray(size: Int): Array<Filter?> {
                return arrayOfNulls(size)
            }
        }
    }

    private var binding: FragmentFiltersBinding? = null

    /**
     * Lazy, so one adapter is created per fragment instance and reused by later views.
     */
    private val adapter by lazy { OsnovaListAdapter() }

    @Inject
    lateinit var factory: FiltersModel.Factory

    /**
     * Read on first access. requireArguments throws if newInstance was not used to set the
     * arguments.
     */
    private val fromArgument by lazy { requireArguments().get("from") as String? }
    private val filterArgument by lazy { requireArguments().get("filter") as Filter }

    /**
     * Stays 0 until the view model emits a non-null id, and that value is sent as "id" on save.
     */
    private var selectedId = 0L
    /**
     * Replaced as a whole by each checked-states event rather than merged.
     */
    private var selectedIds = hashMapOf<Int, Boolean>()

    private val viewModel: FiltersModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ignores modelClass and always builds the FiltersModel from the Filter argument.
                return factory.create(filterArgument) as T
            }
        }
    }

    companion object {
        fun newInstance(from: String, filter: Filter): FiltersFragment {
            val fragment = FiltersFragment()
            val bundle = bundleOf("from" to from, "filter" to filter)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        adapter.release()
        // Clearing the binding releases the destroyed view. Later binding!! calls rely on running
        // only while a view exists.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated has set the binding, so the toolbar can sync with the
        // list's scroll state.
        binding!!.toolbar.listener.update()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFiltersBinding.bind(view)

        WCompatUtil.Builder(view, binding!!.list, binding!!.toolbar)
            .build()

        // Toolbar
        binding!!.toolbar.applyTitle(title = filterArgument.title)
        binding!!.toolbar.setNavigationIconClickListener {
            parentFragmentManager.popBackStack()
        }
        binding!!.toolbar.setOnClickListener { onToolbarClick(it) }
        binding!!.toolbar.addAction(
            0,
            icon = DrawableHelper.getDrawable(
                context = requireContext(),
                id = R.drawable.osnova_theme_ic_nav_check,
                color = R.color.osnova_theme_skins_ButtonPrimaryDefault
            ),
            string = R.string.action_save,
            listener = {
                val bundle = bundleOf(
                    "name" to filterArgument.name,
                    "id" to selectedId,
                    "ids" to selectedIds
                )

                setFragmentResult(fromArgument.toString(), bundle)
                closeScreen()
            }
        )

        // List
        binding!!.list.adapter = adapter
        binding!!.list.itemAnimator = null
        binding!!.list.layoutManager = CustomLinearLayoutManager(requireContext())
        binding!!.list.addItemDecoration(AppItemDecoration(requireContext()))
        // The toolbar's listener tracks list scrolling, and closeSelectionMode and onResume both
        // read that state.
        binding!!.list.addOnScrollListener(binding!!.toolbar.listener)

        // List observer
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { onItemsLoaded(it) }

        // Single selection
        viewModel.selectedIdLiveData.observe(viewLifecycleOwner, EventObserver {
            // A null id is ignored, so the previous selection is kept.
            it?.let { id -> selectedId = id }
        })

        // Multi selection
        viewModel.checkedStatesLiveData.observe(viewLifecycleOwner, EventObserver {
            selectedIds = it
        })
    }

    /**
     * A tap on the toolbar scrolls the list back to the top when it is scrolled.
     */
    private fun onToolbarClick(v: View) {
        closeSelectionMode()
    }

    private fun onItemsLoaded(items: List<FilterItem>) {
        adapter.submitItems(items, true)
    }

    /**
     * Returns true when it scrolled the list to position 0 and reset the toolbar listener. It
     * returns false when the list was not scrolled and nothing changed.
     */
    override fun closeSelectionMode(): Boolean {
        if (binding!!.toolbar.listener.isScrolled()) {
            binding!!.list.scrollToPosition(0)
            binding!!.toolbar.listener.reset()
            return true
        }

        return false
    }
}
