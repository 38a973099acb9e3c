/*
 * Reports the share item as visible only when the provider has a ShareAvailability set and that
 * object says sharing is available.
 */
package com.mivorio.dev393814.app388028;

final class ShareVisibilityCallback implements VisibilityCallback {
  final ShareActionProvider provider;

  /**
   * The byte argument is unused.
   */
  ShareVisibilityCallback(ShareActionProvider provider, byte ignored) {
    this(provider);
  }

  private ShareVisibilityCallback(ShareActionProvider provider) {
    this.provider = provider;
  }

  @Override
  public final boolean isVisible() {
    return this.provider.shareAvailability != null && this.provider.shareAvailability.isAvailable();
  }
}
