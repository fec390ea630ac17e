package ru.galnelio.domain_my_account;

import kotlinx.coroutines.flow.Flow;

/**
 * The signed-in account: its user id (null when signed out) and a flow of it.
 */
public interface MyAccount {
    Long getUserId();

    Flow<Long> getUserIdFlow();
}
