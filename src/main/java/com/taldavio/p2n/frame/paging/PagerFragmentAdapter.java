/*
 * Feeds a ViewPager with fragments, one page per position. When a FragmentProvider is given, the
 * fragments come from it; otherwise each listed class is instantiated by reflection. getFragment
 * and getCurrentFragment first look up the fragment already added under FragmentPagerAdapter's
 * tag. They add a new fragment only when that lookup finds none. Optional titles replace the
 * default page titles by position.
 */
package com.taldavio.p2n.frame.paging;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

public class PagerFragmentAdapter extends FragmentPagerAdapter {
    private final FragmentManager fragmentManager;
    private final ViewPager pager;
    private FragmentProvider provider;
    private String[] titles;
    private final Class<?>[] fragmentClasses;

    public PagerFragmentAdapter(FragmentManager fragmentManager, ViewPager pager, FragmentProvider provider, Class... fragmentClasses) {
        super(fragmentManager);
        this.pager = pager;
        this.fragmentManager = fragmentManager;
        this.provider = provider;
        this.fragmentClasses = fragmentClasses;
    }

    public static PagerFragmentAdapter create(FragmentManager fragmentManager, ViewPager pager, FragmentProvider provider, Class... fragmentClasses) {
        PagerFragmentAdapter adapter = new PagerFragmentAdapter(fragmentManager, pager, provider, fragmentClasses);
        pager.setAdapter(adapter);
        return adapter;
    }

    public static PagerFragmentAdapter create(FragmentManager fragmentManager, ViewPager pager, Class... fragmentClasses) {
        return create(fragmentManager, pager, (FragmentProvider) null, fragmentClasses);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (provider != null) {
            fragment = provider.getFragment(position);
        } else {
            try {
                // The class needs a public no-argument constructor; if creation fails, the stack
                // trace is printed and null is returned.
                fragment = (Fragment) fragmentClasses[position].newInstance();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return fragment;
    }

    public String makeFragmentName(long id) {
        // Matches the tag FragmentPagerAdapter gives its fragments; pager id 5 and item id 2 give
        // android:switcher:5:2.
        return "android:switcher:" + pager.getId() + ":" + id;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // When a provider is set, its count overrides the class list.
        return provider == null ? fragmentClasses.length : provider.getCount();
    }

    public Fragment getCurrentFragment() {
        return getFragment(pager.getCurrentItem());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When set, titles must cover every position.
        return titles == null ? super.getPageTitle(position) : titles[position];
    }

    public Fragment getFragment(int position) {
        String name = makeFragmentName(getItemId(position));
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment == null) {
            fragment = getItem(position);
            // commitAllowingStateLoss lets this run after state is saved, but the add may then be
            // lost when the activity restores.
            fragmentManager.beginTransaction().add(pager.getId(), fragment, name).commitAllowingStateLoss();
        }
        return fragment;
    }
}
