/*
 * Routes clicks from many views through one listener class. Each instance holds an integer action
 * code and a target object; onClick picks a branch by the code, casts the target to the type that
 * branch expects, and then calls a listener, view-model method or scroll on it. Any code without
 * its own branch falls to the last one, which treats the target as a UserWithMenuListItem.
 */
package unnamed

import android.view.View
import ru.galnelio.osnova.mvvm.fragment.ProfileMoreFragment
import ru.galnelio.osnova.mvvm.fragment.subsiteRules.SubsiteRulesFragment
import ru.galnelio.osnova.mvvm.subsite.SubsiteFragment
import ru.galnelio.osnova.view.fragment.PreferencesDevFragment
import ru.galnelio.osnova.view.listitem.SubsiteMiniListItem
import ru.galnelio.osnova.view.listitem.UserWithMenuListItem
import ru.galnelio.osnova.view.listitem.entity.TextCheckEntityListItem
import ru.galnelio.osnova.view.listitem.entity.TextCloseIconEntityListItem
import ru.galnelio.osnova.view.listitem.entity.TextSwitchEntityListItem
import ru.galnelio.osnova.view.widget.SpoilerView
import ru.galnelio.osnova.view.widget.StateView2
import ru.galnelio.osnova.view.widget.blocks.UnsupportedBlockView
import ru.galnelio.osnova.view.widget.preference.PreferenceItemClickable
import ru.galnelio.osnova.view.widget.preference.PreferenceItemGo

/**
 * The target must match the type cast for its action, or onClick throws ClassCastException. A null
 * target also fails in every branch except 13.
 */
class ClickRouter(val action: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            4 -> (target as PreferenceItemClickable).onClick.invoke(view)
            5 -> (target as PreferenceItemGo).onClick.invoke(view)
            // Scrolls the dev preferences back to the top; devBinding!! throws if the binding is
            // null.
            8 -> (target as PreferencesDevFragment).devBinding!!.scrollView.fullScroll(View.FOCUS_UP)
            9 -> (target as ProfileMoreFragment).viewModel.onAccountClick()
            11 -> (target as SpoilerView).let {
                // The spoiler hides itself before notifying, so with no listener set the click
                // only hides it.
                it.visibility = View.GONE
                it.onHidingButtonClickListener?.invoke()
            }
            12 -> (target as StateView2).onBackPressListener?.invoke()
            // The cast is to a nullable type, so a null target makes this click a no-op.
            13 -> (target as View.OnClickListener?)?.onClick(view)
            14 -> (target as SubsiteFragment).viewModel.onAddPostClicked()
            15 -> (target as SubsiteMiniListItem).let { it.listener?.onSubsiteSelected(it.data.id) }
            16 -> (target as SubsiteRulesFragment).binding!!.recyclerView.smoothScrollToPosition(0)
            17 -> (target as TextCheckEntityListItem).let { it.data.entityListener.onEntityClick(it.data.entityKey) }
            18 -> (target as TextCloseIconEntityListItem).data.listener.onCloseClick()
            19 -> (target as TextSwitchEntityListItem).let { it.data.listener.onEntityClick(it.data.entityKey) }
            22 -> (target as UnsupportedBlockView).let { it.listener?.onPostClick((it.blockData as UnsupportedBlockView.Data).postId) }
            else -> (target as UserWithMenuListItem).let { it.data.listener.onUserClick(it.data.subsiteId) }
        }
    }
}
