/*
 * Shows a chat toolbar with a title, an avatar, a mute icon and a subtitle that switches between
 * last-seen text and a typing indicator, plus an actions panel for selected messages. Callers
 * drive the panel through updateState, which animates the panel and reply button and then swaps
 * the navigation icon. Button clicks go back out through Listener. The panel state lives in
 * expanded and lastHash, and the typing timeout is a Runnable posted on the view's handler, which
 * is removed on detach.
 */
package ru.galnelio.osnova.view.widget.messages

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error as errorDrawable
import coil3.request.transformations
import coil3.request.placeholder
import coil3.request.target

import java.util.Objects

import ru.galnelio.core_utils.coil3.ktx.centerCropTransformation
import ru.galnelio.core_utils.context.ktx.getDrawableRes
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.core_utils.view.ktx.dp
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetChatToolbarV2Binding
import ru.galnelio.osnova.theme.R.color
import ru.galnelio.osnova.theme.R.drawable

class ChatToolbarV2(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs) {
  /**
   * Each value is sent to Listener.onActionSelected by the matching button in the actions panel.
   */
  enum class Action {
    REPLY, PIN, REMOVE, COPY, FORWARD
  }

  /**
   * onExpandRequested fires from the navigation button while its icon is unselected, and
   * onCollapseRequested fires while it is selected.
   */
  interface Listener {
    fun onExpandRequested()
    fun onCollapseRequested()
    fun onActionSelected(action: Action)
    fun onOptionsClicked()
    fun onAvatarClicked()
  }

  /**
   * Attaching to this FrameLayout makes binding.root a child of it, and the animations below run
   * on that root.
   */
  private val binding = WidgetChatToolbarV2Binding.inflate(
    LayoutInflater.from(context),
    this,
    true
  )

  private var navigationSelected: Boolean = false
  private var expanded: Boolean = false
    private set
  /**
   * Holds Objects.hash(multiReply), which is 31 + Boolean.hashCode, so 1262 for true and 1268 for
   * false; neither equals -1, so the first call always applies the reply button state.
   */
  private var lastHash = -1
  private var lastSeen: String? = null
  /**
   * Starting at -1 means the first non-negative typing time is accepted.
   */
  private var lastTypingTime: Long = -1

  /**
   * Kept so that a pending hide can be cancelled by a newer typing time or by detaching.
   */
  private var typingRunnable: Runnable? = null

  internal var listener: Listener? = null

  init {
    // Puts the icon and its click handler in the collapsed state before any updateState call.
    setNavigationIcon(false)

    val onActionSelected = { view: View, action: Action ->
      listener?.onActionSelected(action)
    }

    binding.replyButton.setOnClickListener { onActionSelected(it, Action.REPLY) }
    binding.pinButton.setOnClickListener { onActionSelected(it, Action.PIN) }
    binding.removeButton.setOnClickListener { onActionSelected(it, Action.REMOVE) }
    binding.copyButton.setOnClickListener { onActionSelected(it, Action.COPY) }
    binding.forwardButton.setOnClickListener { onActionSelected(it, Action.FORWARD) }
    binding.optionsButton.setOnClickListener { listener?.onOptionsClicked() }
    binding.avatar.setOnClickListener { listener?.onAvatarClicked() }
  }

