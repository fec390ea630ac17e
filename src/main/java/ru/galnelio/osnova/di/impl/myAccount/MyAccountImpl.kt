/*
 * Exposes the signed-in user's id as a Long. A single read comes from AuthImpl's subsiteId, and
 * the stream is widened from Auth.userId.
 */
package ru.galnelio.osnova.di.impl.myAccount

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

import ru.galnelio.domain_my_account.MyAccount
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthImpl

class MyAccountImpl @Inject constructor(
  val auth: Auth
) : MyAccount {
  override fun getUserId(): Long? {
    return (auth as AuthImpl).subsiteId?.toLong()
  }

  override fun getUserIdFlow(): Flow<Long?> = LongUserIdFlow(auth.userId)
}
