package unnamed

import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.compose.ui.focus.FocusRequester
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import ir.ehsannarmani.compose_charts.models.PopupProperties
import kotlinx.coroutines.launch
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.extentions.formatGrouped
import ru.galnelio.core_model.reaction.ReactionContent
import ru.galnelio.feature_gallery.GalleryActivity
import ru.galnelio.feature_gallery.mvvm.GalleryViewModel
import ru.galnelio.feature_gallery.mvvm.model.GalleryParam
import ru.galnelio.feature_gallery.mvvm.model.GalleryState
import ru.galnelio.feature_payment.Bill
import ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus.GiftPlusFragment
import ru.galnelio.osnova.ktx.navigateUpOrFinish
import ru.galnelio.osnova.mvvm.auth.screens.emailSent.EmailSentFragment
import ru.galnelio.osnova.mvvm.auth.screens.emailSignUp.EmailSignUpFragment
import ru.galnelio.osnova.mvvm.fragment.HomeChildFragment
import ru.galnelio.osnova.mvvm.model.entry.EntryModel
import ru.galnelio.osnova.mvvm.model.entry.`EntryModel$InternalItemsManager$postBottomListener$1`
import ru.galnelio.osnova.mvvm.model.homechild.HomeChildModel
import ru.galnelio.osnova.view.fragment.GalleryFragment
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.screen.EntryBottomListItem
import ru.galnelio.osnova.view.widget.blocks.EmbedBlockView
import ru.galnelio.osnova.view.widget.notification.InAppToastView

/**
 * Each caseIndex selects one behavior. The captured value is cast to the type that case expects,
 * so a mismatched pair throws ClassCastException. An index without a case does nothing.
 */
class CaseLambda(val caseIndex: Int, val captured: Any?) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        var galleryParam: GalleryParam? = null

        val b = captured

        when (caseIndex) {
            0 -> {
                (b as FocusRequester).requestFocus()
                return Unit
            }

            1 -> {
                (b as EmailSentFragment).findNavController().popBackStack()
                return Unit
            }

            2 -> {
                (b as EmailSignUpFragment).findNavController().popBackStack()
                return Unit
            }

            3 -> {
                (b as EmbedBlockView).binding.adultView.isVisible = false
                return Unit
            }

            4 -> {
                val item = b as EntryBottomListItem
                // The cast requires the post bottom listener from EntryModel. Any other listener
                // type throws ClassCastException.
                val model = (item.data.listener as `EntryModel$InternalItemsManager$postBottomListener$1`).model
                // arg is the selected reaction index, applied to the post identified by
                // model.entryId.
                model.applyReaction(model, ReactionContent.Post(model.entryId), arg as Int)
                return Unit
            }

            5 -> return EntryFeedContentListItem.ViewHolder.onViewClick(b as EntryFeedContentListItem.ViewHolder, arg as View)
            6 -> {
                (b as EntryFeedContentListItem.ViewHolder).binding.adultView.isVisible = false
                return Unit
            }

            7 -> {
                (b as EntryFeedFooterListItem).run {
                    // arg is passed through with the entry id to the comments handler.
                    listener.onCommentsClick(entry.id, arg as Int)
                }
                return Unit
            }

            8 -> {
                (b as EntryModel).run {
                    val messageRes = arg as Int
                    val toastData = InAppToastView.Data(messageRes, 2131231593)
                    // The emit runs in viewModelScope, so it is cancelled when the view model is
                    // cleared.
                    viewModelScope.launch {
                        toastFlow.emit(toastData)
                    }
                }
                return Unit
            }

            13 -> {
                (b as Fragment).navigateUpOrFinish()
                return Unit
            }

            15 -> {
                val activity = b as GalleryActivity
                val factory = arg as GalleryViewModel.Factory
                val intent = activity.intent
                if (intent != null) {
                    // On API 33 and above a helper reads the extra. Older APIs use the untyped
                    // getParcelableExtra on "inputData", and as? yields null for any other type.
                    galleryParam = if (Build.VERSION.SDK_INT >= 33)
                        intent.getParcelableExtra("inputData", GalleryParam::class.java)
                    else {
                        val obj = intent.getParcelableExtra<Parcelable>("inputData")
                        obj as? GalleryParam
                    }
                }
                // This throws NullPointerException when the intent is null or "inputData" is
                // missing or not a GalleryParam.
                return factory.create(galleryParam!!)
            }

            16 -> {
                (b as GalleryFragment).showToast(arg as Int, 2131231593)
                return Unit
            }

            17 -> {
                val state = b as GalleryState
                val position = (arg as Int)
                val listItems = state.items.items
                // An empty list yields 0 without indexing. On a non-empty list, an out-of-range
                // position throws IndexOutOfBoundsException.
                val id: Any? = if (listItems.isEmpty()) 0
                else when (val itemG = listItems[position]) {
                    is GalleryState.Item.Playable -> itemG.id
                    is GalleryState.Item.Static -> itemG.id
                }
                return id
            }

            18 -> {
                val fragment = b as GiftPlusFragment
                (arg as Bill).proceed(fragment.proceedCallback)
                return Unit
            }

            19 -> {
                val list = b as ImmutableList<*>
                val popup = arg as PopupProperties.Popup
                val pair = list[popup.b] as Pair<*, *>
                val value = (pair.first as Number).toDouble()
                // The label is the pair's second, then a newline, then the number truncated toward
                // zero and grouped in threes. For example, 12345.7 becomes 12345 before grouping.
                return concatThreeStrings(pair.second as String, "\n", value.toInt().formatGrouped(3))
            }

            20 -> {
                (b as HomeChildFragment).run {
                    // The loading flag is set before refresh() is called.
                    model.isLoading = true
                    refresh()
                }
                return Unit
            }

            21 -> {
                (b as HomeChildModel).run m0@{
                    // arg is passed together with the current feed key to build the feed source.
                    return entriesFeedSourceFactory.create(arg as Int, currentFeedKey())
                }
            }

            else -> return Unit
        }
    }
}
