/*
 * Builds SavedState objects from a parcel and class loader, and arrays of them; the two b
 * overloads delegate to createState and newStateArray.
 */
package com.taldavio.p2n.frame.widget;

import android.os.Parcel;
import android.support.v4.e.e;

final class SavedStateCreator implements e {
	public SavedState createState(Parcel parcel, ClassLoader loader) {
        return new SavedState(parcel,
                           loader);
    }

	public SavedState[] newStateArray(int size) {
        return new SavedState[size];
    }

	@Override
	public Object b(Parcel parcel, ClassLoader loader) {
		return createState(parcel, loader);
	}

	@Override
	public Object[] b(int size) {
		return newStateArray(size);
	}
}
