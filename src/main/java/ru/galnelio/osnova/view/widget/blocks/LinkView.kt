/*
 * Draws a link preview card as one row: a text column that takes the remaining width and, when the
 * thumbnail has a uuid, a 64dp cropped image after a 12dp spacer. Taps and long presses anywhere
 * on the card pass the url to the optional callbacks, and a null callback makes that gesture do
 * nothing. The line limit is chosen once from inEntry and shared by the title and the description.
 */
package ru.galnelio.osnova.view.widget.blocks

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.dtf.R
import ru.galnelio.osnova.db.Embeds

/**
 * A link preview: title, description and domain, with the thumbnail at the end when the link has
 * one. Outside an entry the title and description are cut to two lines.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LinkView(
    item: Embeds.DBBlockLink,
    inEntry: Boolean,
    onLinkClick: ((String) -> Unit)?,
    onLinkLongClick: ((String) -> Unit)?,
) {
    // A missing url becomes an empty string, so the callbacks and the domain fallback never
    // receive null.
    val url = item.url.orEmpty()
    // Int.MAX_VALUE removes the line limit inside an entry.
    val maxLines = if (inEntry) Int.MAX_VALUE else 2
    // The clip comes before the background and the click handling, so both are bounded by the
    // rounded corners. Padding comes last, so the whole card, padding included, reacts to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.osnova_theme_skins_WidgetsEmbedBackground))
            .combinedClickable(
                onClick = { onLinkClick?.invoke(url) },
                onLongClick = { onLinkLongClick?.invoke(url) },
            )
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // Title and description are skipped when null or empty, so no blank line takes up
            // space.
            item.title?.takeIf { it.isNotEmpty() }?.let {
                Text(
                    text = it,
                    color = colorResource(R.color.osnova_theme_skins_TextPrimaryDefault),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = maxLines,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            item.description?.takeIf { it.isNotEmpty() }?.let {
                Text(
                    text = it,
                    color = colorResource(R.color.osnova_theme_skins_TextSecondaryDefault),
                    fontSize = 14.sp,
                    maxLines = maxLines,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The domain line is always drawn and shows the url when the domain is missing.
            Text(
                text = item.domain ?: url,
                color = colorResource(R.color.osnova_theme_skins_TextPrimaryLink),
                fontSize = 13.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        item.thumb?.uuid?.let { uuid ->
            Spacer(modifier = Modifier.width(12.dp))
            // The image request is built by Leonardo.scaledUrl from the uuid alone, and the card
            // clips the image to 6dp corners.
            AsyncImage(
                model = Leonardo.scaledUrl(200, uuid),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(6.dp)),
            )
        }
    }
}
