package ru.galnelio.core_theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// Each style is a font size with its line height (for smallTitle 13 and 18), and every style
// shares the one lineHeightStyle instance.
private fun style(fontSize: TextUnit, lineHeight: TextUnit, fontWeight: FontWeight? = null) =
    TextStyle(fontSize = fontSize, fontWeight = fontWeight, lineHeight = lineHeight, lineHeightStyle = lineHeightStyle)

@JvmField val smallTitle = style(13.sp, 18.sp)
// Each medium variant repeats its plain twin's numbers and adds FontWeight.Medium.
@JvmField val smallTitleMedium = style(13.sp, 18.sp, FontWeight.Medium)
@JvmField val caption = style(11.sp, 16.sp)
@JvmField val tiny = style(10.sp, 14.sp)
// typography copies values from mediumTitle, so changing it also changes the Material
// typography.
@JvmField val mediumTitle = style(17.sp, 24.sp)
@JvmField val mediumTitleMedium = style(17.sp, 24.sp, FontWeight.Medium)
// mediumTitleBold is the only style with FontWeight.Bold; the other weighted styles use
// FontWeight.Medium.
@JvmField val mediumTitleBold = style(17.sp, 24.sp, FontWeight.Bold)
// largeTitle pairs 24 with 16, while mediumTitle pairs 24 with 17. The names do not follow
// the font size's order.
@JvmField val largeTitle = style(16.sp, 24.sp)
@JvmField val subhead = style(15.sp, 22.sp)
@JvmField val subheadMedium = style(15.sp, 22.sp, FontWeight.Medium)
@JvmField val headline = style(28.sp, 40.sp)
@JvmField val headlineMedium = style(28.sp, 40.sp, FontWeight.Medium)
@JvmField val display = style(22.sp, 30.sp)
@JvmField val displayMedium = style(22.sp, 30.sp, FontWeight.Medium)
@JvmField val displaySmall = style(20.sp, 28.sp)
@JvmField val displaySmallMedium = style(20.sp, 28.sp, FontWeight.Medium)

// Names some screens use for the styles above.
@JvmField val titleTextStyle = mediumTitleMedium
@JvmField val titleStyle = mediumTitleMedium
@JvmField val subtitleTextStyle = subhead
@JvmField val bodyTextStyle = subhead
@JvmField val bodyStyle = subhead
@JvmField val bodyRegular = subhead
@JvmField val textBody = subhead
@JvmField val textStyle = subhead
@JvmField val regularCallout = subhead
@JvmField val regularTitleMedium = mediumTitle
@JvmField val optionTitleStyle = subheadMedium
@JvmField val captionTextStyle = caption
@JvmField val captionStyle = caption
@JvmField val textCaption = caption
@JvmField val labelTextStyle = caption
@JvmField val labelStyle = caption
@JvmField val smallTextStyle = smallTitle
@JvmField val largeTextStyle = largeTitle
@JvmField val h4 = displaySmallMedium
