package com.taldavio.p2n.frame.paging;

import android.support.v4.app.x;

public interface FragmentProvider {
    int getCount();

    x getFragment(int position);
}
