package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.galnelio.core_theme.ComposeTheme
import ru.galnelio.feature_post.ui.component.HeaderSubtitleRow
import ru.galnelio.feature_post.ui.component.HeaderSubtitleState
import ru.galnelio.feature_post.view.HeaderSubtitleView

/**
 * Content of a HeaderSubtitleView: the subtitle row in the app theme. A tap on the Telegram
 * indicator reaches the view's listener as a click, a tap on the subsite name as a subscribe click.
 */
@Composable
fun HeaderSubtitleContent(state: HeaderSubtitleState, view: HeaderSubtitleView) {
    ComposeTheme {
        HeaderSubtitleRow(Modifier, state, HeaderSubtitleClickLambda(view, 0), HeaderSubtitleClickLambda(view, 1))
    }
}
