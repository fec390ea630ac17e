/*
 * Every colour the UI asks for is resolved through the abstract getters. The Color properties and
 * the @JvmName functions unpack the getter's Long with color(), and the Long helpers return it as
 * is or, for chart fills, with alpha 0.2. Many names lead to the same getter, so changing one
 * getter in a scheme changes all of them together: textPrimary, text, buttonText and onSurface,
 * for example, all read getTextPrimary. Nothing is cached, so each read calls the scheme again.
 */
package ru.galnelio.core_theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * App palette shared by the light and dark schemes in colorScheme/. The schemes store every colour
 * as a packed Compose colour value and implement the abstract getters; the named colours below
 * pick the palette entry that fits each use.
 */
abstract class ComposeColorScheme {
    /**
     * Each getter returns a colour in Compose's packed form, the bits of Color.value held as a
     * Long.
     */
    abstract fun getAccentBlue(): Long
    abstract fun getAccentBlueSecondary(): Long
    abstract fun getAccentGreen(): Long
    abstract fun getAccentPink(): Long
    abstract fun getAccentPinkSecondary(): Long
    abstract fun getAlert(): Long
    abstract fun getBackgroundBase(): Long
    abstract fun getBackgroundHighlight(): Long
    abstract fun getBackgroundMuted(): Long
    abstract fun getBackgroundPrimary(): Long
    abstract fun getBackgroundSecondary(): Long
    abstract fun getBorderAccent(): Long
    abstract fun getBorderMedium(): Long
    abstract fun getBorderStrong(): Long
    /**
     * This returns a whole nested scheme rather than a packed colour, so none of the helpers below
     * wrap it.
     */
    abstract fun getBrandScheme(): BrandColorScheme
    abstract fun getButtonAccent(): Long
    abstract fun getButtonSecondary(): Long
    abstract fun getButtonTertiary(): Long
    abstract fun getCardBackground(): Long
    abstract fun getCardBorder(): Long
    abstract fun getChipBackground(): Long
    /**
     * This is the Material 3 ColorScheme used by Material components; it is separate from the
     * packed palette.
     */
    abstract fun getColorScheme(): ColorScheme
    abstract fun getContrast(): Long
    abstract fun getControlAccent(): Long
    abstract fun getControlNegative(): Long
    abstract fun getControlSecondary(): Long
    abstract fun getDisabled(): Long
    abstract fun getFixedDarkSurface(): Long
    abstract fun getHighlightBackground(): Long
    abstract fun getHighlightBlue(): Long
    abstract fun getHint(): Long
    abstract fun getIconAccent(): Long
    abstract fun getIconNegative(): Long
    abstract fun getIconOnAccent(): Long
    abstract fun getIconPositive(): Long
    abstract fun getIconPrimary(): Long
    abstract fun getIconSecondary(): Long
    abstract fun getIconTertiary(): Long
    abstract fun getInfoBackground(): Long
    abstract fun getLink(): Long
    abstract fun getNegative(): Long
    abstract fun getOnOverlay(): Long
    abstract fun getPlaceholder(): Long
    abstract fun getPopupBackground(): Long
    abstract fun getPositive(): Long
    abstract fun getStaticWhite(): Long
    abstract fun getSuccess(): Long
    abstract fun getSurfaceElevated(): Long
    abstract fun getTextAccent(): Long
    abstract fun getTextFaint(): Long
    abstract fun getTextNegative(): Long
    abstract fun getTextOnAccent(): Long
    abstract fun getTextPositive(): Long
    abstract fun getTextPrimary(): Long
    abstract fun getTextQuaternary(): Long
    abstract fun getTextSecondary(): Long
    abstract fun getTextTertiary(): Long
    abstract fun getWarning(): Long
    abstract fun getWarningBackground(): Long

