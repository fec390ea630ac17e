/*
 * Runs one of several entry-screen actions on the fragment, chosen by the kind fixed at
 * construction, as a one-argument callback whose argument type depends on kind. The actions are
 * closing the screen, showing load state, pushing list items to the adapter, starting entry audio,
 * reloading, opening the entry, and opening the share or options menu. Each branch casts p0 to
 * what its kind expects, so a mismatched argument throws ClassCastException, and every call
 * returns Unit.
 */
package unnamed

import android.view.View
import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.core_utils.view.ktx.getLocationOnScreen
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.ktx.navigateUpOrFinish
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.mvvm.fragment.entry.EntryFragment

// Classes list:
// EntryFragmentCallback
class EntryFragmentCallback(val fragment: EntryFragment, val kind: Int) : Function1<Any, Any> 
{
    override fun invoke(p0: Any): Any 
    {
        when (kind) 
        {
            0 -> 
            {
                fragment.navigateUpOrFinish()
            }
            1 -> 
            {
                // Kind 1 expects a Pair of load state and extra info; only COMPLETED and ERROR
                // change views, and any other state is ignored.
                val state = (p0 as Pair<BaseViewModel.State, Any?>).first
                val info = (p0 as Pair<BaseViewModel.State, Any?>).second
                
                when (state) 
                {
                    BaseViewModel.State.COMPLETED -> 
                    {
                        fragment.binding.content.visibility = View.VISIBLE
                        fragment.binding.loadingStateView.visibility = View.GONE
                    }
                    BaseViewModel.State.ERROR -> 
                    {
                        fragment.binding.content.visibility = View.INVISIBLE
                        fragment.binding.loadingStateView.visibility = View.VISIBLE
                        fragment.binding.newCommentsLayout.hide()
                        fragment.updateScrollButton()
                        
                        // The error message is set only when info is an Int; other info leaves the
                        // error view shown with no message set here.
                        if (info is Int) 
                        {
                            // 404 hides the retry button, shows the not-available message and
                            // unsubscribes from both socket channels keyed by this entry id; any
                            // other Int shows the connectivity message with a kind 4 handler for
                            // the button.
                            if (info == 404) 
                            {
                                fragment.binding.loadingStateView.setErrorButtonVisibility(false)
                                fragment.binding.loadingStateView.showError(
                                    fragment.binding.loadingStateView.context.getString(R.string.entry_not_available_error_message),
                                    null
                                )
                                
                                fragment.webSocketIO.unsubscribe(
                                    listOf(
                                        "content-hits-mobile-${fragment.model.entryId}",
                                        "api:v2:comments-${fragment.model.entryId}"
                                    )
                                )
                            } else 
                            {
                                fragment.binding.loadingStateView.showError(
                                    fragment.binding.loadingStateView.context.getString(R.string.main_internet_not_work_error_message),
                                    MegaHandlerClickListener(fragment, 4)
                                )
                            }
                        }
                    }
                    else -> 
                    {
                    }
                }
            }
            2 -> 
            {
                val items = p0 as AdapterItems
                
                // The playback animator is attached only when items.changeOnlyHidden is set;
                // otherwise item animations are off for this update.
                fragment.binding.content.itemAnimator = if (items.changeOnlyHidden) 
                {
                    fragment.playbackHolderAnimator
                } else 
                    null
                fragment.listAdapter.updateItems(items.filter, items.items, items.refresh)
                fragment.updateScrollButton()
            }
            3 -> 
            {
                fragment.model.playEntryAudio()
            }
            4 -> 
            {
                fragment.model.playEntryAudio()
            }
            5 -> 
            {
                // Only true triggers load(true); false does nothing.
                val isRetry = p0 as Boolean
                if (isRetry) 
                    fragment.model.load(true)
            }
            6 -> 
            {
                // A missing entry key or entry id becomes 0 through intOrZero.
                fragment.model.onEntryClick(fragment.entryKeyArg.value?.entryId.intOrZero())
            }
            7 -> 
            {
                fragment.model.showShareMenu(fragment.model.entryId, PostShareMenuDelegate.Place.TOOLBAR)
            }
            else -> 
            {
                // Any kind not listed above expects the clicked View; the menu anchor is its
                // on-screen position moved down by its height, so a view at y 300 that is 48 tall
                // anchors at y 348.
                val view = p0 as View
                fragment.model.onEntryOptionsClicked(
                    view.getLocationOnScreen().apply { y += view.height }
                )
            }
        }
        return Unit
    }
    
}
