/*
 * Immutable pair of an optional attribute-limits model and an optional logger-provider model. Both
 * parts are fixed at construction and read back through the getters. Equality and hashing depend
 * only on these two values, so pairs with equal parts behave as the same key.
 */
package io.opentelemetry.sdk.extension.incubator.fileconfig;

import io.opentelemetry.sdk.extension.incubator.fileconfig.internal.model.AttributeLimitsModel;
import io.opentelemetry.sdk.extension.incubator.fileconfig.internal.model.LoggerProviderModel;

import javax.annotation.Nullable;

final class AutoValue_LoggerProviderAndAttributeLimits extends LoggerProviderAndAttributeLimits {

  private final @Nullable AttributeLimitsModel attributeLimits;
  private final @Nullable LoggerProviderModel loggerProvider;

  /**
   * Nulls are accepted for either part and stored as given. There is no defensive copy.
   */
  AutoValue_LoggerProviderAndAttributeLimits(
      @Nullable AttributeLimitsModel attributeLimits,
      @Nullable LoggerProviderModel loggerProvider) {
    this.attributeLimits = attributeLimits;
    this.loggerProvider = loggerProvider;
  }

  @Nullable
  @Override
  AttributeLimitsModel getAttributeLimits() {
    return attributeLimits;
  }

  @Nullable
  @Override
  LoggerProviderModel getLoggerProvider() {
    return loggerProvider;
  }

  @Override
  public String toString() {
    // Concatenation prints a missing part as the text null.
    return "LoggerProviderAndAttributeLimits{"
        + "attributeLimits=" + attributeLimits
        + ", loggerProvider=" + loggerProvider
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares the fields with the other object's getters, so a different subtype of the abstract
    // class can still be equal. A null part equals only a null part.
    if (o instanceof LoggerProviderAndAttributeLimits) {
      LoggerProviderAndAttributeLimits that = (LoggerProviderAndAttributeLimits) o;
      return (this.attributeLimits == null ? that.getAttributeLimits() == null : this.attributeLimits.equals(that.getAttributeLimits()))
          && (this.loggerProvider == null ? that.getLoggerProvider() == null : this.loggerProvider.equals(that.getLoggerProvider()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The multiply-then-XOR order makes the hash depend on field order. Swapping two hashes
    // between the parts usually changes the result. Null contributes 0, and int overflow wraps
    // silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (attributeLimits == null) ? 0 : this.attributeLimits.hashCode();
    h$ *= 1000003;
    h$ ^= (loggerProvider == null) ? 0 : this.loggerProvider.hashCode();
    return h$;
  }

}
