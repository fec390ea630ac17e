/*
 * Renders the discovery filter screen's content as a Compose function of a composer and a change
 * mask. On the branch where composer2.Y returns true, it reads five filter states from the view
 * model, builds or reuses seven no-argument callbacks bound to view model methods, and passes all
 * twelve to FilterContent. Otherwise it calls composer2.b0. The view model given to the
 * constructor is the only shared state and the receiver of every callback.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter;

public final class DiscoveryFilterScreenContent implements Function2 {
    /**
     * Every invocation reads its state from this view model. It is passed to composer2.i before
     * each callback block, and it is the receiver each callback is bound to.
     */
    public final DiscoveryFilterViewModel viewModel;

    public DiscoveryFilterScreenContent(DiscoveryFilterViewModel discoveryFilterViewModel) {
        this.viewModel = discoveryFilterViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Function0 onSortClicked;
        Function0 onDateClicked;
        Function0 onExactMatchClicked;
        Function0 onSearchInTitlesClicked;
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Only the low two bits of changed are tested. A value of 2 there gives false, and 0, 1 or
        // 3 gives true. For example, 6 (binary 110) has low bits 2, so false, while 7 has low bits
        // 3, so true.
        boolean parametersChanged = (changed & 3) != 2;
        GapComposer composer2 = (GapComposer) composer;
        if (composer2.Y(changed & 1, parametersChanged)) {
            OpaqueKey invocationKey = ComposerKt.a;
            DiscoveryFilterViewModel vm = viewModel;
            // Each state field is cast to SnapshotMutableStateImpl, so a view model holding any
            // other state type here throws ClassCastException. Reading these values during
            // composition lets Compose recompose this content when one of them changes.
            DiscoveryFilter.Sort sort = (DiscoveryFilter.Sort) ((SnapshotMutableStateImpl) vm.sort).getValue();
            DiscoveryFilter.Date date = (DiscoveryFilter.Date) ((SnapshotMutableStateImpl) vm.date).getValue();
            // The three flags are unboxed from Boolean, so a null value in any of these states
            // throws NullPointerException.
            boolean isExactMatch = (Boolean) ((SnapshotMutableStateImpl) vm.isExactMatch).getValue();
            boolean isSearchInTitles = (Boolean) ((SnapshotMutableStateImpl) vm.isSearchInTitles).getValue();
            boolean isEditorialPosts = (Boolean) ((SnapshotMutableStateImpl) vm.isEditorialPosts).getValue();
            Object empty = Composer.Companion.b;

            // Each callback is a remembered function reference, recreated only when the view model instance changes.
            boolean sortChanged = composer2.i(vm);
            // Compose keeps remembered values by position. These seven blocks therefore have to
            // run in this fixed order on every pass, unconditionally. Reordering them or skipping
            // one would pair a block with another block's stored callback.
            Object rememberedSort = composer2.T();
            if (sortChanged || rememberedSort == empty) {
                // The name and descriptor strings describe the bound view model method. "()V"
                // marks a method that takes no arguments and returns void, which matches
                // Function0's zero-argument invoke.
                DiscoveryFilterScreenKt$DiscoveryFilterScreen$3$1$1 sortReference = new DiscoveryFilterScreenKt$DiscoveryFilterScreen$3$1$1(0, vm, DiscoveryFilterViewModel.class, "onSortClicked", "onSortClicked()V", 0);
                composer2.t0(sortReference);
                rememberedSort = sortReference;
            }
            // The stored object is cast through KFunction to Function0, so it has to be both. The
            // same applies to every callback below.
            onSortClicked = (Function0) (KFunction) rememberedSort;
            boolean dateChanged = composer2.i(vm);
            Object rememberedDate = composer2.T();
            if (dateChanged || rememberedDate == empty) {
                DiscoveryFilterScreenKt$DiscoveryFilterScreen$3$2$1 dateReference = new DiscoveryFilterScreenKt$DiscoveryFilterScreen$3$2$1(0, vm, DiscoveryFilterViewModel.class, "onDateClicked", "onDateClicked()V", 0);
                composer2.t0(dateReference);
                rememberedDate = dateReference;
            }
            onDateClicked = (Function0) (KFunction) rememberedDate;
            boolean exactMatchChanged = composer2.i(vm);
            Object rememberedExactMatch = composer2.T();
            if (exactMatchChanged || rememberedExactMatch == empty) {
                // The method strings carry an Is prefix that the local names drop. This also holds
                // for the next two blocks, so search by the strings when renaming.
                DiscoveryFilterScreenKt$DiscoveryFilterScreen$3$3$1 exactMatchReference = new DiscoveryFilterScreenKt$DiscoveryFilterScreen$3$3$1(0, vm, DiscoveryFilterViewModel.class, "onIsExactMatchClicked", "onIsExactMatchClicked()V", 0);
                composer2.t0(exactMatchReference);
                rememberedExactMatch = exactMatchReference;
            }
            onExactMatchClicked = (Function0) (KFunction) rememberedExactMatch;
            boolean searchInTitlesChanged = composer2.i(vm);
            Object rememberedSearchInTitles = composer2.T();
            if (searchInTitlesChanged || rememberedSearchInTitles == empty) {
                DiscoveryFilterScreenKt$DiscoveryFilterScreen$3$4$1 searchInTitlesReference = new DiscoveryFilterScreenKt$DiscoveryFilterScreen$3$4$1(0, vm, DiscoveryFilterViewModel.class, "onIsSearchInTitlesClicked", "onIsSearchInTitlesClicked()V", 0);
                composer2.t0(searchInTitlesReference);
                rememberedSearchInTitles = searchInTitlesReference;
            }
            onSearchInTitlesClicked = (Function0) (KFunction) rememberedSearchInTitles;
            boolean editorialPostsChanged = composer2.i(vm);
            Object rememberedEditorialPosts = composer2.T();
            if (editorialPostsChanged || rememberedEditorialPosts == empty) {
                DiscoveryFilterScreenKt$DiscoveryFilterScreen$3$5$1 editorialPostsReference = new DiscoveryFilterScreenKt$DiscoveryFilterScreen$3$5$1(0, vm, DiscoveryFilterViewModel.class, "onIsEditorialPostsClicked", "onIsEditorialPostsClicked()V", 0);
                composer2.t0(editorialPostsReference);
                rememberedEditorialPosts = editorialPostsReference;
            }
            Function0 onEditorialPostsClicked = (Function0) (KFunction) rememberedEditorialPosts;
            boolean backChanged = composer2.i(vm);
            Object rememberedBack = composer2.T();
            if (backChanged || rememberedBack == empty) {
                DiscoveryFilterScreenKt$DiscoveryFilterScreen$3$6$1 backReference = new DiscoveryFilterScreenKt$DiscoveryFilterScreen$3$6$1(0, vm, DiscoveryFilterViewModel.class, "onBackClicked", "onBackClicked()V", 0);
                composer2.t0(backReference);
                rememberedBack = backReference;
            }
            Function0 onBackClicked = (Function0) (KFunction) rememberedBack;
            boolean saveChanged = composer2.i(vm);
            Object rememberedSave = composer2.T();
            if (saveChanged || rememberedSave == empty) {
                DiscoveryFilterScreenKt$DiscoveryFilterScreen$3$7$1 saveReference = new DiscoveryFilterScreenKt$DiscoveryFilterScreen$3$7$1(0, vm, DiscoveryFilterViewModel.class, "onSaveClicked", "onSaveClicked()V", 0);
                composer2.t0(saveReference);
                rememberedSave = saveReference;
            }
            // Arguments are positional: the five values, then callbacks for sort, date, exact
            // match, titles, editorial posts, back and save. Swapping two Function0 arguments
            // still compiles but wires a control to the wrong method. The save callback is cast
            // inline instead of being held in a local.
            DiscoveryFilterScreenKt.FilterContent(sort, date, isExactMatch, isSearchInTitles, isEditorialPosts, onSortClicked, onDateClicked, onExactMatchClicked, onSearchInTitlesClicked, onEditorialPostsClicked, onBackClicked, (Function0) (KFunction) rememberedSave, composer2, 0);
        } else {
            composer2.b0();
        }
        // Function2 must return an Object, so Unit.INSTANCE is returned on both branches.
        return Unit.INSTANCE;
    }
}
