/*
 * Offers no action view and always a submenu. onPrepareSubMenu rebuilds that submenu from scratch
 * each time, from the ShareIntents instance registered under shareHistoryFileName. Each resolved
 * activity becomes one item whose id and order are its index in that instance's target list, with
 * its label and icon loaded through the package manager.
 */
package com.mivorio.dev393814.app388028;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

/**
 * Share item whose submenu lists the activities that take the share intent.
 */
public final class ShareActionProvider extends ActionProvider {
	static final String DEFAULT_SHARE_HISTORY = "share_history.xml";

	final Context context;
	/**
	 * Key into the shared map in ShareIntents; providers using the same name read the same intent
	 * and targets.
	 */
	String shareHistoryFileName = DEFAULT_SHARE_HISTORY;
	ShareAvailability shareAvailability;

	public ShareActionProvider(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public View onCreateActionView() {
		return null;
	}

	@Override
	public boolean hasSubMenu() {
		return true;
	}

	@Override
	public void onPrepareSubMenu(SubMenu subMenu) {
		// Cleared first so that opening the submenu again does not stack duplicate items.
		subMenu.clear();
		PackageManager packageManager = context.getPackageManager();
		ShareIntents shareIntents = ShareIntents.getInstance(context, shareHistoryFileName);
		for (int i = 0; i < shareIntents.targets.size(); i++) {
			ResolveInfo target = shareIntents.targets.get(i);
			subMenu.add(0, i, i, target.loadLabel(packageManager))
					.setIcon(target.loadIcon(packageManager))
					.setOnMenuItemClickListener(new ShareMenuItemListener(this, (byte) 0));
		}
	}
}
