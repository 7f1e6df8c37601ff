/*
 * Turns raw strings into auth model values. An unknown provider raises IllegalStateException, and
 * an id that no AuthValidationFailedField matches exactly raises ModelConvertException.
 */
package co.meldalix.android.ui.model.auth

import co.meldalix.android.ui.model.ModelConvertException

fun String.toAccountProvider(): AccountProvider =
  AccountProvider.of(this) ?: error("invalid provider, provider: $this")

fun String.toAuthValidationFailedField(): AuthValidationFailedField =
  AuthValidationFailedField.values()
    .firstOrNull { it.id == this } ?: throw ModelConvertException("invalid AuthValidationFailedField")
