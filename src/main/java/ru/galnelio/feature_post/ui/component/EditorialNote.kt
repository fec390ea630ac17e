/*
 * Renders the editorial note from EditorialNoteState as a column of two full-width texts, a header
 * and the note body. The header is filled with the same colour that draws the column's border, so
 * the band and the outline read as one shape.
 */
package ru.galnelio.feature_post.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.bodyStyle
import ru.galnelio.core_theme.labelStyle
import ru.galnelio.feature_post.R

/**
 * The editorial note: a header band with the note title over the note text, in a rounded box
 * bordered in the header's colour. The 8 dp top gap sits outside the rounded outline.
 */
@Composable
fun editorialNote(
    modifier: Modifier = Modifier,
    editorialNoteState: EditorialNoteState,
    roundedCornerShape: RoundedCornerShape = RoundedCornerShape(8.dp),
) {
    // toULong() selects Color's constructor that takes the raw packed value. This one colour both
    // fills the header and draws the border.
    val containerColor = Color(AppTheme.colors.getInfoBackground().toULong())
    // Clip comes before border and the children, so the header's square fill is cut at the rounded
    // corners and the border is drawn along the same outline.
    Column(
        modifier = modifier
            .padding(top = 8.dp)
            .clip(roundedCornerShape)
            .border(1.dp, containerColor, roundedCornerShape)
    ) {
        // The RectangleShape background is square; the rounded top corners come only from the
        // column's clip.
        Text(
            text = stringResource(R.string.editorial_note_title),
            modifier = Modifier
                .fillMaxWidth()
                .background(containerColor, RectangleShape)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            style = labelStyle.copy(color = AppTheme.colors.textSecondary)
        )
        // The body has no background, and it has 12 dp vertical padding where the header has 8.
        Text(
            text = editorialNoteState.text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            style = bodyStyle.copy(color = AppTheme.colors.textPrimary)
        )
    }
}
