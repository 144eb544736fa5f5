/*
 * Immutable pair of an optional attribute-limits model and an optional tracer-provider model. Both
 * are set once in the constructor and returned unchanged by the getters. Equality, hashing and the
 * string form use both parts together, so equal pairs share a hash.
 */
package io.opentelemetry.sdk.extension.incubator.fileconfig;

import io.opentelemetry.sdk.extension.incubator.fileconfig.internal.model.AttributeLimitsModel;
import io.opentelemetry.sdk.extension.incubator.fileconfig.internal.model.TracerProviderModel;

import javax.annotation.Nullable;

final class AutoValue_TracerProviderAndAttributeLimits extends TracerProviderAndAttributeLimits {

  private final @Nullable AttributeLimitsModel attributeLimits;
  private final @Nullable TracerProviderModel tracerProvider;

  /**
   * Null is allowed for both parts. The references are stored directly.
   */
  AutoValue_TracerProviderAndAttributeLimits(
      @Nullable AttributeLimitsModel attributeLimits,
      @Nullable TracerProviderModel tracerProvider) {
    this.attributeLimits = attributeLimits;
    this.tracerProvider = tracerProvider;
  }

  @Nullable
  @Override
  AttributeLimitsModel getAttributeLimits() {
    return attributeLimits;
  }

  @Nullable
  @Override
  TracerProviderModel getTracerProvider() {
    return tracerProvider;
  }

  @Override
  public String toString() {
    // A null part appears as null in the output, because concatenation converts it that way.
    return "TracerProviderAndAttributeLimits{"
        + "attributeLimits=" + attributeLimits
        + ", tracerProvider=" + tracerProvider
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Works against any subtype of the abstract pair by using its getters. Each part must be null
    // on both sides or equal by its own equals.
    if (o instanceof TracerProviderAndAttributeLimits) {
      TracerProviderAndAttributeLimits that = (TracerProviderAndAttributeLimits) o;
      return (this.attributeLimits == null ? that.getAttributeLimits() == null : this.attributeLimits.equals(that.getAttributeLimits()))
          && (this.tracerProvider == null ? that.getTracerProvider() == null : this.tracerProvider.equals(that.getTracerProvider()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running hash by 1000003 and XORs in one part's hash, or 0 for null.
    // This keeps the hash consistent with equals, since equal parts give equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (attributeLimits == null) ? 0 : this.attributeLimits.hashCode();
    h$ *= 1000003;
    h$ ^= (tracerProvider == null) ? 0 : this.tracerProvider.hashCode();
    return h$;
  }

}
