/*
 * Composable body for a link block view, used at two levels chosen by kind. Kind 0 wraps the
 * content in the app theme and gives it a remembered lambda that is a new kind 1 instance built
 * from the same data and view. Kind 1 reads the link embed from the data, derives the domain,
 * title and image source, and renders LinkBlock with two click actions. Both kinds return Unit and
 * skip their whole group when the composer reports nothing to run.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import ru.galnelio.core_common.compose.embed.LinkEmbedState;
import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.core_utils.file.FileSource;
import ru.galnelio.core_utils.file.FileSourceStable;
import ru.galnelio.core_utils.media.Leonardo;
import ru.galnelio.feature_post.ui.block.LinkBlockKt;
import ru.galnelio.feature_post.ui.model.LinkBlockUi;
import ru.galnelio.osnova.db.Embeds;
import ru.galnelio.osnova.view.widget.blocks.LinkBlockView;

public final class LinkBlockComposable implements Function2 {

    public final int kind;
    public final LinkBlockView.Data data;
    public final LinkBlockView view;

    public LinkBlockComposable(LinkBlockView.Data data, LinkBlockView linkBlockView, int i) {
        this.kind = i;
        this.data = data;
        this.view = linkBlockView;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        LinkBlockView linkBlockView = this.view;
        LinkBlockView.Data data = this.data;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                int stability = LinkBlockView.DEFAULT_VALUE;
                // shouldCompose is false only when the two low bits of changed are exactly 2;
                // shouldExecute combines it with the lowest bit to decide between running the body
                // and skipping to the group end.
                boolean shouldCompose = (changed & 3) != 2;
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(shouldCompose, changed & 1)) {
                    OpaqueKey traceKey = (OpaqueKey) ComposerKt.getInvocation();
                    // rememberComposableLambda keeps one composable lambda for this key and
                    // updates it with the new kind 1 instance, so the theme receives a stable
                    // content function.
                    ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1537446300, true, new LinkBlockComposable(data, linkBlockView, 1), gapComposer, 54), gapComposer, 48, 1);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                int stability2 = LinkBlockView.DEFAULT_VALUE;
                boolean shouldCompose2 = (changed2 & 3) != 2;
                GapComposer gapComposer2 = (GapComposer) composer2;
                if (gapComposer2.shouldExecute(shouldCompose2, changed2 & 1)) {
                    OpaqueKey traceKey2 = (OpaqueKey) ComposerKt.getInvocation();
                    Embeds.DBBlockLink link = data.link;
                    String domain;
                    // The domain falls back to the empty string when there is no link or the link
                    // has no domain.
                    if (link == null || (domain = link.getDomain()) == null) {
                        domain = "";
                    }
                    // The title is null when there is no link, which the check below treats the
                    // same as an empty title.
                    String title = link != null ? link.getTitle() : null;
                    // The link title is used only when it is non-empty. Otherwise a
                    // string resource takes its place.
                    if (title == null || title.length() == 0) {
                        title = linkBlockView.getContext().getString(2132018290);
                    }
                    // The image stays null when there is no link, no thumb or no uuid.
                    String imageUrl = null;
                    if (link != null) {
                        Embeds.DBThumb thumb = link.getThumb();
                        if (thumb != null) {
                            imageUrl = thumb.getUuid();
                            // Bare ids are turned into full image URLs.
                            if (imageUrl != null && !StringsKt.P(imageUrl, "https://images.example", false)) {
                                imageUrl = Leonardo.buildUrl(310, imageUrl);
                            }
                        }
                    }
                    // The external file source is rebuilt only when the image URL differs from the
                    // last composition or nothing has been remembered yet; a null URL remembers
                    // null.
                    boolean urlChanged = gapComposer2.changed(imageUrl);
                    Object rememberedSource = gapComposer2.rememberedValue();
                    if (urlChanged || rememberedSource == Composer.Companion.getEmpty()) {
                        FileSource.External external = imageUrl != null ? new FileSource.External(imageUrl) : null;
                        rememberedSource = external != null ? new FileSourceStable(external) : null;
                        gapComposer2.updateRememberedValue(rememberedSource);
                    }
                    FileSourceStable stableSource = (FileSourceStable) rememberedSource;
                    FileSource.External image = stableSource != null ? stableSource.source : null;
                    Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    // The UI model carries the domain, the title or an empty string, and the image
                    // from the remembered source, which is null when there is no URL.
                    LinkBlockUi ui = new LinkBlockUi(new LinkEmbedState(domain, title != null ? title : "", image));
                    // Both click actions are recreated only when the data or view instance
                    // changes, so otherwise LinkBlock gets the same function objects across
                    // recompositions.
                    boolean dataChanged = gapComposer2.changedInstance(data) | gapComposer2.changedInstance(linkBlockView);
                    // The three rememberedValue calls read slots in order, so adding, removing or
                    // reordering them changes which stored value each one gets.
                    Object rememberedClick = gapComposer2.rememberedValue();
                    if (dataChanged || rememberedClick == Composer.Companion.getEmpty()) {
                        rememberedClick = new LinkBlockClickAction(data, linkBlockView, 0);
                        gapComposer2.updateRememberedValue(rememberedClick);
                    }
                    Function0 function0 = (Function0) rememberedClick;
                    boolean dataChanged2 = gapComposer2.changedInstance(data) | gapComposer2.changedInstance(linkBlockView);
                    Object rememberedClick2 = gapComposer2.rememberedValue();
                    if (dataChanged2 || rememberedClick2 == Composer.Companion.getEmpty()) {
                        rememberedClick2 = new LinkBlockClickAction(data, linkBlockView, 1);
                        gapComposer2.updateRememberedValue(rememberedClick2);
                    }
                    // Action kind 0 is passed as the first click handler and kind 1 as the second;
                    // the false flag and the trailing ints are forwarded unchanged.
                    LinkBlockKt.LinkBlock(modifier, ui, false, function0, (Function0) rememberedClick2, gapComposer2, 6, 4);
                } else {
                    gapComposer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
