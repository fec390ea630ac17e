/*
 * Builds one list row for a muted subsite or a muted keyword: a title, an optional avatar, a mute
 * button and a remove icon. onBind draws the whole state at once. getChangePayloads compares two
 * items field by field and emits one small payload per differing field. handlePayloads sends each
 * payload to a method that patches only that view and stores the new value in this item's own
 * fields. The inner ViewHolder holds the view operations, and clicks go to subsiteListener or
 * keywordListener, with the subsite taking precedence when both are set.
 */
package ru.galnelio.osnova.view.listitem

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.io.File
import kotlinx.coroutines.Job
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.ChangedPayload
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultHandler
import ru.galnelio.core_recyclerview.adapter.diff.handlePayloadResults
import ru.galnelio.core_utils.view.ktx.dpToPx
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.dtf.R
import ru.galnelio.osnova.databinding.ListitemMuteBinding
import ru.galnelio.osnova.db.pojo.SubsitePOJO
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

/**
 * The generated equals, hashCode and copy use only these five constructor fields, so the two
 * listeners declared in the body never affect equality. The fields are var because the payload
 * handlers overwrite them after a partial update.
 */
data class MuteListItem(
    private var subsite: SubsitePOJO? = null,
    private var keyword: String? = null,
    private var showMute: Boolean = false,
    private var showRemove: Boolean = false,
    private var isMuted: Boolean
) : ListItem {

    /**
     * Set after construction. A row with both listeners null still renders, but its taps do
     * nothing.
     */
    var subsiteListener: Listener<SubsitePOJO>? = null
    var keywordListener: Listener<String>? = null

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ListitemMuteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Full bind: it sets avatar, title margin, text, remove icon, mute icon, click listeners and
     * visibilities from the current fields, and uses no animation.
     */
    override fun onBind(holder: RecyclerView.ViewHolder) {
        val binding = (holder as ViewHolder).binding
        val context = holder.itemView.context

        if (subsite != null) {
            // A subsite without avatarUrl leaves path null, which falls through to the fallback
            // string in the else branch.
            val path = subsite?.avatarUrl?.let {
                LeonardoOsnova.V2.croppedImageUrl(it, 310)
            }

            // Local files are loaded from disk, everything else by its link
            (if (path != null && path.contains("/data/")) {
                Picasso.get().load(File(path))
            } else {
                // A null or empty path is replaced with a fixed non-empty URL string, so Picasso
                // always gets something to load. The placeholder shows while it loads and the
                // error drawable shows if the load fails.
                Picasso.get().load(path?.takeIf { it.isNotEmpty() } ?: "http://null")
            })
                .resize(24.dpToPxInt(context), 24.dpToPxInt(context))
                .centerCrop()
                .placeholder(R.drawable.osnova_common_rectangle_placeholder)
                .error(R.drawable.osnova_common_rectangle_placeholder)
                .into(binding.avatarImage)

            binding.avatarImage.visibility = View.VISIBLE

            // The set is cloned from the current layout on every bind, because a recycled view may
            // carry the other branch's margin. Subsite rows put 12dp between avatar and title.
            val cs1 = ConstraintSet()
            cs1.clone(binding.root)
            cs1.connect(
                binding.titleText.id, ConstraintSet.START,
                binding.avatarImage.id, ConstraintSet.END,
                12.dpToPxInt(context)
            )
            cs1.applyTo(binding.root)
        } else {
            binding.avatarImage.visibility = View.GONE

            // The title stays anchored to the avatar's end even though the avatar is GONE, but
            // with a 16dp margin instead of 12dp.
            val cs1 = ConstraintSet()
            cs1.clone(binding.root)
            cs1.connect(
                binding.titleText.id, ConstraintSet.START,
                binding.avatarImage.id, ConstraintSet.END,
                16.dpToPxInt(context)
            )
            cs1.applyTo(binding.root)
        }

        // A subsite row shows its name even when that name is null; only rows without a subsite
        // show the keyword.
        val text = if (subsite != null) subsite?.name else keyword
        holder.updateText(text)
        // Passing false skips the animation, so recycled rows jump straight to the right icon
        // state and translation.
        holder.toggleRemoveIcon(showRemove, false)
        holder.setMuteButtonChecked(isMuted)
        // The click lambdas capture the current subsite and keyword values, which is why
        // handlePayloads attaches them again after a partial update.
        holder.setClickListener(subsite, keyword)

        binding.muteButton.visibility = if (showMute) View.VISIBLE else View.GONE
        binding.removeIcon.visibility = if (showRemove) View.VISIBLE else View.GONE
    }

    /**
     * Casts newItem without a check, so any other item type throws ClassCastException. For
     * example, old showMute=false, isMuted=true and new showMute=true, isMuted=true yield only
     * ChangedIsMuteShown(true).
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        return PayloadResultBuilder().apply {
            val item = newItem as MuteListItem
            if (this@MuteListItem.showMute != item.showMute) {
                add(PayloadResult.Change(ChangedIsMuteShown(item.showMute)))
            }
            if (this@MuteListItem.showRemove != item.showRemove) {
                add(PayloadResult.Change(ChangedIsRemoveShown(item.showRemove)))
            }
            if (this@MuteListItem.isMuted != item.isMuted) {
                add(PayloadResult.Change(ChangedIsMuted(item.isMuted)))
            }
            // Only name and avatarUrl are compared, not the whole SubsitePOJO, so other subsite
            // field changes produce no payload.
            if (this@MuteListItem.subsite?.name != item.subsite?.name) {
                add(PayloadResult.Change(ChangedName(item.subsite?.name)))
            }
            if (this@MuteListItem.subsite?.avatarUrl != item.subsite?.avatarUrl) {
                add(PayloadResult.Change(ChangedAvatarUrl(item.subsite?.avatarUrl)))
            }
            if (this@MuteListItem.keyword != item.keyword) {
                add(PayloadResult.Change(ChangedKeyword(item.keyword)))
            }
            // When no field differs, the result is a single IsContentEquals instead of an empty
            // list.
            if (results.isEmpty()) add(PayloadResult.IsContentEquals)
        }.results
    }

    /**
     * The uid is built from the subsite id and the keyword, so each muted subsite or keyword is
     * its own row.
     */
    override val uid: AdapterUid get() {
        // A null keyword hashes to 0 through Kotlin's nullable hashCode(). So subsite id 5 with no
        // keyword gives components 0, 5, 0, and a keyword row gives 0, 0, then the keyword hash.
        return AdapterUid(1974551762, 0, subsite?.id?.toLong() ?: 0L, keyword.hashCode().toLong())
    }

    override fun handlePayloads(
        holder: RecyclerView.ViewHolder,
        payloads: List<PayloadResult>
    ): Boolean {
        // Each payload class is paired with the method that applies it. Every handler returns true
        // to mark its payload as handled.
        return handlePayloadResults(holder as ViewHolder, payloads) {
            changeHandlers.add(ChangedIsMuteShown::class to PayloadResultHandler.ChangeHandler(this@MuteListItem::updateWithChangedIsMuteShown))
            changeHandlers.add(ChangedIsRemoveShown::class to PayloadResultHandler.ChangeHandler(this@MuteListItem::updateWithChangedIsRemoveShown))
            changeHandlers.add(ChangedIsMuted::class to PayloadResultHandler.ChangeHandler(this@MuteListItem::updateWithChangedIsMuted))
            changeHandlers.add(ChangedName::class to PayloadResultHandler.ChangeHandler(this@MuteListItem::updateWithChangedName))
            changeHandlers.add(ChangedAvatarUrl::class to PayloadResultHandler.ChangeHandler(this@MuteListItem::updateWithChangedAvatarUrl))
            changeHandlers.add(ChangedKeyword::class to PayloadResultHandler.ChangeHandler(this@MuteListItem::updateWithChangedKeyword))
            // Runs after the handlers, so the new click listeners capture the subsite and keyword
            // values those handlers just stored.
            doAfterHandle { it.setClickListener(subsite, keyword) }
        }
    }

    /**
     * Updates the view first, then records the value so the next diff compares against what is now
     * shown.
     */
    private fun updateWithChangedIsMuteShown(holder: ViewHolder, payload: ChangedPayload): Boolean {
        payload as ChangedIsMuteShown

        holder.toggleMuteButton(payload.value)
        showMute = payload.value

        return true
    }

    private fun updateWithChangedIsRemoveShown(
        holder: ViewHolder,
        payload: ChangedPayload
    ): Boolean {
        payload as ChangedIsRemoveShown

        // Unlike the other handlers, this one stores nothing itself. showRemove is written by the
        // end listener of the animation in toggleRemoveIcon.
        holder.toggleRemoveIcon(payload.value, true)

        return true
    }

    private fun updateWithChangedIsMuted(holder: ViewHolder, payload: ChangedPayload): Boolean {
        payload as ChangedIsMuted

        holder.setMuteButtonChecked(payload.value)
        isMuted = payload.value

        return true
    }

    private fun updateWithChangedName(holder: ViewHolder, payload: ChangedPayload): Boolean {
        payload as ChangedName

        holder.updateText(payload.value)
        // For keyword rows subsite is null, so only the view changes and nothing is stored.
        subsite?.name = payload.value

        return true
    }

    private fun updateWithChangedAvatarUrl(holder: ViewHolder, payload: ChangedPayload): Boolean {
        payload as ChangedAvatarUrl

        holder.updateSubsiteAvatar(payload.value)
        subsite?.avatarUrl = payload.value

        return true
    }

    private fun updateWithChangedKeyword(holder: ViewHolder, payload: ChangedPayload): Boolean {
        payload as ChangedKeyword

        holder.updateText(payload.value)
        // Shares titleText with the name handler, so whichever payload runs last sets the visible
        // text.
        keyword = payload.value

        return true
    }

    /**
     * Being inner, the holder reads and writes the flags and listeners of the MuteListItem
     * instance that created it.
     */
    private inner class ViewHolder(val binding: ListitemMuteBinding) :
        BaseViewHolder(binding.root) {

        /**
         * Tapping the row, the mute button or the remove icon calls the subsite listener when a
         * subsite is present, otherwise the keyword listener. If both values are null, all three
         * taps do nothing.
         */
        fun setClickListener(subsite: SubsitePOJO?, keyword: String?) {
            itemView.setOnClickListener {
                if (subsite != null) {
                    subsiteListener?.onItemClick(subsite)
                } else if (keyword != null) {
                    keywordListener?.onItemClick(keyword)
                }
            }

            binding.muteButton.setOnClickListener {
                if (subsite != null) {
                    subsiteListener?.onMuteClick(subsite)
                } else if (keyword != null) {
                    keywordListener?.onMuteClick(keyword)
                }
            }

            binding.removeIcon.setOnClickListener {
                if (subsite != null) {
                    subsiteListener?.onRemoveClick(subsite)
                } else if (keyword != null) {
                    keywordListener?.onRemoveClick(keyword)
                }
            }
        }

        fun setMuteButtonChecked(isChecked: Boolean) {
            // A checked (muted) state shows the unmute_2 drawable; otherwise the mute drawable is
            // shown.
            binding.muteIcon.setImageResource(
                if (isChecked) {
                    R.drawable.osnova_theme_ic_unmute_2
                } else {
                    R.drawable.osnova_theme_ic_mute
                }
            )
        }

        fun toggleMuteButton(show: Boolean) {
            // Returns early when the button already has the target visibility, so showMute is only
            // written on a real change.
            if (binding.muteButton.visibility == if (show) View.VISIBLE else View.GONE) {
                return
            }

            showMute = show
            binding.muteButton.visibility = if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        /**
         * Loads the same way as onBind, with the same 310 crop, 24dp resize and placeholder, but
         * always calls croppedImageUrl, even for a null link.
         */
        fun updateSubsiteAvatar(link: String?) {
            val path = LeonardoOsnova.V2.croppedImageUrl(link, 310)

            (if (path != null && path.contains("/data/")) {
                Picasso.get().load(File(path))
            } else {
                Picasso.get().load(path?.takeIf { it.isNotEmpty() } ?: "http://null")
            })
                .resize(24.dpToPxInt(context), 24.dpToPxInt(context))
                .centerCrop()
                .placeholder(R.drawable.osnova_common_rectangle_placeholder)
                .error(R.drawable.osnova_common_rectangle_placeholder)
                .into(binding.avatarImage)
        }

        fun updateText(text: String?) {
            binding.titleText.text = text
        }

        fun toggleRemoveIcon(show: Boolean, animate: Boolean) {
            // An animated hide leaves the icon INVISIBLE rather than GONE, so a later hide request
            // does not return here.
            if (show && binding.removeIcon.visibility == View.VISIBLE) return
            if (!show && binding.removeIcon.visibility == View.GONE) return

            if (animate) {
                // The avatar and title slide right by 34dp to make room for the icon. At a density
                // of 2 that is 68px. The start value is fixed at 0 or 34dp, not read from the
                // current translation.
                val avatarAnimator = ObjectAnimator.ofFloat(
                    binding.avatarImage, View.TRANSLATION_X,
                    if (show) 0f else 34f.dpToPx(context),
                    if (show) 34f.dpToPx(context) else 0f
                )

                val titleAnimator = ObjectAnimator.ofFloat(
                    binding.titleText, View.TRANSLATION_X,
                    if (show) 0f else 34f.dpToPx(context),
                    if (show) 34f.dpToPx(context) else 0f
                )

                // Fades the icon in from 0 to 1 when shown and out from 1 to 0 when hidden, in
                // step with the slide.
                val alphaAnimator = ObjectAnimator.ofFloat(
                    binding.removeIcon, View.ALPHA,
                    if (show) 0f else 1f, if (show) 1f else 0f
                )

                AnimatorSet().apply {
                    playTogether(alphaAnimator, avatarAnimator, titleAnimator)
                    // All three animators share 200 ms and a decelerating interpolator.
                    duration = 200
                    interpolator = LinearOutSlowInInterpolator()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            // The icon must be VISIBLE before the fade-in, or the alpha animation
                            // would run on a view that is not drawn.
                            if (show) {
                                binding.removeIcon.visibility = View.VISIBLE
                                binding.removeIcon.alpha = 0f
                            }
                        }

                        override fun onAnimationEnd(animation: Animator) = Unit

                        override fun onAnimationCancel(animation: Animator) = Unit

                        override fun onAnimationRepeat(animation: Animator) = Unit
                    })
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            // After a fade-out the alpha is reset to 1, so a later non-animated
                            // show displays the icon fully opaque.
                            if (!show) {
                                binding.removeIcon.visibility = View.INVISIBLE
                                binding.removeIcon.alpha = 1f
                            }
                            // Records the new state only when the animation ends. A toggle
                            // interrupted before its end leaves showRemove at the old value.
                            showRemove = show
                        }

                        override fun onAnimationStart(animation: Animator) = Unit

                        override fun onAnimationCancel(animation: Animator) = Unit

                        override fun onAnimationRepeat(animation: Animator) = Unit
                    })
                }.start()
            } else {
                // Instant path used by onBind: it sets the final visibility and translations
                // directly.
                binding.removeIcon.visibility = if (show) View.VISIBLE else View.GONE
                binding.avatarImage.translationX = if (show) 34f.dpToPx(context) else 0f
                binding.titleText.translationX = if (show) 34f.dpToPx(context) else 0f
            }
        }
    }

    interface Listener<T> {
        /**
         * The returned Job from kotlinx.coroutines is ignored by the click handler. The other two
         * callbacks default to no-ops, so implementers override only what they need.
         */
        fun onItemClick(item: T): Job
        fun onMuteClick(item: T) {}
        fun onRemoveClick(item: T) {}
    }

    /**
     * One payload type per diffed field. Each carries the new value that its handler applies.
     */
    data class ChangedIsMuteShown(val value: Boolean) : ChangedPayload
    data class ChangedIsRemoveShown(val value: Boolean) : ChangedPayload
    data class ChangedIsMuted(val value: Boolean) : ChangedPayload
    data class ChangedName(val value: String?) : ChangedPayload
    data class ChangedAvatarUrl(val value: String?) : ChangedPayload
    data class ChangedKeyword(val value: String?) : ChangedPayload

    companion object
}
