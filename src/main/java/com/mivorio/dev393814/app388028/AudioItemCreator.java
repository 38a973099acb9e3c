/*
 * Supplies the Parcelable creator for AudioItem: createFromParcel builds one through its byte
 * constructor, and newArray allocates an array of the requested size.
 */
package com.mivorio.dev393814.app388028;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator<AudioItem> {

    @Override
    public final AudioItem createFromParcel(Parcel in) {
        return new AudioItem((byte) 0);
    }

    @Override
    public final AudioItem[] newArray(int size) {
        return new AudioItem[size];
    }

}
