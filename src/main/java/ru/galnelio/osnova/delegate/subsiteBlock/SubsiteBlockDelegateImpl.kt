/*
 * Drives blocking and unblocking for one subsite. setupSubsiteBlock stores the subsite id and a
 * callback, and the other entry points read both back through requireNotNull, so it must run
 * first. unblockSubsite builds warning dialog data from the subsite type and cached name, then
 * pushes it to a shared flow that the UI reads through warningDialogData. handleBlockSubsite calls
 * the mute use case and reports the outcome to the callback as snackbar data. It is reached from
 * showBlockSubsiteSnackbar, from a positive answer in onBlockUserConfirmDialogResult, and from the
 * cancel button of its own snackbar. All use case calls run in coroutines launched on the injected
 * scope, so each public method returns before that work is done.
 */
package ru.galnelio.osnova.delegate.subsiteBlock

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_common.view.snackbar.items.SnackbarButtonElement
import ru.galnelio.core_common.view.snackbar.items.SnackbarCountDownTimerElement
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_common.view.snackbar.items.SnackbarTextElement
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.R
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.db.entities.DBSubsite.SubsiteSubType
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.usecase.subsite.GetCachedSubsiteUseCase
import ru.galnelio.osnova.usecase.subsite.GetSubsiteTypeUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteMuteUseCase
import ru.galnelio.osnova.usecase.valueOrNull

/**
 * The id and callback are mutable fields, so one instance serves one subsite at a time, and a
 * later setupSubsiteBlock call replaces both.
 */
class SubsiteBlockDelegateImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val ioCoroutineScope: CoroutineScope,
    private val subsiteMuteUseCase: SubsiteMuteUseCase,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    private val getSubsiteTypeUseCase: GetSubsiteTypeUseCase,
    private val getCachedSubsiteUseCase: GetCachedSubsiteUseCase
) : SubsiteBlockDelegate {

    /**
     * Null until setupSubsiteBlock runs; every snackbar path passes it to requireNotNull, which
     * throws inside the launched coroutine if setup was skipped.
     */
    private var callback: SubsiteBlockDelegate.Callback? = null

    /**
     * Held as a Long, but the mute and cached-subsite use cases receive it through toInt, which
     * keeps only the low 32 bits, so an id above Int.MAX_VALUE reaches them as a different number;
     * the type use case gets the Long unchanged.
     */
    private var subsiteId: Long? = null

    /**
     * Created with no replay and no buffer, so emit suspends until every current collector takes
     * the value, and when nobody is collecting the dialog data is dropped rather than kept for a
     * later subscriber.
     */
    private val dialogEvents = MutableSharedFlow<WarningDialog.Data>()
    private val dialogFlow = dialogEvents

    override fun setupSubsiteBlock(
        subsiteId: Long,
        callback: SubsiteBlockDelegate.Callback
    ) {
        this.subsiteId = subsiteId
        this.callback = callback
    }

    override fun warningDialogData(): Flow<WarningDialog.Data> = dialogFlow

    override fun unblockSubsite() {
        ioCoroutineScope.launch {
            // A missing result, or one that is not a SubsiteSubType, ends the coroutine silently
            // with no dialog and no callback call.
            val subsiteType = getSubsiteTypeOrNull() ?: return@launch

            // The name comes only from the cache; if the cached value is absent or is not a
            // DBSubsite, no dialog is shown, even for a personal blog whose text never uses the
            // name.
            val subsiteName = getCachedSubsiteUseCase(getSubsiteId().toInt())
                .let { it.valueOrNull as? DBSubsite }
                ?.name ?: return@launch

            // Blog, community and company format the subsite name into the description as plain
            // text, while a personal blog uses a fixed resource; for example, COMPANY yields the
            // subsite title resource and the formatted description.
            val (title, text) = when (subsiteType) {
                SubsiteSubType.BLOG,
                SubsiteSubType.COMMUNITY,
                SubsiteSubType.COMPANY -> {
                    val text = context.getString(
                        R.string.str_unblock_subsite_description,
                        subsiteName
                    )
                    Pair(
                        R.string.str_unblock_subsite_title,
                        createPlain(text)
                    )
                }
                SubsiteSubType.PERSONAL_BLOG -> {
                    Pair(
                        R.string.str_unblock_personal_title,
                        Text.Resource(R.string.str_unblock_personal_description)
                    )
                }
            }

            // The positive label follows the same split: the unblock label for the three shared
            // types and the approve label for a personal blog, while the negative label is always
            // cancel.
            val positiveButton = when (subsiteType) {
                SubsiteSubType.BLOG,
                SubsiteSubType.COMMUNITY,
                SubsiteSubType.COMPANY -> {
                    R.string.str_button_unblock
                }
                SubsiteSubType.PERSONAL_BLOG -> {
                    R.string.alert_approve
                }
            }

            val data = WarningDialog.Data(
                titleRes = title,
                message = text,
                positiveTextRes = positiveButton,
                negativeTextRes = R.string.str_button_cancel
            )

            dialogEvents.emit(data)
        }
    }

    /**
     * Calls the mute use case with mute set to false and, because needConfirm is true, shows the
     * success snackbar with the accept icon when the call succeeds.
     */
    override fun showBlockSubsiteSnackbar() {
        handleBlockSubsite(
            afterBlock = false,
            needConfirm = true
        )
    }

    /**
     * Only POSITIVE acts: it calls the mute use case with mute set to true and then shows the
     * countdown snackbar, whose cancel button reverses the change.
     */
    override fun onBlockUserConfirmDialogResult(button: WarningDialog.Button) {
        when (button) {
            WarningDialog.Button.POSITIVE -> {
                handleBlockSubsite(
                    afterBlock = true,
                    needConfirm = true
                )
            }
            WarningDialog.Button.NEGATIVE -> {
                // do nothing
            }
        }
    }

    //region Mute/Unmute methods
    private fun handleBlockSubsite(afterBlock: Boolean, needConfirm: Boolean) {
        // afterBlock is passed as the mute flag and also picks the snackbar, while needConfirm
        // matters only when afterBlock is false. With (true, any), the subsite is muted and the
        // timer snackbar shows; with (false, true), it is unmuted and the success snackbar shows;
        // with (false, false), it is unmuted and nothing shows on success. Any failure shows an
        // error snackbar.
        ioCoroutineScope.launch {
            // The type is fetched before muting, so if it cannot be resolved the mute call itself
            // is skipped, not just the snackbar.
            val subsiteType = getSubsiteTypeOrNull() ?: return@launch

            val result = subsiteMuteUseCase(
                SubsiteMuteUseCase.Params(
                    subsiteId = getSubsiteId().toInt(),
                    mute = afterBlock
                )
            )

            when (result) {
                is Either.Success -> {
                    if (afterBlock) {
                        // The timer, text and cancel button are shown together in that order, and
                        // the timer is built from a Data with no arguments.
                        val timerElement: SnackbarElement<*> = SnackbarCountDownTimerElement(
                            data = SnackbarCountDownTimerElement.Data()
                        )

                        val textRes = getWarningTextRes(
                            type = subsiteType,
                            forSnackbar = true
                        )

                        val textElement: SnackbarElement<*> = SnackbarTextElement(
                            data = SnackbarTextElement.Data(
                                text = Text.Resource(textRes)
                            )
                        )

                        // The button color always comes from the DARK variant, whatever theme is
                        // in use.
                        val buttonColor = dynamicColors.getPrototype(ColorResources.Variants.DARK).getUiActiveColor()

                        // The listener reruns this method with (false, false), launching a new
                        // coroutine that unmutes the same subsite and shows nothing more unless
                        // that call fails.
                        val buttonElement: SnackbarElement<*> = SnackbarButtonElement(
                            data = SnackbarButtonElement.Data(
                                text = Text.Resource(R.string.str_button_cancel),
                                color = Color.Raw(buttonColor),
                                listener = {
                                    handleBlockSubsite(afterBlock = false, needConfirm = false)
                                }
                            )
                        )
                        val items = listOf(timerElement, textElement, buttonElement)
                        val duration = CustomSnackbarDuration.Long
                        val snackbarData = SnackbarData(
                            elements = items,
                            duration = duration
                        )

                        requireNotNull(callback).showSnackbar(snackbarData)
                    } else {
                        if (needConfirm) {
                            val textRes = getWarningTextRes(
                                type = subsiteType,
                                forSnackbar = false
                            )

                            // The item list may contain null entries, which are dropped before the
                            // list is wrapped in SnackbarData.
                            val items = context.createSnackbarItems(
                                Text.Resource(textRes),
                                R.drawable.ic_accept
                            ).filterNotNull()
                            val duration = CustomSnackbarDuration.Long

                            val snackbarData = SnackbarData(
                                elements = items,
                                duration = duration
                            )

                            requireNotNull(callback).showSnackbar(snackbarData)
                        }
                    }
                }
                is Either.Failure -> {
                    // The snackbar for a failure is built from the exception itself, given the
                    // context and the unknown-status string resource.
                    val data = result.exception.convertToSnackbarData(
                        context,
                        R.string.error_status_unknown

                    )
                    requireNotNull(callback).showSnackbar(data)
                }
            }
        }
    }
    //endregion
    //region Additional functions
    private suspend fun getSubsiteTypeOrNull(): SubsiteSubType? {
        // Any failed call, or a value that is not a SubsiteSubType, becomes null, which both
        // callers treat as a reason to stop.
        return getSubsiteTypeUseCase(GetSubsiteTypeUseCase.Params(getSubsiteId())).valueOrNull as? SubsiteSubType
    }

    /**
     * forSnackbar set to true selects the title strings shown beside the countdown timer, and
     * false selects the success strings of the confirmation snackbar; for example, PERSONAL_BLOG
     * with true gives the personal block title.
     */
    private fun getWarningTextRes(type: SubsiteSubType, forSnackbar: Boolean): Int {
        return when (type) {
            SubsiteSubType.PERSONAL_BLOG -> {
                if (forSnackbar) {
                    R.string.str_block_personal_title
                } else {
                    R.string.str_block_personal_success
                }
            }
            SubsiteSubType.BLOG,
            SubsiteSubType.COMMUNITY,
            SubsiteSubType.COMPANY -> {
                if (forSnackbar) {
                    R.string.str_block_subsite_title
                } else {
                    R.string.str_block_subsite_success
                }
            }
        }
    }
    //endregion

    private fun getSubsiteId() = requireNotNull(subsiteId)
}
