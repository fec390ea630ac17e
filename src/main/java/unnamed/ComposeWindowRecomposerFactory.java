/*
 * Implements Compose's WindowRecomposerFactory without adding any members of its own.
 */
package unnamed;

import androidx.compose.ui.platform.WindowRecomposerFactory;

public final class ComposeWindowRecomposerFactory implements WindowRecomposerFactory {
}
