/*
 * Gathers many unrelated no-argument suppliers into one class, selected by the variant field.
 * Cases 0 and 1 look up SQLiteDatabase methods by reflection and return null on any failure. Other
 * cases return serializers, Json element serializers, new lazy list, grid and staggered grid
 * states, shared image and coroutine objects, fixed values, null or Unit. Case 28 always throws.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import coil3.compose.AsyncImageModelEqualityDelegate;
import coil3.compose.AsyncImagePreviewHandler;
import coil3.compose.LocalAsyncImageModelEqualityDelegateKt;
import coil3.compose.LocalAsyncImagePreviewHandlerKt;
import coil3.disk.DiskCache;
import coil3.disk.UtilsKt;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

import ru.galnelio.osnova.sdk.model.blocks.ListBlock;
import ru.galnelio.osnova.sdk.model.blocks.ListBlockDto;
import ru.galnelio.osnova.sdk.model.gif.GifResponseDto;

public final class ServiceSupplier2 implements Function0 {

    public final int variant;

    /**
     * The InvalidationTracker is not stored; this constructor behaves exactly like the int-only
     * one.
     */
    public ServiceSupplier2(InvalidationTracker invalidationTracker, int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        Object found;
        // Any variant outside 0 to 28 falls through to the default branch, which returns null.
        switch (this.variant) {
            case 0:
                FrameworkSQLiteDatabase.b.getClass();
                try {
                    Class<SQLiteDatabase> cls = SQLiteDatabase.class;
                    // An empty parameter array finds the no-argument getThreadSession, and
                    // setAccessible lets it be invoked whatever its access level.
                    Method method = cls.getDeclaredMethod("getThreadSession", new Class[0]);
                    method.setAccessible(true);
                    found = method;
                } catch (Throwable ignored) {
                    found = null;
                }
                return (Method) found;
            case 1:
                try {
                    FrameworkSQLiteDatabase.b.getClass();
                    // Reads the Method held by the Lazy FrameworkSQLiteDatabase.e; when it is null
                    // the chain stops and null is returned.
                    Method sessionMethod = (Method) ((Lazy) FrameworkSQLiteDatabase.e).getValue();
                    Class<?> returnType;
                    Method beginTransaction;
                    // Looks up beginTransaction on that method's return type with parameters int,
                    // SQLiteTransactionListener, int and CancellationSignal; the list must match
                    // exactly, otherwise getDeclaredMethod throws and the catch returns null.
                    return (sessionMethod == null || (returnType = sessionMethod.getReturnType()) == null || (beginTransaction = returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class})) == null) ? (Method) null : beginTransaction;
                } catch (Throwable ignored) {
                    return (Method) null;
                }
            case 2:
                return GifResponseDto.createSerializer();
            case 3:
                return Unit.INSTANCE;
            case 4:
                DefaultScheduler scheduler = Dispatchers.a;
                // Returns field f of MainDispatcherLoader.a.
                return MainDispatcherLoader.a.f;
            case 5:
                // Reads the Lazy UtilsKt.a, so every call returns the same DiskCache once the Lazy
                // has produced it.
                return (DiskCache) UtilsKt.a.getValue();
            case 6:
                StaticProvidableCompositionLocal inspectionTables = InspectionTablesKt.a;
                return null;
            case 7:
                HorizontalAlignmentLine alignmentLine = InteractiveComponentSizeKt.a;
                return Boolean.TRUE;
            case 8:
                HorizontalAlignmentLine sizeAlignmentLine = InteractiveComponentSizeKt.a;
                // Returns a new Dp wrapping 48 on every call.
                return new Dp(48);
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                JsonElementSerializer elementSerializer = JsonElementSerializer.a;
                JsonPrimitiveSerializer jsonPrimitiveSerializer = JsonPrimitiveSerializer.a;
                jsonPrimitiveSerializer.getClass();
                // Cases 12 to 15 each return the b field of the matching Json serializer
                // singleton: primitive, null, object and array.
                return JsonPrimitiveSerializer.b;
            case 13:
                JsonElementSerializer elementSerializer2 = JsonElementSerializer.a;
                JsonNullSerializer jsonNullSerializer = JsonNullSerializer.a;
                jsonNullSerializer.getClass();
                return JsonNullSerializer.b;
            case 14:
                JsonElementSerializer elementSerializer3 = JsonElementSerializer.a;
                JsonObjectSerializer jsonObjectSerializer = JsonObjectSerializer.a;
                jsonObjectSerializer.getClass();
                return JsonObjectSerializer.b;
            case 15:
                JsonElementSerializer elementSerializer4 = JsonElementSerializer.a;
                JsonArraySerializer jsonArraySerializer = JsonArraySerializer.a;
                jsonArraySerializer.getClass();
                return JsonArraySerializer.b;
            case 16:
                LazyGridMeasureResult emptyGridResult = LazyGridStateKt.a;
                // Cases 16 and 17 build a new state on each call with both constructor arguments
                // 0, so callers never share a state through this supplier.
                return new LazyGridState(0, 0);
            case 17:
                LazyListMeasureResult emptyListResult = LazyListStateKt.a;
                return new LazyListState(0, 0);
            case 18:
                // Both arrays hold a single 0.
                return new LazyStaggeredGridState(new int[]{0}, new int[]{0});
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return ListBlock.createSerializer();
            case 24:
                return ListBlockDto.createSerializer();
            case 25:
                LocalActivityResultRegistryOwner registryOwner = LocalActivityResultRegistryOwner.a;
                return null;
            case 26:
                StaticProvidableCompositionLocal equalityDelegateLocal = LocalAsyncImageModelEqualityDelegateKt.a;
                // Cases 26 and 27 return the a singletons of AsyncImageModelEqualityDelegate and
                // AsyncImagePreviewHandler.
                return AsyncImageModelEqualityDelegate.a;
            case 27:
                StaticProvidableCompositionLocal previewHandlerLocal = LocalAsyncImagePreviewHandlerKt.a;
                return AsyncImagePreviewHandler.a;
            case 28:
                ProvidableCompositionLocal lifecycleOwnerLocal = LocalLifecycleOwnerKt.a;
                // Always throws, so any caller of this variant must handle IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            default:
                LocalNavigationEventDispatcherOwner dispatcherOwner = LocalNavigationEventDispatcherOwner.a;
                return null;
        }
    }

    /**
     * Keeps only the variant.
     */
    public ServiceSupplier2(int i) {
        this.variant = i;
    }
}
