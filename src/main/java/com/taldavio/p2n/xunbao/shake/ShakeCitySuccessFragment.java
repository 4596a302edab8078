/*
 * Shows a won prize from the base class's prize field through data binding. It loads the prize and
 * store images and hides the tip line when the tip is empty. The buttons depend on login state:
 * when nobody is logged in, refreshLoginViews hides the look button and turns the confirm button
 * into a login prompt. Confirm either opens login or closes the page, and look opens
 * MineChestActivity.
 */
package com.taldavio.p2n.xunbao.shake;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.LoginChecker;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao.center.MineChestActivity;
import com.taldavio.p2n.xunbao.databinding.ShakeFragmentCitySuccessBinding;

/**
 * 寻城记抽取成功
 */
public class ShakeCitySuccessFragment extends ShakeResultFragment {

    ShakeFragmentCitySuccessBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.shake_fragment_city_success;
    }

    @Override
    public void initData() {
        // super runs first so that touches are consumed and the title bar attach is scheduled
        // before this page's own setup.
        super.initData();
        // Bound here because the layout is inflated by the base class; binding must be set before
        // refreshLoginViews uses it.
        binding = DataBindingUtil.bind(getRootView());

        // prize is read in onCreate from the arguments set by withPrize, so the fragment must have
        // been built through withPrize.
        binding.setResult(prize);

        // The tip line is hidden when the tip is null or empty.
        setVisibleIfNotEmpty(prize.getTip(), binding.tvLine4);

        ImageLoaders.displayPropThumb(prize.getImage(), binding.ivThumb);
        ImageLoaders.displayPropThumb(prize.getStoreLogoPath(), binding.ivStoreThumb);

        refreshLoginViews();

        ViewBinder.bindClicks(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // When openLoginIfLoggedOut returns true the page stays open; otherwise it is closed.
                    case R.id.btn_sure:
                        if (!LoginChecker.openLoginIfLoggedOut(getBaseActivity())) {
                            getBaseActivity().onBackPressed();
                        }
                        break;
                    case R.id.btn_close:
                        getBaseActivity().onBackPressed();
                        break;
                    case R.id.btn_look:
                        openActivity(MineChestActivity.class);
                        break;
                }
            }
        }, binding.btnLook, binding.btnSure, binding.ivClose);
    }

    @Override
    public void refreshLoginViews() {

        // Reads the login state on every call, so calling it again after a login updates both
        // buttons. binding must already be set.
        if (!AccountManager.getInstance().isLoggedIn()) {
            binding.btnLook.setVisibility(View.GONE);
            binding.btnSure.setText(R.string.login_immediately);
        } else {
            binding.btnLook.setVisibility(View.VISIBLE);
            binding.btnSure.setText(R.string.sure);
        }
    }
}
