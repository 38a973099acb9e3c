/*
 * Rebuilds SlidingPanel.SavedState from a Parcel through its Parcel constructor, and creates
 * arrays of the requested size with null slots.
 */
package com.mivorio.dev393814.app388028;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<SlidingPanel.SavedState> {
	@Override
	public final SlidingPanel.SavedState createFromParcel(Parcel in) {
		return new SlidingPanel.SavedState(in);
	}

	@Override
	public final SlidingPanel.SavedState[] newArray(int size) {
		return new SlidingPanel.SavedState[size];
	}
}
