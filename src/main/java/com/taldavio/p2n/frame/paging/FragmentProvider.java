/*
 * Supplies the page count and the fragment for each position of a pager.
 */
package com.taldavio.p2n.frame.paging;

import android.support.v4.app.Fragment;

public interface FragmentProvider {
    int getCount();

    Fragment getFragment(int position);
}
