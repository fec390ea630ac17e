/*
 * Builds a full-width bottom bar whose content is a row of SnackbarElement views, arranged in
 * left, middle and right groups. make walks up from a given view to choose a host parent, creates
 * a CustomSnackbarContentLayout, asks each element to create its view, and positions those views
 * with one ConstraintSet. The bar strips the default styling, turns off swipe dismissal, and calls
 * onAttached and onDetached on its elements when it is shown and dismissed. The content layout is
 * passed to the base class both as the content view and as its animation callback.
 */
package ru.galnelio.core_common.view.snackbar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement

@Suppress("WeakerAccess")
class CustomSnackbar(
    context: Context,
    parent: ViewGroup,
    content: CustomSnackbarContentLayout,
    @Suppress("MemberVisibilityCanBePrivate")
    val items: List<SnackbarElement<*>>
) : BaseTransientBottomBar<CustomSnackbar>(context, parent, content, content) {

    init {
        view.apply {
            // Расширяем на весь экран по ширине
            setBackgroundColor(this.context.getColor(android.R.color.transparent))
            elevation = 0f
            setPadding(0, 0, 0, 0)

            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
            // Assigning the same params object back makes the view use the new margins, because
            // setLayoutParams requests a layout and changing the margins in place does not.
            layoutParams = layoutParams
        }

        // Returning false for every child turns off swipe-to-dismiss for the bar.
        behavior = @Suppress("LeakingThis") object : Behavior() {

            override fun canSwipeDismissView(child: View): Boolean = false
        }

        addCallback(object : BaseCallback<CustomSnackbar>() {

            override fun onShown(transientBottomBar: CustomSnackbar) {
                // Items are notified in list order once the show has finished, and onDetached runs
                // for the same list on dismissal, whatever the event code is.
                transientBottomBar.items.forEach { it.onAttached(transientBottomBar) }
            }

            override fun onDismissed(transientBottomBar: CustomSnackbar, event: Int) {
                transientBottomBar.items.forEach { it.onDetached(transientBottomBar) }
            }
        })
    }

    /**
     * How long the bar stays shown, in milliseconds; zero or less while it stays until dismissed.
     */
    val durationMillis: Int get() = duration

    @Suppress("MemberVisibilityCanBePrivate")
    companion object {

        /**
         * Throws IllegalArgumentException when no CoordinatorLayout or FrameLayout lies on the
         * path from view upward.
         */
        fun make(
            view: View,
            duration: CustomSnackbarDuration,
            items: List<SnackbarElement<*>>
        ): CustomSnackbar = run {
            // Ищем родителя
            var parent: View? = view
            var targetParent: ViewGroup? = null
            // The first CoordinatorLayout or content FrameLayout met wins; if neither is met, the
            // last plain FrameLayout seen, which is the highest one, is used. For example, a view
            // in FrameLayout A inside FrameLayout B, with nothing above B, gives B. The walk ends
            // when the next parent is null or is not a View.
            while (parent != null) {
                when {
                    parent is CoordinatorLayout -> {
                        // Нашли координаторлайаут, говорим, что нашли родителя
                        targetParent = parent
                        break
                    }

                    parent is FrameLayout -> {
                        if (parent.id == android.R.id.content) {
                            // Если это обертка экрана, то используем ее
                            targetParent = parent
                            break
                        } else {
                            // Если это просто фрейм лаут, нужно продолжить искать родителя, запоминаем этот
                            targetParent = parent
                        }
                    }
                }

                // Пытаемся получить родителя
                parent = parent.parent as? View
            }

            requireNotNull(targetParent) { "No suitable parent found from the given view. Please provide a valid view." }

            val contentLayout = CustomSnackbarContentLayout(view.context)

            CustomSnackbar(view.context, targetParent, contentLayout, items).apply {
                // Example: 3000 stays 3000 ms, while 0 or -1 becomes LENGTH_INDEFINITE, so the bar
                // waits for an explicit dismiss.
                this.duration = if (duration.durationMillis > 0) duration.durationMillis else LENGTH_INDEFINITE

                // Создаем вью-шки из айтемов
                val contentViews = items.map { CustomSnackbarContentLayout.ContentView(it.createView(this, contentLayout.context), it.data.position) }

                // Генерируем для них айдишники, чтобы привязать друг к другу
                contentViews.forEach { contentView ->
                    // Если нет айди, генерируем
                    if (contentView.view.id == View.NO_ID) {
                        // ConstraintSet refers to views only by id, so views left at NO_ID could
                        // not be told apart; ids already set by createView are kept.
                        contentView.view.id = View.generateViewId()
                    }
                }

                // Достаем всю лефтовскую часть
                val leftViews: ArrayList<CustomSnackbarContentLayout.ContentView> = arrayListOf()
                // Each group keeps item order, and for the left group that order runs from the
                // parent's start edge inward.
                contentViews.forEach {
                    if (it.position == SnackbarElement.Position.LEFT) {
                        leftViews.add(it)
                    }
                }

                // Достаем всю центровую часть
                @Suppress("RemoveExplicitTypeArguments")
                val middleViews: ArrayList<CustomSnackbarContentLayout.ContentView> = arrayListOf()
                contentViews.forEach {
                    if (it.position == SnackbarElement.Position.MIDDLE) {
                        middleViews.add(it)
                    }
                }

                // Достаем всю правую часть
                @Suppress("RemoveExplicitTypeArguments")
                val rightViews: ArrayList<CustomSnackbarContentLayout.ContentView> = arrayListOf()
                // The first item of the right group sits at the parent's end edge, and later items
                // stack toward the start.
                contentViews.forEach {
                    if (it.position == SnackbarElement.Position.RIGHT) {
                        rightViews.add(it)
                    }
                }

                contentLayout.constraintLayout.apply {
                    // Удаляем все, что могло быть добавлено
                    removeAllViews()
                    // Добавляем все вью-шки
                    contentViews.forEach {
                        addView(it.view)
                    }

                    // Starts from an empty set, so only the links made here apply; the target id 0
                    // equals ConstraintSet.PARENT_ID and links to the layout itself.
                    ConstraintSet().apply {
                        // Linking views in left part view to view
                        CustomSnackbarContentLayout.constrainChain(this, leftViews, ConstraintSet.START, ConstraintSet.END)

                        // Linking views in right part view to view
                        CustomSnackbarContentLayout.constrainChain(this, rightViews, ConstraintSet.END, ConstraintSet.START)

                        // Finding anchors left and right views for first and last center view
                        val leftAnchorView = leftViews.lastOrNull()
                        // lastOrNull gives the innermost view of each side group, the one nearest
                        // the middle; when a group is empty, the middle is tied to the parent edge
                        // instead.
                        val rightAnchorView = rightViews.lastOrNull()

                        // Every middle view gets the same four links: it stretches between the
                        // anchors and is centred vertically. Example: left [A, B] and right [C]
                        // put each middle view's start at B's end and its end at C's start.
                        middleViews.forEach { entry ->
                            val view = entry.view

                            val startViewInfo = if (leftAnchorView == null) (0 to ConstraintSet.START) else leftAnchorView.view.id to ConstraintSet.END
                            val topViewInfo = 0 to ConstraintSet.TOP
                            val endViewInfo = if (rightAnchorView == null) (0 to ConstraintSet.END) else rightAnchorView.view.id to ConstraintSet.START
                            val bottomViewInfo = 0 to ConstraintSet.BOTTOM

                            // Constraining content view start, end, top and bottom to anchor view sides
                            constrainWidth(view.id, ConstraintSet.MATCH_CONSTRAINT)
                            constrainHeight(view.id, ConstraintSet.WRAP_CONTENT)
                            connect(view.id, ConstraintSet.START, startViewInfo.first, startViewInfo.second)
                            connect(view.id, ConstraintSet.END, endViewInfo.first, endViewInfo.second)
                            connect(view.id, ConstraintSet.TOP, topViewInfo.first, topViewInfo.second)
                            connect(view.id, ConstraintSet.BOTTOM, bottomViewInfo.first, bottomViewInfo.second)
                        }

                        // Constraints take effect only here, after every view has been added and
                        // every connect recorded.
                        applyTo(contentLayout.constraintLayout)
                    }
                }
            }
        }
    }
}
