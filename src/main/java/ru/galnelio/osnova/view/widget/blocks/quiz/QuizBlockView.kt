/*
 * Renders a quiz block that switches between a list of options to vote on and a list of results.
 * setData picks the mode from whether the user has already voted, redraws every part through
 * refresh, and asks the listener for results when they are not loaded. Clicks on options, the
 * revote button and the results button pass through state and voteSubmitted, then refresh rebinds
 * the title, both lists and the card button from the same block data.
 */
package ru.galnelio.osnova.view.widget.blocks.quiz

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import kotlinx.serialization.json.Json
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.core_utils.types.tint.ktx.plural
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyDynamicTextActiveColorToTextColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetBlockQuizBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthListener
import ru.galnelio.osnova.sdk.model.blocks.QuizBlock
import ru.galnelio.osnova.theme.R as ThemeR
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.base.BlockView

@AndroidEntryPoint(BlockView::class)
class QuizBlockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
	Hilt_QuizBlockView<BlockData<Embeds.DBBlockQuiz>>(context, attrs) {

	@Inject
	lateinit var json: Json

	@Inject
	lateinit var auth: Auth

	@Inject
	lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

	/**
	 * Receives votes, revotes, auth prompts and result-load requests; while null, clicks only
	 * change the local mode.
	 */
	var listener: Listener? = null

	/**
	 * Set when an authorized vote is sent; while true, the result view animates on its next bind.
	 */
	private var voteSubmitted: Boolean = false
	/**
	 * Passed to the option list on every bind.
	 */
	var animateVote = true

	private enum class State { VOTE, RESULT }

	private val binding = WidgetBlockQuizBinding.inflate(LayoutInflater.from(context), this, true)

	private var state: State = State.VOTE

	override fun setData(data: BlockData<Embeds.DBBlockQuiz>) {
		super.setData(data)

		// Mode always comes from the data here, overriding any earlier switch made by the buttons.
		state = if (data.block.isUserVoted()) State.RESULT else State.VOTE
		refresh()

		// Cleared only after refresh, so the first results bind after a submitted vote still
		// animates and later rebinds do not.
		if (data.block.isUserVoted()) {
			voteSubmitted = false
		}

		// The hash is sent through toString, so it is not checked for null here.
		if (!data.block.isResultsLoaded) {
			listener?.loadResults(data.block.hash.toString())
		}
	}

	/**
	 * Sums the option counts and drops one when the user has voted: counts 3 and 2 with a vote
	 * give 4. An empty map gives 0, or -1 after a vote, and both count as no votes.
	 */
	private fun getTotalVotes(items: Map<String, QuizBlock.Item>, isUserVoted: Boolean): Int {
		return items.values.sumBy {
			it.count
		} - if (isUserVoted) 1 else 0
	}

	private fun updateAnonymousVisibility() {
		// Only an explicit true hides the label; false or null shows it.
		binding.anonymousView.visibility = if (blockData.block.isPublic == true) View.GONE else View.VISIBLE
	}

	private fun updateVoteAndResult(items: Map<String, QuizBlock.Item>) {
		binding.voteView.apply {
			visibility = if (state == State.VOTE) View.VISIBLE else View.GONE
			bind(items, ::onVoteClicked, animate = animateVote)
		}
		binding.resultView.apply {
			visibility = if (state == State.RESULT) View.VISIBLE else View.GONE
			// The user's chosen option comes from the block's JSON, so the result view can mark
			// it.
			bind(items, blockData.block.userVotedJson, animate = voteSubmitted)
		}
	}

	private fun updateTitle() {
		// A whitespace-only title trims to empty and hides the view.
		val trimmedTitle = blockData.block.title?.trim()
		binding.titleView.apply {
			text = trimmedTitle
			visibility = if (trimmedTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
		}
	}

	/**
	 * Reads blockData, so it must only run after setData has stored a block.
	 */
	private fun refresh() {
		val quiz = blockData.block
		val items = quiz.getItems(json)

		updateTitle()
		updateVoteAndResult(items)
		bindState(items, quiz.isUserVoted())
		updateAnonymousVisibility()
	}

	private fun onVoteClicked(itemHash: String) {
		when {
			auth.isAuthorized() -> {
				// If the block has no hash, the click does nothing and voteSubmitted stays false.
				blockData.block.hash?.let {
					voteSubmitted = true
					listener?.quizVote(blockData.entryId, it, itemHash)
				}
			}
			else -> listener?.onAuthRequired()
		}
	}

	private fun onRevoteClicked(v: View) {
		state = State.VOTE
		refresh()
		// Sent without an option hash, after the view has already switched back to voting.
		listener?.quizVote(blockData.entryId, blockData.block.hash.toString())
	}

	private fun onResultsClicked(v: View) {
		state = State.RESULT
		refresh()
	}

	// Card button in result mode; a click returns to voting and resets the vote
	private fun bindResultButton() {
		binding.buttonText.apply {
			text = context.getString(if (blockData.block.isUserVoted()) R.string.quiz_revote else R.string.quiz_vote)
			applyDynamicTextActiveColorToTextColor(dynamicColors)
		}
		binding.button.setOnClickListener(::onRevoteClicked)
	}

	// Card button in vote mode: shows the vote count and opens the results,
	// or a "no votes" label that is not clickable
	private fun bindVoteButton(items: Map<String, QuizBlock.Item>, isUserVoted: Boolean) {
		val totalVotes = getTotalVotes(items, isUserVoted)
		val hasVotes = totalVotes > 0

		binding.buttonText.apply {
			if (hasVotes) {
				val pluralVariants = context.resources.getStringArray(R.array.quiz_votes_plurals)
				text = totalVotes.plural(
					pluralVariants,
					"%d"
				)
				applyDynamicTextActiveColorToTextColor(dynamicColors)
			} else {
				text = context.getString(R.string.quiz_no_votes)
				setTextColor(ContextCompat.getColor(context, ThemeR.color.text_inactive))
			}
		}

		binding.button.apply {
			// setOnClickListener makes the view clickable, so isClickable is set after it to
			// disable the button when there are no votes.
			setOnClickListener(::onResultsClicked)
			isClickable = hasVotes
		}
	}

	/**
	 * In vote mode the card button leads to results; in result mode it leads back to voting.
	 */
	private fun bindState(items: Map<String, QuizBlock.Item>, isUserVoted: Boolean) = when (state) {
		State.VOTE -> bindVoteButton(items, isUserVoted)
		State.RESULT -> bindResultButton()
	}

	interface Listener : AuthListener {
		fun loadResults(hash: String)

		fun quizVote(entryId: Int, hash: String, itemHash: String = "")
	}

	private companion object {
		const val MARGIN = 8
	}
}
