/*
 * Shows a bottom sheet dialog that lists action rows in a RecyclerView. Callers queue
 * ActionTextListItem rows with addActionItem, then call show, which hands the queue to the
 * adapter. onViewCreated then wires the adapter, a vertical layout manager and dp paddings, clears
 * the queue, and hooks a callback into the sheet's BottomSheetBehavior. That callback dismisses
 * the dialog when the sheet becomes hidden or collapsed, and onDestroyView unhooks it again.
 */
package ru.galnelio.osnova.view.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior

import ru.galnelio.core_common.view.BaseBSDF
import ru.galnelio.core_utils.view.ktx.dpToPx
import ru.galnelio.osnova.R
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.ktx.applyDialogLayerBackground
import ru.galnelio.osnova.view.listitem.ActionTextListItem
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

import timber.log.Timber

import unnamed.BottomSheetShowListener

class OsnovaBottomSheetDialogFragment(
    private val topPadding: Float = 8f,
    private val bottomPadding: Float = 8f
): BaseBSDF() {

    /**
     * Created on first access, so show can submit rows before any view exists.
     */
    internal val adapter: ListAdapter by lazy { ListAdapter() }
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Holds the rows to display. It is read only in show and emptied in onViewCreated, so rows
     * must be added before each show.
     */
    internal val actionItems: MutableList<ListItem> = mutableListOf()

    fun addActionItem(item: ActionTextListItem) {
        actionItems.add(item)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).also {
        it.setOnShowListener(BottomSheetShowListener(it, 0))
        it.applyDialogLayerBackground()
        it.cancel()
        // Lets back presses and taps outside the sheet cancel the dialog.
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_bottomsheet_recyclerview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(android.R.id.list).apply {
            adapter = this@OsnovaBottomSheetDialogFragment.adapter
            layoutManager = CustomLinearLayoutManager(
                RecyclerView.VERTICAL,
                false
            )
            // Top and bottom padding come from the constructor in dp, 8f each by default, while
            // the sides are fixed at 0. Each value goes through dpToPx and is truncated by
            // toInt().
            val left = 0f.dpToPx(requireContext()).toInt()
            val top = topPadding.dpToPx(requireContext()).toInt()
            val right = 0f.dpToPx(requireContext()).toInt()
            val bottom = bottomPadding.dpToPx(requireContext()).toInt()

            setPadding(left, top, right, bottom)
        }

        // Emptied once the view exists, so a later show of the same instance submits only rows
        // added since then.
        actionItems.clear()

        (view.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.let { layoutParams ->
                bottomSheetBehavior = layoutParams.behavior as? BottomSheetBehavior<*>
                bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the same callback object added in onViewCreated, so the behavior keeps no
        // reference to it after the view is gone.
        bottomSheetBehavior?.let { it.removeBottomSheetCallback(bottomSheetCallback) }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The list is submitted before the dialog is created, so the rows are ready when
        // onViewCreated attaches the adapter.
        adapter.submitList(actionItems)
        // Any exception from showing, such as an IllegalStateException after state is saved, is
        // logged with Timber and swallowed, so the caller sees no error.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // Dismisses the dialog once the sheet is collapsed or hidden
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // Collapsed is treated like hidden, so a sheet dragged down to its collapsed state also
        // closes the dialog. An IllegalStateException from dismiss() is logged rather than thrown.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED -> {
                    try {
                        dismiss()
                    } catch (e: IllegalStateException) {
                        Timber.e(e)
                    }
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
