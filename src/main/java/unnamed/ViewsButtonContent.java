/*
 * Composable lambda for a post's views button, working in two stages chosen by mode. Mode 0 wraps
 * the content in the app theme and passes it a remembered lambda that is a new instance of this
 * class in mode 1. Mode 1 draws the view count and online count with the button's callbacks. Each
 * stage skips its body when the composer reports unchanged inputs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.osnova.view.widget.postMenu.PostMenuView;
import ru.galnelio.osnova.view.widget.postMenu.views.PostViewsButtonKt;
import ru.galnelio.osnova.view.widget.postMenu.views.ViewsButton;

public final class ViewsButtonContent implements Function2 {
    public final int mode;
    public final PostMenuView.Data.Views views;
    public final ViewsButton button;

    public ViewsButtonContent(PostMenuView.Data.Views views, ViewsButton viewsButton, int i) {
        this.mode = i;
        this.views = views;
        this.button = viewsButton;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        boolean z = false;
        ViewsButton viewsButton = this.button;
        PostMenuView.Data.Views views = this.views;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int defaultStyle = ViewsButton.DEFAULT_STYLE;
                // Low two bits equal to 2 mean the inputs are unchanged, which lets shouldExecute
                // skip the body.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                if (((GapComposer) composer).shouldExecute(z, intValue & 1)) {
                    OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                    // The inner lambda is remembered under a fixed key with the same views and
                    // button, so the theme receives content that renders the mode 1 stage.
                    ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-728570938, true, new ViewsButtonContent(views, viewsButton, 1), composer, 54), composer, 48, 1);
                } else {
                    ((GapComposer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int defaultStyle2 = ViewsButton.DEFAULT_STYLE;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                if (((GapComposer) composer).shouldExecute(z, intValue & 1)) {
                    OpaqueKey opaqueKey2 = (OpaqueKey) ComposerKt.getInvocation();
                    // Counts come from the Views data given at construction, so new counts need a
                    // new instance.
                    PostViewsButtonKt.ViewsButtonContent(views.count, views.onlineCount, 6, composer, Modifier.Companion, viewsButton.callbacks);
                } else {
                    ((GapComposer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