  /**
   * When the panel state changes, actionsLayout is shown or hidden inside binding.root. When only
   * multiReply changes, the reply button is animated inside actionsLayout. On collapse, lastHash
   * is left as it was, so a changed reply state is applied on a later call.
   */
  private fun animateReplyState(newState: Boolean, multiReply: Boolean) {
    val state = Objects.hash(multiReply)
    // Returns early when neither the panel state nor the reply hash has changed.
    if (newState == expanded && lastHash == state) return

    if (expanded != newState) {
      expanded = newState

      val autoTransition = AutoTransition().apply {
        setDuration(100)
      }

      // For example, expanding with multiReply true after false sets lastHash to 1262 and defers
      // the reply button change until the panel transition ends.
      if (newState && lastHash != state) {
        lastHash = state

        // The reply button is updated only after the actions panel has been shown
        autoTransition.addListener(object : TransitionListenerAdapter() {
          override fun onTransitionEnd(transition: Transition) {
            val autoTransition = AutoTransition().apply {
              setDuration(100)
            }

            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.actionsLayout)
            constraintSet.setVisibility(binding.replyButton.id, if (multiReply) ConstraintSet.VISIBLE else ConstraintSet.GONE)

            TransitionManager.beginDelayedTransition(binding.actionsLayout, autoTransition)
            constraintSet.applyTo(binding.actionsLayout)
          }
        })
      }

      val constraintSet = ConstraintSet()
      constraintSet.clone(binding.root)
      constraintSet.setVisibility(binding.actionsLayout.id, if (expanded) ConstraintSet.VISIBLE else ConstraintSet.GONE)

      // beginDelayedTransition must come before applyTo so that the visibility change is animated.
      TransitionManager.beginDelayedTransition(binding.root, autoTransition)
      constraintSet.applyTo(binding.root)
    } else if (lastHash != state) {
      lastHash = state

      val autoTransition = AutoTransition().apply {
        setDuration(100)
      }

      val constraintSet = ConstraintSet()
      constraintSet.clone(binding.actionsLayout)
      constraintSet.setVisibility(binding.replyButton.id, if (multiReply) ConstraintSet.VISIBLE else ConstraintSet.GONE)

      TransitionManager.beginDelayedTransition(binding.actionsLayout, autoTransition)
      constraintSet.applyTo(binding.actionsLayout)
    }
  }

  private fun setNavigationIcon(selected: Boolean) {
    navigationSelected = selected

    binding.navigationButton.setImageDrawable(
      DrawableHelper.getTintedDrawableRes(
        if (selected) drawable.ic_navigation_selected else drawable.ic_navigation,
        context,
        color.navigation_icon_tint
      )
    )
    // The lambda captures selected, so the listener is set again on every call to stay in step
    // with the icon.
    binding.navigationButton.setOnClickListener {
      if (selected) {
        listener?.onCollapseRequested()
      } else {
        listener?.onExpandRequested()
      }
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    // Stops a pending typing-hide callback from running after the view has left the window.
    typingRunnable?.let { handler.removeCallbacks(it) }
  }

  /**
   * A null avatarPlaceholder falls back to R.drawable.avatar_placeholder, and the same drawable is
   * used for both the placeholder and the error image.
   */
  fun setAvatar(avatarUrl: String, avatarPlaceholder: Drawable?) {
    var placeholder = avatarPlaceholder

    if (placeholder == null) {
      placeholder = context.getDrawableRes(R.drawable.avatar_placeholder)
    }

    binding.avatar.apply {
      val url = if (avatarUrl.isEmpty()) "https://null" else avatarUrl.toString()
      val loader = SingletonImageLoader.get(context)

      val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .apply {
          size(30.dp)
          placeholder(placeholder)
          errorDrawable(placeholder)
          transformations(centerCropTransformation())
        }.build()
      loader.enqueue(request)
    }
  }

  fun setLastSeen(time: String) {
    lastSeen = time

    binding.toolbarSubtitle.apply {
      // Exact string match against the status_online resource; any other text gets the last-seen
      // color.
      val isOnline = time == resources.getString(R.string.status_online)

      setTextColor(
        ContextCompat.getColor(context, if (isOnline) color.status_online else color.status_last_seen)
      )
    }

    binding.toolbarSubtitle.text = lastSeen
  }

  fun setMuted(isMuted: Boolean?) {
    binding.iconMute.apply {
      // A null value is treated the same as not muted.
      visibility = if (isMuted == true) VISIBLE else GONE
    }
  }

  fun setName(name: String) {
    binding.toolbarTitle.apply {
      text = name
    }
  }

  /**
   * For example, calls with 100 then 100 ignore the second, while 100 then 200 restarts the timer.
   * INVISIBLE keeps the space of the hidden view so the toolbar does not shift.
   */
  fun setTypingStatus(time: Long) {
    // Only times newer than lastTypingTime are accepted. lastTypingTime then holds time.
    if (time <= lastTypingTime) return

    // The typing indicator stays visible for four seconds
    lastTypingTime = time
    val typingEndTime = System.currentTimeMillis() + 4000
    val currentTime = System.currentTimeMillis()
    val timeDiff = typingEndTime > currentTime

    binding.toolbarSubtitle.visibility = if (timeDiff) INVISIBLE else VISIBLE
    binding.toolbarTypingText.visibility = if (timeDiff) VISIBLE else INVISIBLE

    // Cancels the previous hide so that only the latest typing time schedules one.
    typingRunnable?.let { handler.removeCallbacks(it) }

    if (timeDiff) {
      // Restores the subtitle and hides the typing text once the delay runs out.
      typingRunnable = Runnable {
        binding.toolbarSubtitle.visibility = VISIBLE
        binding.toolbarTypingText.visibility = INVISIBLE

        typingRunnable?.let { handler.removeCallbacks(it) }
      }.also { runnable ->
        handler.postDelayed(runnable, typingEndTime - currentTime)
      }
    }
  }

  /**
   * The panel animates first and the navigation icon follows, so both reflect the same state.
   */
  fun updateState(state: Boolean, isReplyEnabled: Boolean = false) {
    animateReplyState(state, isReplyEnabled)
    setNavigationIcon(state)
  }
}
