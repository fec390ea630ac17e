/*
 * Handles clicks on a social block view, with `actionType` fixed at construction choosing the
 * action. Values 1 and 2 both open the block's profile link with `LinkAction.NORMAL`, while 0 and
 * every other value call `view.onBlockClicked()`.
 */
package unnamed

import android.view.View

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.ktx.LinkAction
import ru.galnelio.osnova.ktx.openLinkRespectingSettings
import ru.galnelio.osnova.view.widget.blocks.SocialBlockView

class SocialBlockClickListener(
  private val view: SocialBlockView,
  private val actionType: Int
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (actionType) {
      0 -> {
        view.onBlockClicked()
      }
      1 -> {
        // Requires the block data to be `Embeds.DBBlockSocial`; any other type throws
        // `ClassCastException`.
        val blockSocial = view.blockData.data as Embeds.DBBlockSocial
        // A null profile link makes the click do nothing.
        blockSocial
          .profileLink
          ?.let { view.context.openLinkRespectingSettings(it, LinkAction.NORMAL) }
      }
      2 -> {
        val blockSocial = view.blockData.data as Embeds.DBBlockSocial
        blockSocial
          .profileLink
          ?.let { view.context.openLinkRespectingSettings(it, LinkAction.NORMAL) }
      }
      else -> {
        view.onBlockClicked()
      }
    }
  }
}
