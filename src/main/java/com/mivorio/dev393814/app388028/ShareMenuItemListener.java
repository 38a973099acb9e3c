/*
 * Starts the share intent that matches a clicked menu item's id. The intent is looked up through
 * ShareIntents using the provider's context and history file name.
 */
package com.mivorio.dev393814.app388028;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareMenuItemListener implements MenuItem.OnMenuItemClickListener {
  final ShareActionProvider provider;

  /**
   * The byte parameter only selects this constructor and is otherwise ignored.
   */
  ShareMenuItemListener(ShareActionProvider provider, byte ignored) {
    this(provider);
  }

  private ShareMenuItemListener(ShareActionProvider provider) {
    this.provider = provider;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    Intent intent = ShareIntents.getInstance(this.provider.context, this.provider.shareHistoryFileName).getIntentForItem(item.getItemId());
    if (intent != null)
      this.provider.context.startActivity(intent);
    // Returns true even when no intent was found, so the click counts as handled either way.
    return true;
  }
}
