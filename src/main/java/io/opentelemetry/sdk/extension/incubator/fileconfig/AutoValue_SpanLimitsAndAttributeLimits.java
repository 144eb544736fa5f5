/*
 * Immutable pair of an optional attribute-limits model and an optional span-limits model, given to
 * the constructor and exposed through the getters. The text form, equality and hash all derive
 * from the two parts alone.
 */
package io.opentelemetry.sdk.extension.incubator.fileconfig;

import io.opentelemetry.sdk.extension.incubator.fileconfig.internal.model.AttributeLimitsModel;
import io.opentelemetry.sdk.extension.incubator.fileconfig.internal.model.SpanLimitsModel;

import javax.annotation.Nullable;

final class AutoValue_SpanLimitsAndAttributeLimits extends SpanLimitsAndAttributeLimits {

  private final @Nullable AttributeLimitsModel attributeLimits;
  private final @Nullable SpanLimitsModel spanLimits;

  /**
   * Either part may be null, and the references are kept as passed.
   */
  AutoValue_SpanLimitsAndAttributeLimits(
      @Nullable AttributeLimitsModel attributeLimits,
      @Nullable SpanLimitsModel spanLimits) {
    this.attributeLimits = attributeLimits;
    this.spanLimits = spanLimits;
  }

  @Nullable
  @Override
  AttributeLimitsModel getAttributeLimits() {
    return attributeLimits;
  }

  @Nullable
  @Override
  SpanLimitsModel getSpanLimits() {
    return spanLimits;
  }

  @Override
  public String toString() {
    return "SpanLimitsAndAttributeLimits{"
        + "attributeLimits=" + attributeLimits
        + ", spanLimits=" + spanLimits
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The match is done through the getters of the abstract type, not by exact class. Equal parts
    // mean equal objects, whichever subtype holds them.
    if (o instanceof SpanLimitsAndAttributeLimits) {
      SpanLimitsAndAttributeLimits that = (SpanLimitsAndAttributeLimits) o;
      return (this.attributeLimits == null ? that.getAttributeLimits() == null : this.attributeLimits.equals(that.getAttributeLimits()))
          && (this.spanLimits == null ? that.getSpanLimits() == null : this.spanLimits.equals(that.getSpanLimits()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1, then multiplies by 1000003 and XORs each part's hash in field order,
    // with null as 0. Both parts null gives -721379959 after wrapping.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (attributeLimits == null) ? 0 : this.attributeLimits.hashCode();
    h$ *= 1000003;
    h$ ^= (spanLimits == null) ? 0 : this.spanLimits.hashCode();
    return h$;
  }

}
