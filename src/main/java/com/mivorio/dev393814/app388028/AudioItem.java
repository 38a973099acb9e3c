/*
 * A Parcelable that carries no state: writeToParcel writes nothing, describeContents reports no
 * special contents such as file descriptors, and CREATOR lets Android rebuild instances from a
 * parcel.
 */
package com.mivorio.dev393814.app388028;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item of the audio player; it holds no data of its own, so its parcel is empty.
 */
final class AudioItem implements Parcelable {
    public static final Parcelable.Creator<AudioItem> CREATOR = new AudioItemCreator();

    AudioItem(byte ignored) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }
}
