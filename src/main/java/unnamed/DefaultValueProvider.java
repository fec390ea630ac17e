/*
 * Produces one value per call, picked by caseId, for callers that need a Function0 factory or
 * default, such as composition-local defaults, serializers and list adapters. Several cases first
 * copy a static field into a local. In Java, reading that field makes the JVM initialise the named
 * class before the value is built. Most cases build a new object on each call, while cases 1, 4
 * and 20 return static values. Cases 0 and 3 return null, and case 2 always throws. Any caseId
 * outside 0 to 28, including negatives, falls to the default branch.
 */
package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.foundation.OverscrollConfiguration;
import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.retain.ForgetfulRetainedValuesStore;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import coil3.network.CacheStrategy;
import coil3.network.okhttp.internal.CallFactoryNetworkClient;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import okhttp3.OkHttpClient;

import ru.galnelio.core_recyclerview.adapter.ListItem;
import ru.galnelio.core_recyclerview.adapter.SimpleListAdapter;
import ru.galnelio.feature_mediapicker.MediaFolder;
import ru.galnelio.feature_mediapicker_impl.MediaPickerBottomSheetDialogFragment;
import ru.galnelio.osnova.adapter.ListAdapter;
import ru.galnelio.osnova.adapter.paging.PagingFooterAdapter;
import ru.galnelio.osnova.adapter.paging.PagingListAdapter;
import ru.galnelio.osnova.mvvm.fragment.MessengerChannelsFragment;
import ru.galnelio.osnova.mvvm.fragment.MessengerChatFragment;
import ru.galnelio.osnova.mvvm.fragment.NotificationsFragment;
import ru.galnelio.osnova.sdk.model.Notification;
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo;
import ru.galnelio.osnova.sdk.model.blocks.MediaBlockDto;
import ru.galnelio.osnova.sdk.model.blocks.MediaListBlock;
import ru.galnelio.osnova.sdk.model.messenger.Message;
import ru.galnelio.osnova.sdk.model.results.MessagesResult;
import ru.galnelio.osnova.sdk.model.results.News;
import ru.galnelio.osnova.sdk.model.statistics.MetricDto;
import ru.galnelio.osnova.util.helper.websocketio.MessengerEventsHandler;
import ru.galnelio.osnova.view.dialog.OsnovaBottomSheetDialogFragment;
import ru.galnelio.osnova.view.widget.NotifyButton;
import ru.galnelio.osnova.view.widget.messages.MessageEnterView;

/* Shared value provider; caseId selects which value is produced. */
public final class DefaultValueProvider implements Function0 {
    /**
     * Selects the branch of invoke; each value from 0 to 28 has its own case, and every other
     * value takes the default.
     */
    public final int caseId;

    public DefaultValueProvider(int caseId) {
        this.caseId = caseId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Declared outside the switch but assigned only in case 8, where reading Dispatchers.a
        // initialises Dispatchers before the scope is built.
        DefaultScheduler defaultScheduler;
        switch (this.caseId) {
            case 0:
                // Returns null after initialising LocalOnBackPressedDispatcherOwner, so by default
                // callers get no owner.
                LocalOnBackPressedDispatcherOwner localOnBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.a;
                return null;
            case 1:
                StaticProvidableCompositionLocal retainedValuesStoreLocal = LocalRetainedValuesStoreKt.a;
                // Returns the same static store object on every call rather than a new one.
                return ForgetfulRetainedValuesStore.a;
            case 2:
                ProvidableCompositionLocal providableCompositionLocal = LocalSavedStateRegistryOwnerKt.a;
                // This branch never returns; every call with caseId 2 fails with
                // IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 3:
                LocalViewModelStoreOwner localViewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE;
                // Like case 0, returns null and leaves it to the caller to handle the missing
                // owner.
                return null;
            case 4:
                StaticProvidableCompositionLocal materialThemeLocal = MaterialThemeKt.a;
                // Returns the shared Boolean.FALSE after initialising MaterialThemeKt.
                return Boolean.FALSE;
            case 5:
                return MediaBlockDto.childSerializer();
            case 6:
                return MediaListBlock.mediaBlockListSerializer();
            case 7:
                MediaFolder mediaFolder = MediaPickerBottomSheetDialogFragment.allFolder;
                // Each call builds a fresh SimpleListAdapter, so callers holding different results
                // do not share list state.
                return new SimpleListAdapter();
            case 8:
                defaultScheduler = Dispatchers.a;
                // Builds a new coroutine scope around MainDispatcherLoader.a on each call.
                return CoroutineScopeKt.a(MainDispatcherLoader.a);
            case 9:
                return Message.mediaSerializer();
            case 10:
                return Message.Params.membersSerializer();
            case 11:
                int enterViewMarker = MessageEnterView.classInitMarker;
                // Cases 11, 13, 14 and 26 each return a new ListAdapter; they differ only in which
                // class they initialise first.
                return new ListAdapter();
            case 12:
                return MessagesResult.itemsSerializer();
            case 13:
                int channelsProperties = MessengerChannelsFragment.$stable;
                return new ListAdapter();
            case 14:
                int chatProperties = MessengerChatFragment.$stable;
                return new ListAdapter();
            case 15:
                return MessengerEventsHandler.WebSocketPayload.childSerializers2();
            case 16:
                return MetricDto.detailedSerializer();
            case 17:
                return MetricDto.topOpensSerializer();
            case 18:
                // Each call yields a newly generated random UUID.
                return UUID.randomUUID();
            case 19:
                return new SavedStateViewModelFactory();
            case 20:
                return CacheStrategy.a;
            case 21:
                return News.newsSerializer();
            case 22:
                return Notification.childSerializer();
            case 23:
                int notificationsMarker = NotificationsFragment.classInitMarker;
                // Each call gets its own paging adapter, and the restoration policy is set before
                // it is returned.
                PagingDataAdapter<ListItem, RecyclerView.ViewHolder> pagingListAdapter = new PagingListAdapter();
                // PREVENT_WHEN_EMPTY holds back saved scroll state until paged items have loaded,
                // so it is applied once the list has content.
                pagingListAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
                return pagingListAdapter;
            case 24:
                int notifyButtonMarker = NotifyButton.classInitMarker;
                return new AccelerateDecelerateInterpolator();
            case 25:
                // Each call creates its own OkHttpClient and wraps it in a new
                // CallFactoryNetworkClient, so clients are not shared between calls.
                return new CallFactoryNetworkClient(new OkHttpClient());
            case 26:
                int bottomSheetMarker = OsnovaBottomSheetDialogFragment.classInitMarker;
                return new ListAdapter();
            case 27:
                return OsnovaErrorInfo.errorFieldsSerializer();
            case 28:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = OverscrollConfiguration_androidKt.a;
                // A new OverscrollConfiguration is built with its no-argument constructor after
                // OverscrollConfiguration_androidKt is initialised.
                return new OverscrollConfiguration();
            default:
                // Reached for caseId 29 and above and for any negative id.
                return PagingFooterAdapter.ViewHolder.noOpRetry();
        }
    }
}
