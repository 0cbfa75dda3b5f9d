/*
 * Named integer status codes; OK holds 200.
 */
package com.zenlemex.data

@SuppressWarnings("SpellCheckingInspection")
object RBTStatusCode {
  const val IS_NOT_IRANCELL = 606
  const val EXPIRED_CODE = 605
  const val WRONG_CODE = 603
  const val OK = 200
}
