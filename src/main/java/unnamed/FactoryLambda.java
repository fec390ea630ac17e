/*
 * Serves as one shared no-argument factory: the kind code selects one of 29 listed results or a
 * default. The results are mostly serializers from database and DTO model classes, plus list
 * adapters, a main-thread Handler, a tuned item animator, and constant Unit or Boolean values.
 * This class caches nothing, and each call runs its branch again.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.accompanist.drawablepainter.DrawablePainterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import ru.galnelio.core_recyclerview.adapter.ListItem;
import ru.galnelio.feature_promo_impl.model.DataDto;
import ru.galnelio.osnova.adapter.ListAdapter;
import ru.galnelio.osnova.adapter.paging.PagingListAdapter;
import ru.galnelio.osnova.db.Embeds;
import ru.galnelio.osnova.db.entities.DBBlock;
import ru.galnelio.osnova.db.entities.DBSubsite;
import ru.galnelio.osnova.db.pojo.EmbedEntryPojo;
import ru.galnelio.osnova.mvvm.fragment.entry.EntryFragment;
import ru.galnelio.osnova.sdk.model.EmbedEntry;
import ru.galnelio.osnova.sdk.model.EntryV2;
import ru.galnelio.osnova.sdk.model.donatedReactions.DonatedReactionResultDto;
import ru.galnelio.osnova.sdk.model.editor.EditorPostDto;
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto;
import ru.galnelio.osnova.sdk.model.post.EmbedPostDto;
import ru.galnelio.osnova.view.widget.floatingMenu.FloatingMenuView;

public final class FactoryLambda implements Function0 {
    /**
     * This is the only state. It is set once and never range-checked, so any value outside 0 to 28
     * reaches the default branch and returns Unit.
     */
    public final int kind;

    public FactoryLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 8, 10, 18, 19 and 21 to 27 return serializers fetched from the model
                // classes. The return type is Object, so each caller must know which kind yields
                // which serializer.
                return DBBlock.childSerializer();
            case 1:
                return DBBlock.listSerializer();
            case 2:
                return DBBlock.Type.enumSerializer();
            case 3:
                return DBSubsite.childSerializer();
            case 4:
                return DBSubsite.listSerializer();
            case 5:
                return DBSubsite.elementSerializer();
            case 6:
                return DBSubsite.mapSerializer();
            case 7:
                return DBSubsite.setSerializer();
            case 8:
                return DataDto.AdvertsDto.createAdsSerializer();
            case 9:
                return new ListAdapter();
            case 10:
                return DonatedReactionResultDto.listSerializer();
            case 11:
                // Kinds 11 and 12 build identical paging adapters. PREVENT_WHEN_EMPTY holds back
                // RecyclerView's saved scroll-state restoration until the adapter has items, so a
                // restored position is not consumed while the list is still empty.
                PagingDataAdapter<ListItem, RecyclerView.ViewHolder> pagingDataAdapter = new PagingListAdapter();
                pagingDataAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
                return pagingDataAdapter;
            case 12:
                PagingDataAdapter<ListItem, RecyclerView.ViewHolder> pagingDataAdapter2 = new PagingListAdapter();
                pagingDataAdapter2.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
                return pagingDataAdapter2;
            case 13:
                // The unused read of DragGestureDetectorKt.a forces that class to initialize.
                // Kinds 13 to 15 then return Unit, and kind 16 returns TRUE.
                float f = DragGestureDetectorKt.a;
                return Unit.INSTANCE;
            case 14:
                float f2 = DragGestureDetectorKt.a;
                return Unit.INSTANCE;
            case 15:
                float f3 = DragGestureDetectorKt.a;
                return Unit.INSTANCE;
            case 16:
                float f4 = DragGestureDetectorKt.a;
                return Boolean.TRUE;
            case 17:
                // The read of DrawablePainterKt.a is unused. The returned Handler is bound to the
                // main looper, so anything posted to it runs on the main thread.
                Object painterHandler = DrawablePainterKt.a;
                return new Handler(Looper.getMainLooper());
            case 18:
                return EditorPostDto.PostDto.blocksSerializer();
            case 19:
                return EditorPostRequestDto.PostDto.blocksSerializer();
            case 20:
                // Kind 20 does no work and returns Unit.
                return Unit.INSTANCE;
            case 21:
                return EmbedEntry.coverBlocksSerializer();
            case 22:
                return EmbedEntryPojo.blocksSerializer();
            case 23:
                return EmbedPostDto.blocksSerializer();
            case 24:
                return Embeds.SubsiteContact.childSerializer();
            case 25:
                KProperty[] kPropertyArr = EntryFragment.PROPERTIES;
                // Kind 25 builds a new DefaultItemAnimator on each call and overwrites four of its
                // long fields (three set to 100, one set to 80) before returning it, so callers
                // never share an animator.
                RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
                itemAnimator.f = 100L;
                itemAnimator.c = 100L;
                itemAnimator.e = 100L;
                itemAnimator.d = 80L;
                return itemAnimator;
            case 26:
                return EntryV2.blocksSerializer();
            case 27:
                return EntryV2.summaryContentSerializer();
            case 28:
                // Kind 28 and the default read FloatingMenuView.INITIAL_VALUE without using it and
                // return Unit.
                int i = FloatingMenuView.INITIAL_VALUE;
                return Unit.INSTANCE;
            default:
                int i2 = FloatingMenuView.INITIAL_VALUE;
                return Unit.INSTANCE;
        }
    }
}
