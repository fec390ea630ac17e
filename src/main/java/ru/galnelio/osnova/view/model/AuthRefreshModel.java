/*
 * View model created through Hilt injection that holds one mutable integer state, which starts at
 * -2.
 */
package ru.galnelio.osnova.view.model;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class AuthRefreshModel extends ViewModel {
    public int state = -2;

    @Inject
    public AuthRefreshModel() {
    }
}
