/*
 * Packs several unrelated deferred actions into one Function0, choosing one by a mode fixed at
 * construction and giving the value, argument and receiver fields a different type in each mode.
 * Modes 0 to 2 forward to feed ViewHolder click helpers, mode 3 builds one serial descriptor per
 * enum entry, mode 4 calls Http2Connection.a and mode 5 reports a changed price index. Any other
 * mode sets a boolean state to false and passes value to onVersionItemSelected.
 */
package unnamed;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

import okhttp3.internal.http2.Http2Connection;

import ru.galnelio.feature_editor_ui.component.tools.VersionHistoryBottomToolsKt;
import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryCallbacks;
import ru.galnelio.feature_subscriptions_impl.ui.price.PriceState;
import ru.galnelio.osnova.view.listitem.entry.feed.EmptyPostFeedFooterListItem;
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem;
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem;

public final class SwitchAction implements Function0 {
    public final int mode;
    public final int value;
    /**
     * Its type depends on mode: a String in modes 0 to 3, a List in mode 4, a Function1 in mode 5
     * and a MutableState otherwise; a mismatch throws ClassCastException in invoke.
     */
    public final Object argument;
    public final Object receiver;

    /**
     * Fixes mode 3, where value is the number of descriptors to build and must not exceed the
     * length of the receiver's e array.
     */
    public SwitchAction(int value, String argument, EnumDescriptor receiver) {
        this.mode = 3;
        this.value = value;
        this.argument = argument;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return EmptyPostFeedFooterListItem.ViewHolder.notifyEntryClick((EmptyPostFeedFooterListItem.ViewHolder) this.receiver, this.value, (String) this.argument);
            case 1:
                return EntryFeedContentListItem.ViewHolder.onContentClick((EntryFeedContentListItem.ViewHolder) this.receiver, this.value, (String) this.argument);
            case 2:
                return EntryFeedFooterListItem.ViewHolder.onEntryClick((EntryFeedFooterListItem.ViewHolder) this.receiver, this.value, (String) this.argument);
            case 3:
                String prefix = (String) this.argument;
                EnumDescriptor enumDescriptor = (EnumDescriptor) this.receiver;
                // A value of 0 yields an empty array; each name joins the prefix and the entry
                // with a dot, so prefix Color and entry RED give Color.RED.
                SerialDescriptor[] descriptors = new SerialDescriptor[this.value];
                for (int i = 0; i < this.value; i++) {
                    descriptors[i] = SerialDescriptorsKt.c(prefix + '.' + enumDescriptor.e[i], StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0]);
                }
                return descriptors;
            case 4:
                return Http2Connection.a((Http2Connection) this.receiver, this.value, (List) this.argument);
            case 5:
                PriceState priceState = (PriceState) this.receiver;
                Function1 callback = (Function1) this.argument;
                int currentIndex = priceState.index;
                // The callback fires only when the index has moved: value 2 with index 3 invokes
                // it with 3, while equal values do nothing.
                if (this.value != currentIndex) {
                    callback.invoke(Integer.valueOf(currentIndex));
                }
                return Unit.INSTANCE;
            default:
                VersionHistoryCallbacks versionHistoryCallbacks = (VersionHistoryCallbacks) this.receiver;
                MutableState mutableState = (MutableState) this.argument;
                TweenSpec tweenSpec = VersionHistoryBottomToolsKt.PopupTweenSpec;
                // The state is set to false before onVersionItemSelected runs, so the callback
                // already sees it cleared.
                mutableState.setValue(Boolean.FALSE);
                versionHistoryCallbacks.onVersionItemSelected.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor, usable for any mode; the caller must give receiver and argument the
     * types that the chosen mode casts them to.
     */
    public SwitchAction(Object receiver, int value, Object argument, int mode) {
        this.mode = mode;
        this.receiver = receiver;
        this.value = value;
        this.argument = argument;
    }

    public SwitchAction(int value, PriceState receiver, Function1 argument) {
        this.mode = 5;
        this.value = value;
        this.receiver = receiver;
        this.argument = argument;
    }
}
