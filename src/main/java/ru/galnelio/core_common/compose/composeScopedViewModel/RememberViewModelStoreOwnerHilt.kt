package ru.galnelio.core_common.compose.composeScopedViewModel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.flow.update

/**
 * Gives content its own ViewModelStoreOwner, kept inside a ViewModel of the enclosing owner and
 * looked up by this call's position in the composition.
 */
@Composable fun rememberViewModelStoreOwner(composeView: ComposeView, content: @Composable () -> Unit) {
    // The same call site under the same parent yields the same key, so a later composition at this
    // position finds the existing entry.
    val hashKey = "rememberViewModelStoreOwner#${currentCompositeKeyHash.toString(Character.MAX_RADIX)}"
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val sharedViewModelStoreOwner = LocalViewModelStoreOwner.current
    // Remembered so the factory gets the same initializer on every recomposition.
    val initializerForSharedViewModel: ViewModelStoreOwnerViewModelInitializer = remember { ViewModelStoreOwnerViewModelInitializer() }
    // With key = null, every call under one shared owner gets the same ViewModel, and entries are
    // told apart only by hashKey. Throws if no LocalViewModelStoreOwner is provided.
    val viewModel = viewModel<ViewModelStoreOwnerViewModel>(
        key = null,
        factory = viewModelFactory { addInitializer(clazz = ViewModelStoreOwnerViewModel::class, initializer = initializerForSharedViewModel) },
        viewModelStoreOwner = sharedViewModelStoreOwner ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
    )
    // Обновляем уже существующий жизненный цикл
    // Или создаём новый, если такого ещё не было
    val attachedOwner = viewModel.attachedComposables[hashKey]?.also { attachedComposable ->
        // Проверка, что View, используемая для работы всей этой истории до сих пор жива
        // Если вью создали заново - приходится гасить протухшую композицию и инициализировать её заново
        if (composeView != attachedComposable.composeView) {
            // Обновляем View
            attachedComposable.composeView = composeView
            // Удаляем композицию и сбрасываем
            attachedComposable.disposeComposable()
        }
        // Обновляем жизненный цикл
        attachedComposable.lifecycleState.update { lifecycle }
    }?.viewModelStoreOwner ?: (viewModel.AttachedComposable(
        key = hashKey,
        composeView = composeView,
        initialLifecycle = lifecycle
    ).also { attachedComposable ->
        // Если был создан новый - добавляем его в общий стэк
        viewModel.attachedComposables += hashKey to attachedComposable
    }).viewModelStoreOwner
    // The result is unused; only the observer's remember and forget callbacks matter.
    remember<ViewModelStoreOwnerObserver> {
        // Подключаем и удаляем AttachedComposable вместе с жизнью композиции
        ViewModelStoreOwnerObserver(
            viewModel = viewModel,
            hashKey = hashKey
        )
    }
    // Обёртка, берущая ViewModelStore у attachedOwner,
    // а фабрику и CreationExtras - у ViewModelStoreOwner, указанного по-умолчанию
    val resultViewModelStoreOwner = remember(sharedViewModelStoreOwner, attachedOwner) {
        // The wrapper casts the parent to HasDefaultViewModelProviderFactory, so it is built only
        // when that holds. Otherwise ViewModels are created without the parent's factory and
        // extras.
        if (sharedViewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            ViewModelStoreOwnerWrapper(
                attachedOwner = attachedOwner,
                parentOwner = sharedViewModelStoreOwner
            )
        } else {
            attachedOwner
        }
    }
    // Описываем поведение композиции, которая будет своя для каждой отрисовки через ComposeView
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides resultViewModelStoreOwner,
        content = content
    )
}
