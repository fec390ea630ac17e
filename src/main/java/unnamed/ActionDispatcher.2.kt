package unnamed

import android.os.Build
import android.os.Bundle
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SliderState
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.navGraphViewModels
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.window.SafeWindowExtensionsProvider
import androidx.window.reflection.ReflectionUtils
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.hashCodeImpl
import ru.galnelio.core_utils.view.ktx.getLocationOnScreen
import ru.galnelio.feature_achievements.view.SubsiteAchievementsView
import ru.galnelio.feature_badges.delegate.ktx.ChangeBadgePopupData
import ru.galnelio.feature_promo_impl.ui.info.PromoInfoFragment
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.feature_push_dialog_impl.mvvm.PushSuggestionFragment
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentInfoFragment
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentSbpFragment
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentTinkoffAcknowledgeFragment
import ru.galnelio.osnova.mvvm.fragment.ProfileMoreFragment
import ru.galnelio.osnova.mvvm.fragment.reposts.RepostsFragment
import ru.galnelio.osnova.mvvm.preference.account.PreferencesAccountFragment
import ru.galnelio.osnova.mvvm.preference.autoplaygif.PreferencesAutoPlayGifDialog
import ru.galnelio.osnova.mvvm.preference.autoplaygif.PreferencesAutoPlayGifViewModel
import ru.galnelio.osnova.mvvm.preference.feedbydefault.PreferencesFeedByDefaultDialog
import ru.galnelio.osnova.mvvm.preference.feedbydefault.PreferencesFeedByDefaultViewModel
import ru.galnelio.osnova.mvvm.subsite.SubsiteFragment
import ru.galnelio.osnova.view.widget.blocks.showMore.ShowMoreView
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.internal.ResourceFileSystem
import okio.internal.openZip
import java.io.File
import java.lang.reflect.Modifier
import java.net.URI
import java.util.Collections
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref
import kotlin.reflect.KType

/**
 * Runs one of several deferred actions on [target]; [kind] selects which one.
 */
