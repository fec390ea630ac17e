/*
 * Draws a quiz block in one of two modes kept in displayMode: tappable option rows for voting, or
 * result rows with a percentage, a vote count, a bar and voter avatars. setData chooses the mode,
 * calls render to rebuild every row, and asks the listener for results when they are not loaded.
 * onVoteClick flips the mode and renders again. Votes and auth requests go through the injected
 * Auth and the Listener.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import javax.inject.Inject
import ru.galnelio.dtf.R
import ru.galnelio.osnova.databinding.WidgetBlockQuizBinding
import ru.galnelio.osnova.db.Embeds.DBBlockQuiz
import ru.galnelio.osnova.ktx.clearSpans
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.ktx.dpToPxFloat
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthListener
import ru.galnelio.osnova.util.picasso.RoundedTransformation
import ru.galnelio.osnova.view.widget.OsnovaTextView
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.base.BlockView

@AndroidEntryPoint(BlockView::class)
class QuizBlockView constructor(context: Context, set: AttributeSet? = null) :
	Hilt_QuizBlockView<BlockData<DBBlockQuiz>>(context, set) {

	@Inject
	lateinit var gson: Gson
	@Inject
	lateinit var auth: Auth

	private var displayMode: Int = 1  // 1 = vote, 2 = results

	private val binding = WidgetBlockQuizBinding.inflate(LayoutInflater.from(context), this, true)
	var listener: Listener? = null

	/**
	 * Each voting row stores its item key in its tag, so this one listener serves every row. An
	 * authorized user votes for that key with the block id and quiz hash and feels a long-press
	 * haptic. Any other user triggers requestAuth instead.
	 */
	private val itemClickListener = OnClickListener {
		if (auth.isAuthorized()) {
			listener?.quizVote(blockData.id, blockData.content.hash.toString(), it?.tag.toString())
			it?.isHapticFeedbackEnabled = true
			it?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
		} else {
			listener?.requestAuth()
		}
	}

	/**
	 * Rebuilds the block from blockData and displayMode. The items layout is emptied first, so
	 * repeated calls do not stack rows. The loading placeholder stays visible only while results
	 * are not loaded and no row was added.
	 */
	private fun render() {
		val data = blockData
		val quiz = data.content
		binding.titleText.text = quiz.title?.trim()
		binding.titleText.visibility = if (quiz.title.isNullOrEmpty()) View.GONE else View.VISIBLE
		// Length limits here and below follow data.isExpanded, not inEntry. When expanded there is
		// no line cap. Otherwise the title stops at eight lines and each option at one.
		binding.titleText.maxLines = if (data.isExpanded) Int.MAX_VALUE else 8
		binding.titleText.ellipsize = if (data.isExpanded) null else TextUtils.TruncateAt.END

		binding.itemsLayout.removeAllViews()

		for ((key, item) in quiz.getItems(gson)) {
			binding.icon.setImageDrawable(
				AppCompatResources.getDrawable(
					context,
					when (displayMode) {
						1 -> R.drawable.osnova_theme_ic_quiz_show_results
						else -> R.drawable.osnova_theme_ic_quiz_revote
					}
				)
			)
			binding.actionText.text = context.getString(
				when (displayMode) {
					1 -> R.string.block_quiz_show_results
					else -> R.string.block_quiz_revote
				}
			)
			binding.anonLayout.visibility = when (quiz.isPublic) {
				true -> View.GONE
				else -> View.VISIBLE
			}

			when (displayMode) {
				1 -> {
					val view = View.inflate(context, R.layout.widget_block_quiz_item, null)
					view.tag = key
					view.setOnClickListener(itemClickListener)
					binding.itemsLayout.addView(view)

					val itemText = view.findViewById<OsnovaTextView>(R.id.titleText)
					itemText.setMarkdown(item.text, blockData.isExpanded)
					itemText.setTextSize(
						TypedValue.COMPLEX_UNIT_SP,
						if (data.isExpanded) 18f else 16f
					)
					itemText.maxLines = if (data.isExpanded) Int.MAX_VALUE else 1
					itemText.ellipsize = if (data.isExpanded) null else TextUtils.TruncateAt.END
					itemText.clearSpans(!data.isExpanded)
				}
				else -> {
					// The percentage follows three spaces and is made smaller and given the
					// secondary color from index text.length + 1 to the end. For text "Yes" and
					// 40, the string is "Yes   40%", and both spans cover indices 4 to 9: the last
					// two spaces and "40%".
					val percentText = "${item.text}   ${item.percentage}%"
					val percentSpan = SpannableString(percentText)
					percentSpan.setSpan(RelativeSizeSpan(0.75f), item.text.length + 1, percentSpan.length, 0)
					val color = ContextCompat.getColor(context, R.color.osnova_theme_skins_TextSecondaryDefault)
					percentSpan.setSpan(ForegroundColorSpan(color), item.text.length + 1, percentSpan.length, 0)

					val view = View.inflate(context, R.layout.widget_block_quiz_item_result, null)
					view.tag = key
					view.layoutParams = LinearLayoutCompat.LayoutParams(
						LinearLayoutCompat.LayoutParams.MATCH_PARENT,
						LinearLayoutCompat.LayoutParams.WRAP_CONTENT
					).apply {
						topMargin = 20.dpToPx(context)
					}
					view.findViewById<MaterialTextView>(R.id.titleText).text = percentSpan
					view.findViewById<MaterialTextView>(R.id.countText).text = item.count.toString()
					val line = view.findViewById<View>(R.id.percentLine)
					line.alpha = if (item.isWinner) 1f else 0.5f
					val params = line.layoutParams
					// The percentage is written into the bar's params as a fraction, 40 becoming
					// 0.4, but only when they are ConstraintLayout params.
					if (params is ConstraintLayout.LayoutParams) {
						params.N = item.percentage.toFloat() / 100
					}

					val avatarsView = view.findViewById<LinearLayoutCompat>(R.id.avatars)
					avatarsView.removeAllViews()
					val avatarsUrl = quiz.getAvatarsForItem(key, gson)
					for ((index, it) in avatarsUrl.withIndex()) {
						val avatar = AppCompatImageView(context)
						avatar.scaleType = ImageView.ScaleType.CENTER_CROP
						avatar.layoutParams = LinearLayoutCompat.LayoutParams(18.dpToPx(context), 18.dpToPx(context)).apply {
							// Avatars are 18dp squares. The last one gets an 8dp end margin, the
							// first 0 and any other 3dp. The last-index check comes first, so a
							// single avatar gets 8dp.
							marginEnd = when (true) {
								(index == avatarsUrl.size - 1) -> 8.dpToPx(context)
								(index == 0) -> 0
								else -> 3.dpToPx(context)
							}
						}
						avatarsView.addView(avatar)
						val picasso = Picasso.get()
						val path = LeonardoOsnova.getImageUrl(it, 64)
						// an empty path makes Picasso throw, so a dummy URL falls through to the error placeholder
						picasso
							.load(if (path.isNullOrEmpty()) "http://null" else path)
							.resize(18.dpToPx(context), 18.dpToPx(context))
							.centerCrop()
							.transform(RoundedTransformation(ContextCompat.getColor(context, R.color.osnova_theme_skins_Stroke), dpToPxFloat(1f, context), dpToPxFloat(2f, context)))
							.placeholder(R.drawable.osnova_common_rectangle_placeholder)
							.error(R.drawable.osnova_common_rectangle_placeholder)
							.into(avatar)
					}

					binding.itemsLayout.addView(view)
				}
			}
		}

		binding.voteButton.setOnClickListener { onVoteClick(data, it) }

		binding.loadingPlaceholder.visibility = if (
			quiz.isResultsLoaded == true || binding.itemsLayout.childCount != 0
		) {
			View.GONE
		} else {
			View.VISIBLE
		}
	}

	/**
	 * From results mode this returns to voting, re-renders and calls quizVote without an item key,
	 * so the default empty string is sent. From voting mode it only switches to results and
	 * re-renders, with no listener call.
	 */
	private fun onVoteClick(data: BlockData<DBBlockQuiz>, view: View?) {
		when (displayMode) {
			2 -> {
				displayMode = 1
				render()

				listener?.quizVote(data.id, data.content.hash.toString())
			}
			else -> {
				displayMode = 2
				render()
			}
		}
	}

	override fun setData(data: BlockData<DBBlockQuiz>) {
		super.setData(data)

		// A non-empty userVotedJson opens results mode. Null or empty opens the voting list.
		displayMode = if (data.content.userVotedJson.isNullOrEmpty()) {
			1
		} else {
			2
		}

		render()

		// An isResultsLoaded of false or null triggers a load request after the first render,
		// which leaves the placeholder showing if no rows were added.
		if (data.content.isResultsLoaded != true) {
			listener?.loadResults(data.content.hash.toString())
		}
	}

	interface Listener: AuthListener {
		fun quizVote(articleId: Int, hash: String, itemKey: String = ""): Job
		fun loadResults(hash: String): Job
	}

	private companion object
}
