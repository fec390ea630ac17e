/*
 * Contract for blocking a subsite from SubsiteViewModel: blockSubsite takes the id and a
 * view-model callback, dialog buttons and dismissal are routed back in, and observeBlockState
 * exposes a Flow.
 */
package ru.galnelio.osnova.delegate.subsiteBlock;

import kotlinx.coroutines.flow.Flow;

import ru.galnelio.osnova.common.dialogs.WarningDialog;
import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel;
import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel$subsiteBlockDelegateCallback$1;

public interface SubsiteBlockDelegate {
    void blockSubsite(SubsiteViewModel subsiteViewModel, long subsiteId, SubsiteViewModel$subsiteBlockDelegateCallback$1 callback);

    void dismissDialog();

    void onDialogButton(WarningDialog.Button button);

    Flow observeBlockState();

    void unblockSubsite();
}