class ActionDispatcher(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> PaymentInfoFragment.initLazyValue(target as PaymentInfoFragment)
            1 -> PaymentSbpFragment.initLazyValue(target as PaymentSbpFragment)
            2 -> PaymentTinkoffAcknowledgeFragment.initLazyValue(target as PaymentTinkoffAcknowledgeFragment)
            3 -> {
                val serializer = target as PolymorphicSerializer<*>
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    builderAction = UnaryActionDispatcher(17, serializer),
                ).withContext(serializer.baseClass)
            }
            4 -> {
                (target as PreferencesAccountFragment).viewModel.onEditNicknameSuccess()
                Unit
            }
            5 -> {
                val dialog = target as PreferencesAutoPlayGifDialog
                val navGraphId = dialog.args.ownerNavGraphId
                // Reading value creates the view model now, scoped to the navigation graph named
                // in the dialog arguments.
                dialog.navGraphViewModels<PreferencesAutoPlayGifViewModel>(navGraphId).value
            }
            6 -> {
                val dialog = target as PreferencesFeedByDefaultDialog
                val navGraphId = dialog.args.ownerNavGraphId
                dialog.navGraphViewModels<PreferencesFeedByDefaultViewModel>(navGraphId).value
            }
            7 -> {
                // Throws if the view binding is null, so this must run only while the view exists.
                val binding = (target as ProfileMoreFragment).binding!!
                val badge = binding.accountBinding.subsiteBadge
                // Position and size are measured at call time, so the badge must already be laid
                // out.
                val point = badge.getLocationOnScreen()
                ChangeBadgePopupData(point, badge.width, badge.height)
            }
            // Bundle.getLong gives 0 when the key is absent.
            8 -> (target as PromoInfoFragment).requireArguments().getLong("promo_info_id_key")
            9 -> {
                val fragment = target as PushSuggestionFragment
                // From API 33 the typed getter is used; older releases fall back to the untyped,
                // deprecated lookup.
                val value = if (Build.VERSION.SDK_INT >= 33) {
                    BundleApi33.getSuggestionType(fragment.requireArguments())
                } else {
                    @Suppress("DEPRECATION")
                    fragment.requireArguments().get("suggestion_type_key")
                }
                // Throws if the argument is missing or holds another type.
                value as PushSuggestionType
            }
            10 -> RealWebSocket.b(target as RealWebSocket)
            11 -> RealWebSocket.a(target as WebSocketWriter)
            12 -> RealWebSocket.c(target as Ref.ObjectRef<*>)
            13 -> {
                (target as RepostsFragment).viewModel.reload()
                Unit
            }
            14 -> {
                val system = target as ResourceFileSystem
                val loader = system.classLoader
                val systemFileSystem = system.systemFileSystem

                // Plain directories on the class path.
                val fileRoots = ArrayList<Pair<FileSystem, Path>>()
                // Class-path roots with any protocol other than "file" are skipped here; jars are
                // picked up below through their manifests.
                for (url in Collections.list(loader.getResources(""))) {
                    val pair = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(systemFileSystem, File(url.toURI()).toOkioPath())
                    }
                    if (pair != null) {
                        fileRoots.add(pair)
                    }
                }

                // Jars on the class path, found through their manifests.
                val jarRoots = ArrayList<Pair<FileSystem, Path>>()
                for (url in Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
                    val urlString = url.toString()
                    var pair: Pair<FileSystem, Path>? = null
                    if (urlString.startsWith("jar:file:")) {
                        // A jar URL without "!" names no entry, so it is skipped rather than
                        // opened.
                        val separatorIndex = urlString.indexOf("!")
                        if (separatorIndex != -1) {
                            // Drops the 4-character "jar:" prefix and everything from "!" onward,
                            // so "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes
                            // "file:/a/b.jar", the jar file itself.
                            val uri = URI.create(urlString.substring(4, separatorIndex))
                            // Each jar is opened as a zip file system, and its root stands in for
                            // that class-path entry.
                            val zipFileSystem = openZip(File(uri).toOkioPath(), systemFileSystem, okio.internal.a())
                            pair = Pair(zipFileSystem, ResourceFileSystem.ROOT)
                        }
                    }
                    if (pair != null) {
                        jarRoots.add(pair)
                    }
                }
                // Directory roots come before jar roots in the returned list.
                fileRoots + jarRoots
            }
            15 -> (target as Runnable).run()
            16 -> (target as Callable<*>).call()
            17 -> {
                val provider = target as SafeWindowExtensionsProvider
                // loadClass and getDeclaredMethod throw when the window extensions classes or
                // method are missing; nothing here catches that.
                val providerClass = provider.loader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
                val getWindowExtensions = providerClass.getDeclaredMethod("getWindowExtensions")
                val extensionsClass = provider.loader.loadClass("androidx.window.extensions.WindowExtensions")
                // The result is true only when both the ReflectionUtils check and the
                // public-modifier check pass.
                ReflectionUtils.a(extensionsClass, getWindowExtensions) &&
                    Modifier.isPublic(getWindowExtensions.modifiers)
            }
            18 -> {
                val controller = (target as SaveableStateRegistryWrapper).c
                var result: Bundle? = null
                // The result is null both when there is no controller and when saving wrote
                // nothing, so an empty bundle is never returned.
                if (controller != null) {
                    val bundle = bundleOf()
                    controller.performSave(bundle)
                    if (!bundle.isEmpty) {
                        result = bundle
                    }
                }
                result
            }
            19 -> SavedStateHandleSupport.c(target as ViewModelStoreOwner)
            20 -> {
                val owner = target as SavedStateRegistryOwner
                // The Recreator runs from the owner's lifecycle events, so it must be registered
                // on that owner's own lifecycle.
                owner.lifecycle.addObserver(Recreator(owner))
                Unit
            }
            21 -> {
                val state = target as SeekableTransitionState<*>
                val transition = state.e
                // Falls back to 0 when e is null.
                state.f = if (transition != null) (transition.l.value as Number).toLong() else 0L
                Unit
            }
            22 -> {
                val impl = target as SerialDescriptorImpl
                impl.hashCodeImpl(impl.typeParametersDescriptors)
            }
            // Only the first element is read, so an empty list throws IndexOutOfBoundsException.
            23 -> ((target as ArrayList<*>)[0] as KType).g()
            24 -> {
                val span = target as ShaderBrushSpan
                // No shader until the span has a known, non-empty size.
                if (span.size != Size.Unspecified && !span.size.isEmpty()) {
                    span.shaderBrush.createShader(span.size)
                } else {
                    null
                }
            }
            25 -> (target as SheetState).c
            26 -> {
                (target as ShowMoreView).listener?.onShowMoreSubscribeClicked()
                Unit
            }
            27 -> {
                val state = target as SliderState
                // The finish callback fires only once dragging has stopped, not on every change
                // during a drag.
                if (!state.isDragging) {
                    state.onValueChangeFinished?.invoke()
                }
                Unit
            }
            28 -> {
                (target as SubsiteAchievementsView).callbacks?.onMoreAchievementsClicked()
                Unit
            }
            else -> {
                // Same badge popup data as kind 7, taken from the subsite header badge.
                val binding = (target as SubsiteFragment).binding!!
                val badgeView = binding.header.badgeView
                val point = badgeView.getLocationOnScreen()
                ChangeBadgePopupData(point, badgeView.width, badgeView.height)
            }
        }
    }
}
