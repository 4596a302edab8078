package com.taldavio.p2n.frame.paging;

import android.support.v4.app.aj;
import android.support.v4.app.au;
import android.support.v4.app.x;
import android.support.v4.view.ViewPager;

public class PagerFragmentAdapter extends au {
    private final aj fragmentManager;
    private final ViewPager pager;
    private FragmentProvider provider;
    private String[] titles;
    private final Class<?>[] fragmentClasses;

    public PagerFragmentAdapter(aj fragmentManager, ViewPager pager, FragmentProvider provider, Class... fragmentClasses) {
        super(fragmentManager);
        this.pager = pager;
        this.fragmentManager = fragmentManager;
        this.provider = provider;
        this.fragmentClasses = fragmentClasses;
    }

    public static PagerFragmentAdapter create(aj fragmentManager, ViewPager pager, FragmentProvider provider, Class... fragmentClasses) {
        PagerFragmentAdapter adapter = new PagerFragmentAdapter(fragmentManager, pager, provider, fragmentClasses);
        pager.setAdapter(adapter);
        return adapter;
    }

    public static PagerFragmentAdapter create(aj fragmentManager, ViewPager pager, Class... fragmentClasses) {
        return create(fragmentManager, pager, (FragmentProvider) null, fragmentClasses);
    }

    @Override
    public x a(int position) {
        x fragment = null;
        if (provider != null) {
            fragment = provider.getFragment(position);
        } else {
            try {
                fragment = (x) fragmentClasses[position].newInstance();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return fragment;
    }

    public String makeFragmentName(long id) {
        return "android:switcher:" + pager.getId() + ":" + id;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public int b() {
        return provider == null ? fragmentClasses.length : provider.getCount();
    }

    public x getCurrentFragment() {
        return getFragment(pager.getCurrentItem());
    }

    @Override
    public CharSequence c(int position) {
        return titles == null ? super.c(position) : titles[position];
    }

    public x getFragment(int position) {
        String name = makeFragmentName(b(position));
        x fragment = fragmentManager.a(name);
        if (fragment == null) {
            fragment = a(position);
            fragmentManager.a().a(pager.getId(), fragment, name).b();
        }
        return fragment;
    }
}