    // Color views of the palette for Compose callers; the function forms give Java callers the packed value.
    val accent: Color get() = color(getControlAccent())
    /**
     * accent and accentColor differ: accent reads getControlAccent, while accentColor reads
     * getTextAccent.
     */
    @JvmName("accent") fun accent(): Color = color(getControlAccent())
    @JvmName("accentColor") fun accentColor(): Color = color(getTextAccent())
    @JvmName("actionButtonColor") fun actionButtonColor(): Color = color(getButtonAccent())
    @JvmName("activeIconColor") fun activeIconColor(): Color = color(getIconAccent())
    /**
     * avatarBackground, baseColor, imagePlaceholder and getPlaceholderColor all read
     * getPlaceholder.
     */
    val avatarBackground: Color get() = color(getPlaceholder())
    val avatarBorder: Color get() = color(getCardBorder())
    val background: Color get() = color(getBackgroundPrimary())
    @JvmName("backgroundSecondary") fun backgroundSecondary(): Color = color(getBackgroundSecondary())
    val badgeBackground: Color get() = color(getChipBackground())
    /**
     * The property and this function give the same colour from getChipBackground, as
     * chipBackground does too.
     */
    @JvmName("badgeBackground") fun badgeBackground(): Color = color(getChipBackground())
    @JvmName("baseColor") fun baseColor(): Color = color(getPlaceholder())
    @JvmName("borderColor") fun borderColor(): Color = color(getBorderMedium())
    val buttonBackground: Color get() = color(getButtonSecondary())
    val buttonContent: Color get() = color(getTextPrimary())
    @JvmName("buttonDisabledColor") fun buttonDisabledColor(): Color = color(getDisabled())
    @JvmName("buttonIconColor") fun buttonIconColor(): Color = color(getIconPrimary())
    val buttonText: Color get() = color(getTextPrimary())
    @JvmName("buttonTextColor") fun buttonTextColor(): Color = color(getTextPrimary())
    val chipBackground: Color get() = color(getChipBackground())
    val contrastText: Color get() = color(getContrast())
    val cursor: Color get() = color(getControlAccent())
    @JvmName("cursor") fun cursor(): Color = color(getControlAccent())
    val cursorColor: Color get() = color(getControlAccent())
    @JvmName("cursorColor") fun cursorColor(): Color = color(getControlAccent())
    val divider: Color get() = color(getBorderMedium())
    @JvmName("divider") fun divider(): Color = color(getBorderMedium())
    /**
     * donationContainerColor and errorContainer share getWarningBackground, so they always match.
     */
    @JvmName("donationContainerColor") fun donationContainerColor(): Color = color(getWarningBackground())
    @JvmName("dividerIconColor") fun dividerIconColor(): Color = color(getIconTertiary())
    val dropdownBackground: Color get() = color(getPopupBackground())
    @JvmName("emptyTopicLabel") fun emptyTopicLabel(): Color = color(getTextTertiary())
    val error: Color get() = color(getNegative())
    val errorContainer: Color get() = color(getWarningBackground())
    /**
     * The Long helpers give the raw packed value to callers that build Color themselves, as
     * ToolbarTextFieldItemContent does with getPlaceholderColor through Color(it.toULong()).
     */
    fun getAxisLabelTextColor(): Long = getTextTertiary()
    fun getChartAxisColor(): Long = getBorderMedium()
    /**
     * A fill is its line colour with only the alpha changed: if getAccentBlue is opaque,
     * getChartFillPrimary has the same RGB at alpha 0.2.
     */
    fun getChartFillPrimary(): Long = fill(getAccentBlue())
    fun getChartFillQuaternary(): Long = fill(getWarning())
    fun getChartFillSecondary(): Long = fill(getAccentGreen())
    fun getChartFillTertiary(): Long = fill(getAccentPink())
    fun getChartLinePrimary(): Long = getAccentBlue()
    fun getChartLineQuaternary(): Long = getWarning()
    fun getChartLineSecondary(): Long = getAccentGreen()
    fun getChartLineTertiary(): Long = getAccentPink()
    fun getDividerColor(): Long = getBorderMedium()
    fun getIconTint(): Long = getIconSecondary()
    fun getPlaceholderColor(): Long = getPlaceholder()
    fun getPopupTextColor(): Long = getTextPrimary()
    fun getTitleTextColor(): Long = getTextPrimary()
    /**
     * icon, iconColor and iconColor() read getIconPrimary, while iconTint, iconTintColor and
     * iconSecondary read getIconSecondary.
     */
    val icon: Color get() = color(getIconPrimary())
    val iconColor: Color get() = color(getIconPrimary())
    @JvmName("iconColor") fun iconColor(): Color = color(getIconPrimary())
    val iconSecondary: Color get() = color(getIconSecondary())
    @JvmName("iconSecondary") fun iconSecondary(): Color = color(getIconSecondary())
    val iconTint: Color get() = color(getIconSecondary())
    @JvmName("iconTintColor") fun iconTintColor(): Color = color(getIconSecondary())
    @JvmName("imagePlaceholder") fun imagePlaceholder(): Color = color(getPlaceholder())
    @JvmName("inactiveTextColor") fun inactiveTextColor(): Color = color(getTextTertiary())
    @JvmName("linkButtonColor") fun linkButtonColor(): Color = color(getLink())
    @JvmName("mainButtonColor") fun mainButtonColor(): Color = color(getButtonAccent())
    @JvmName("mentionBackground") fun mentionBackground(): Color = color(getHighlightBackground())
    val menuBackground: Color get() = color(getPopupBackground())
    val onSurface: Color get() = color(getTextPrimary())
    val outline: Color get() = color(getBorderMedium())
    @JvmName("popupBackground") fun popupBackground(): Color = color(getPopupBackground())
    val primary: Color get() = color(getControlAccent())
    @JvmName("primaryText") fun primaryText(): Color = color(getTextPrimary())
    val primaryTextColor: Color get() = color(getTextPrimary())
    @JvmName("primaryTextColor") fun primaryTextColor(): Color = color(getTextPrimary())
    /**
     * progressColor reads getControlAccent; ToolbarLoadingItem uses it for its spinner.
     */
    @JvmName("progressColor") fun progressColor(): Color = color(getControlAccent())
    @JvmName("radioButtonChecked") fun radioButtonChecked(): Color = color(getControlAccent())
    @JvmName("radioButtonUnchecked") fun radioButtonUnchecked(): Color = color(getControlSecondary())
    /**
     * reactionActiveBackground shares getHighlightBlue with selectionBackground and
     * selectionBackgroundColor.
     */
    @JvmName("reactionActiveBackground") fun reactionActiveBackground(): Color = color(getHighlightBlue())
    @JvmName("reactionActiveText") fun reactionActiveText(): Color = color(getTextAccent())
    @JvmName("reactionBackground") fun reactionBackground(): Color = color(getButtonSecondary())
    @JvmName("reactionIcon") fun reactionIcon(): Color = color(getIconSecondary())
    @JvmName("reactionText") fun reactionText(): Color = color(getTextSecondary())
    @JvmName("secondaryBackground") fun secondaryBackground(): Color = color(getBackgroundSecondary())
    @JvmName("secondaryTextColor") fun secondaryTextColor(): Color = color(getTextSecondary())
    @JvmName("selectedBackground") fun selectedBackground(): Color = color(getHighlightBackground())
    @JvmName("selectionBackground") fun selectionBackground(): Color = color(getHighlightBlue())
    @JvmName("selectionBackgroundColor") fun selectionBackgroundColor(): Color = color(getHighlightBlue())
    val selectionColor: Color get() = color(getControlAccent())
    /**
     * spotifyColor and yaMusicColor come from fixed constants rather than getters, so they are the
     * same in the light and dark schemes.
     */
    @JvmName("spotifyColor") fun spotifyColor(): Color = color(SPOTIFY_COLOR)
    val strikethroughLine: Color get() = color(getTextTertiary())
    val stroke: Color get() = color(getBorderMedium())
    val surfaceElevated: Color get() = color(getSurfaceElevated())
    val popupBackground: Color get() = color(getPopupBackground())
    val switchChecked: Color get() = color(getControlAccent())
    /**
     * switchUnchecked reads getIconTertiary, while radioButtonUnchecked reads getControlSecondary.
     */
    val switchUnchecked: Color get() = color(getIconTertiary())
    val substrateBackground: Color get() = color(getBackgroundSecondary())
    val surface: Color get() = color(getBackgroundPrimary())
    val tertiaryContainer: Color get() = color(getButtonTertiary())
    val tertiaryIcon: Color get() = color(getIconTertiary())
    val text: Color get() = color(getTextPrimary())
    @JvmName("textAccent") fun textAccent(): Color = color(getTextAccent())
    val textColor: Color get() = color(getTextPrimary())
    @JvmName("textHint") fun textHint(): Color = color(getHint())
    val textPrimary: Color get() = color(getTextPrimary())
    @JvmName("textPrimary") fun textPrimary(): Color = color(getTextPrimary())
    val textSecondary: Color get() = color(getTextSecondary())
    @JvmName("textSecondary") fun textSecondary(): Color = color(getTextSecondary())
    val textTertiary: Color get() = color(getTextTertiary())
    val textPositive: Color get() = color(getTextPositive())
    val textNegative: Color get() = color(getTextNegative())
    /**
     * textGray is the same colour as textSecondary, both reading getTextSecondary.
     */
    val textGray: Color get() = color(getTextSecondary())
    val positive: Color get() = color(getPositive())
    /**
     * neutral reads getTextTertiary, while muted reads getIconTertiary.
     */
    val neutral: Color get() = color(getTextTertiary())
    val muted: Color get() = color(getIconTertiary())
    val floatingMenuBackground: Color get() = color(getPopupBackground())
    @JvmName("textTertiary") fun textTertiary(): Color = color(getTextTertiary())
    @JvmName("topicLabel") fun topicLabel(): Color = color(getTextSecondary())
    @JvmName("yaMusicColor") fun yaMusicColor(): Color = color(YA_MUSIC_COLOR)

