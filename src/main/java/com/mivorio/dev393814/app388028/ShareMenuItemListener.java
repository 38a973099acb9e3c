package com.mivorio.dev393814.app388028;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareMenuItemListener implements MenuItem.OnMenuItemClickListener {
  final ShareActionProvider provider;

  ShareMenuItemListener(ShareActionProvider paramShareActionProvider, byte paramByte) {
    this(paramShareActionProvider);
  }

  private ShareMenuItemListener(ShareActionProvider paramShareActionProvider) {
    this.provider = paramShareActionProvider;
  }

  /**
   * Starts the intent for the clicked item id if one exists. Always returns true, so the click
   * counts as handled.
   */
  @Override
  public final boolean onMenuItemClick(MenuItem paramMenuItem) {
    Intent localIntent = ShareIntents.getInstance(this.provider.c, this.provider.d).getIntentForItem(paramMenuItem.getItemId());
    if (localIntent != null)
      this.provider.c.startActivity(localIntent);
    return true;
  }
}
