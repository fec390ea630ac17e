/*
 * Handles a click on one quiz answer by toggling that row's radio and progress indicators. It then
 * either asks the quiz block's listener to request sign-in, or reports the vote with the block
 * position, quiz hash and answer hash.
 */
package unnamed

import android.view.View
import ru.galnelio.osnova.databinding.WidgetBlockQuizVoteItemBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.quiz.QuizBlockView

class QuizVoteClickListener(
   private val binding: WidgetBlockQuizVoteItemBinding,
   private val selected: Boolean,
   private val quizBlock: CompositeCallback,
   private val itemHash: String
) : View.OnClickListener {
   override fun onClick(view: View) {
      // The toggle runs before the auth check, so an unauthorized click also changes the
      // indicators. An unselected row shows its radio; a selected row shows progress.
      binding.radio.visibility = if (!this.selected) View.VISIBLE else View.INVISIBLE
      binding.progress.visibility = if (!this.selected) View.GONE else View.VISIBLE
      val quizBlockView = this.quizBlock.first as QuizBlockView
      val blockData = this.quizBlock.second as BlockData
      if (!(quizBlockView.auth as AuthImpl).isAuthorized()) {
         // Voting requires a signed-in user
         quizBlockView.listener?.onAuthRequired()
      } else {
         val hash = (blockData.data as Embeds.DBBlockQuiz).hash
         // A quiz with a null hash sends nothing and leaves voteSent unchanged, even though the
         // indicators have already switched.
         if (hash != null) {
            quizBlockView.voteSent = true
            quizBlockView.listener?.onQuizVote(blockData.position, hash, this.itemHash)
         }
      }
   }
}