    /** Border and background of an editorial note, and the colour of its label. */
    fun noteColors(): NoteColors = NoteColors(getInfoBackground(), getTextSecondary())

    /** Colours of a quote block: the line along its side. */
    val quote: QuoteColors get() = QuoteColors(color(getBorderAccent()))

    /**
     * NoteColors keeps packed Longs that callers must unpack themselves, unlike QuoteColors, which
     * holds a Color. Its container comes from getInfoBackground and its content from
     * getTextSecondary.
     */
    class NoteColors(private val container: Long, private val content: Long) {
        fun container(): Long = container
        fun content(): Long = content
    }

    /**
     * A new QuoteColors is built on every read of quote.
     */
    class QuoteColors(val line: Color)

    /**
     * An opaque sRGB colour keeps its ARGB bits in the upper 32 bits, so its packed Long is
     * negative. toULong only reinterprets those bits, so the round trip loses nothing.
     */
    private fun color(packed: Long): Color = Color(packed.toULong())

    /** Chart fills are the line colours at a fifth of their opacity. */
    private fun fill(packed: Long): Long = color(packed).copy(alpha = 0.2f).value.toLong()

    /**
     * The constants are stored packed, like the getter results, so color() unpacks them the same
     * way.
     */
    private companion object {
        val SPOTIFY_COLOR = Color(0xFF1DB954).value.toLong()
        val YA_MUSIC_COLOR = Color(0xFFFFCC00).value.toLong()
    }
}
