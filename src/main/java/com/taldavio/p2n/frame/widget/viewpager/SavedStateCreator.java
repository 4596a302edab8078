/*
 * Builds SavedState objects from a Parcel and a ClassLoader, and builds arrays of them; both b
 * overrides just forward to createState and newArray.
 */
package com.taldavio.p2n.frame.widget.viewpager;

import android.os.Parcel;

final class SavedStateCreator implements android.support.v4.e.e {

    public SavedState createState(Parcel in, ClassLoader loader) {
        return new SavedState(in, loader);
    }

    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }

    @Override
    public Object b(Parcel in, ClassLoader loader) {
        return createState(in, loader);
    }

    @Override
    public Object[] b(int size) {
        return newArray(size);
    }

}
