/*
 * Immutable pair of an optional attribute-limits model and an optional log-record-limits model,
 * set once in the constructor. The string form, equality and hash all use both parts.
 */
package io.opentelemetry.sdk.extension.incubator.fileconfig;

import io.opentelemetry.sdk.extension.incubator.fileconfig.internal.model.AttributeLimitsModel;
import io.opentelemetry.sdk.extension.incubator.fileconfig.internal.model.LogRecordLimitsModel;

import javax.annotation.Nullable;

final class AutoValue_LogRecordLimitsAndAttributeLimits extends LogRecordLimitsAndAttributeLimits {

  private final @Nullable AttributeLimitsModel attributeLimits;
  private final @Nullable LogRecordLimitsModel logRecordLimits;

  /**
   * Either argument may be null. The given model objects are stored as they are, without
   * validation or copying.
   */
  AutoValue_LogRecordLimitsAndAttributeLimits(
      @Nullable AttributeLimitsModel attributeLimits,
      @Nullable LogRecordLimitsModel logRecordLimits) {
    this.attributeLimits = attributeLimits;
    this.logRecordLimits = logRecordLimits;
  }

  @Nullable
  @Override
  AttributeLimitsModel getAttributeLimits() {
    return attributeLimits;
  }

  @Nullable
  @Override
  LogRecordLimitsModel getLogRecordLimits() {
    return logRecordLimits;
  }

  @Override
  public String toString() {
    return "LogRecordLimitsAndAttributeLimits{"
        + "attributeLimits=" + attributeLimits
        + ", logRecordLimits=" + logRecordLimits
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reads the other object's parts through the abstract getters, so any subtype with equal parts
    // counts as equal. Two nulls match.
    if (o instanceof LogRecordLimitsAndAttributeLimits) {
      LogRecordLimitsAndAttributeLimits that = (LogRecordLimitsAndAttributeLimits) o;
      return (this.attributeLimits == null ? that.getAttributeLimits() == null : this.attributeLimits.equals(that.getAttributeLimits()))
          && (this.logRecordLimits == null ? that.getLogRecordLimits() == null : this.logRecordLimits.equals(that.getLogRecordLimits()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each part is folded in by multiplying by 1000003 and XOR-ing its hash, with null counting as
    // 0. With both parts null, 1000003 * 1000003 wraps to -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (attributeLimits == null) ? 0 : this.attributeLimits.hashCode();
    h$ *= 1000003;
    h$ ^= (logRecordLimits == null) ? 0 : this.logRecordLimits.hashCode();
    return h$;
  }

}
