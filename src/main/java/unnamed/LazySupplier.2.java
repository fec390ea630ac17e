package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import java.util.UUID;
import java.util.concurrent.Executors;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

import ru.galnelio.libs_cloudtips.network.BasicError;
import ru.galnelio.libs_cloudtips.network.BasicResponse;
import ru.galnelio.osnova.adapter.ListAdapter;
import ru.galnelio.osnova.db.entities.DBBlock;
import ru.galnelio.osnova.sdk.API;
import ru.galnelio.osnova.sdk.model.AssetsDto;
import ru.galnelio.osnova.sdk.model.BadgeAssetsDto;
import ru.galnelio.osnova.sdk.model.ConsolidatedItem;
import ru.galnelio.osnova.sdk.model.attach.AndropovDto;
import ru.galnelio.osnova.sdk.model.auth.AuthUsers;
import ru.galnelio.osnova.sdk.model.comment.CommentDto;
import ru.galnelio.osnova.sdk.model.messenger.Channel;
import ru.galnelio.osnova.sdk.model.results.ChannelsResult;
import ru.galnelio.osnova.view.listitem.CommentProfileFooterListItem;

/**
 * Supplies one value chosen by kind. Cases 0, 3, 12, 22 and 23 build a new object on every invoke;
 * cases 1, 6, 15, 16, 20 and 25 return shared constants.
 */
public final class LazySupplier implements Function0 {
    public final int kind;
    public LazySupplier(int kind) { this.kind = kind; }
    /**
     * This constructor always sets kind 0, so invoke returns a ChuckerInterceptor.
     */
    public LazySupplier(API api) { this.kind = 0; }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ChuckerInterceptor();
            case 1:
                return Unit.INSTANCE;
            case 2:
                // random request code, never below 65536
                return Random.b.d(2147418112) + 65536;
            case 3:
                return UUID.randomUUID().toString();
            case 4:
                return AndropovDto.Telegram.TgData.photosSerializer();
            case 5:
                return AndropovDto.Telegram.TgData.videosSerializer();
            case 6:
                return Boolean.TRUE;
            case 7:
                return AssetsDto.reactionSerializer();
            case 8:
                return AuthUsers.userListSerializer();
            case 9:
                return new SolidColor(ColorKt.b(1308617531));
            case 10:
                return BadgeAssetsDto.badgesSerializer();
            case 11:
                return BasicError.childSerializer();
            case 12:
                // Each invoke starts a new executor with its own thread, so call it once for each
                // owner that will shut it down.
                return Executors.newSingleThreadScheduledExecutor();
            case 13:
                return BasicResponse.childSerializer();
            case 14:
                // Kinds 14 and 26 return null, so callers must accept a null result.
                return null;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Channel.childSerializer();
            case 18:
                return ChannelsResult.itemsSerializer();
            case 19:
                return ColorSchemeKt.e(0L, 0L, -1);
            case 20:
                return Boolean.TRUE;
            case 21:
                return CommentDto.childSerializer();
            case 22:
                return new ListAdapter();
            case 23:
                return new ListAdapter();
            case 24:
                return CommentProfileFooterListItem.ViewHolder.defaultCommentClick();
            case 25:
                return Unit.INSTANCE;
            case 26:
                return null;
            case 27:
                // Kind 27 never returns. It reports an error and then throws.
                ComposerKt.b("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 28:
                return ConsolidatedItem.News.createNewsSerializer();
            // Every kind outside 0 to 28, negatives included, falls through to the DBBlock
            // serializer.
            default:
                return DBBlock.typeSerializer();
        }
    }
}
