package ru.galnelio.domain_my_account;

/**
 * Has no members, so any class can implement it without adding methods.
 */
public interface MyAccount {
}
