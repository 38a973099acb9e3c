package com.mivorio.dev393814.app388028;

/**
 * Visible only when an availability callback exists and reports true.
 */
final class ShareVisibilityCallback implements VisibilityCallback {
  final ShareActionProvider provider;

  /**
   * The byte argument is ignored. It only selects this constructor.
   */
  ShareVisibilityCallback(ShareActionProvider paramShareActionProvider, byte paramByte) {
    this(paramShareActionProvider);
  }

  private ShareVisibilityCallback(ShareActionProvider paramShareActionProvider) {
    this.provider = paramShareActionProvider;
  }

  @Override
  public final boolean isVisible() {
    boolean bool = false;
    boolean visibilityBool = false;
    if (this.provider.e != null) {
      visibilityBool = this.provider.e.isAvailable();
    }else{
    	visibilityBool = bool;
    }
    return visibilityBool;
  }
}
