/*
 * Runs one of three actions on a hyperlink picked from a bottom sheet and dismisses that sheet at
 * the end of every branch. Because the class is itself a no-argument function, an instance can be
 * handed to anything expecting a () -> Unit callback and run later with invoke(). Opening sends
 * email links to a mail composer and every other kind into Main. Copying chooses a message and
 * icon by link kind, and sharing goes through the system chooser.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import ru.galnelio.feature_text_parser_api.model.Hyperlink
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.ktx.composeEmail
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.view.activity.OsnovaActivity
import ru.galnelio.osnova.view.dialog.OsnovaBottomSheetDialogFragment
import ru.galnelio.osnova.view.widget.notification.InAppToastView

// action: 0 opens the link, 1 copies it and shows a toast, anything else shares it
class HyperlinkActionRunner(
    private val link: Hyperlink,
    private val fragment: Fragment,
    private val dialog: OsnovaBottomSheetDialogFragment,
    private val action: Int
) : () -> Unit {
    /**
     * Takes fragment before link and always passes 2, which falls into the else branch, so
     * instances built this way share the link.
     */
    constructor(
        fragment: Fragment,
        link: Hyperlink,
        dialog: OsnovaBottomSheetDialogFragment
    ) : this(link, fragment, dialog, 2)

    override fun invoke() {
        when (action) {
            0 -> {
                if (link is Hyperlink.Email) {
                    // When the fragment has no context this does nothing, yet the dialog below is
                    // still dismissed.
                    fragment.context?.composeEmail(link.url)
                } else {
                    // requireContext throws if the fragment is not attached, so the dismiss after
                    // it is not reached then.
                    Main.startMainWithLink(fragment.requireContext(), link.url, true)
                }
                dialog.dismiss()
            }

            1 -> {
                // The third value is the Boolean from copyTextIfPossible, which decides below
                // whether a toast appears; Anchor skips copying and supplies (0, 0, true).
                val (textId, imageId, filledOnce) = when (link) {
                    is Hyperlink.Mention -> {
                        Triple(
                            R.string.message_url_copied,
                            R.drawable.ic_post_menu_copy_link,
                            ShareHelper.copyTextIfPossible(fragment.requireContext(), link.url)
                        )
                    }

                    is Hyperlink.Hashtag -> {
                        // Hashtags copy link.hashtag, not link.url like the other kinds.
                        Triple(
                            R.string.message_url_hashtag_copied,
                            R.drawable.ic_post_menu_copy,
                            ShareHelper.copyTextIfPossible(fragment.requireContext(), link.hashtag)
                        )
                    }

                    is Hyperlink.Email -> {
                        Triple(
                            R.string.message_url_email_copied,
                            R.drawable.ic_post_menu_copy,
                            ShareHelper.copyTextIfPossible(fragment.requireContext(), link.url)
                        )
                    }

                    is Hyperlink.WebUrl -> {
                        Triple(
                            R.string.message_url_copied,
                            R.drawable.ic_post_menu_copy_link,
                            ShareHelper.copyTextIfPossible(fragment.requireContext(), link.url)
                        )
                    }

                    is Hyperlink.Anchor -> Triple(
                        0,
                        0,
                        true
                    )
                }

                // The safe cast means a host activity that is not an OsnovaActivity gets no toast,
                // though the copy has still happened.
                if (filledOnce) {
                    (fragment.activity as? OsnovaActivity)?.displayToast(
                        InAppToastView.Data(
                            textId,
                            imageId
                        )
                    )
                }
                dialog.dismiss()
            }

            else -> fragment.requireActivity().let {
                val url = link.url
                val shareIntent = Intent().apply {
                    type = "text/plain"
                    // Inside apply the receiver is the Intent, so this sets the intent's action,
                    // not the class's action field.
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, url)
                }
                // Wrapping in createChooser asks the user to pick the target app, with the title
                // read from resources.
                it.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        it.getString(R.string.share_action_title)
                    )
                )
                dialog.dismiss()
            }
        }
    }
}
