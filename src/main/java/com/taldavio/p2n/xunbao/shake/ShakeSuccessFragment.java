/*
 * Win page for the nearby-goods shake. It binds the Prize from ShakeResultFragment to a
 * data-binding layout, loads the goods and store images, and shows the address line only when that
 * line has text. Its buttons depend on login state, so refreshLoginViews runs here and again when
 * ShakeActivityMain receives a UserEvent.
 */
package com.taldavio.p2n.xunbao.shake;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao.databinding.ShakeFragmentAroundSuccessBinding;

public class ShakeSuccessFragment extends ShakeResultFragment {
    private ShakeFragmentAroundSuccessBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.shake_fragment_around_success;
    }

    @Override
    public void initData() {
        super.initData();

        // binding is assigned here, so refreshLoginViews must not run before initData.
        this.binding = DataBindingUtil.bind(getRootView());
        binding.setResult(prize);
        super.setVisibleIfNotEmpty(prize.getStoreAddress(), binding.tvLine4);

        ImageLoaders.displayPropThumb(prize.getGoodsMainPath(), binding.ivThumb);
        ImageLoaders.displayPropThumb(prize.getStoreLogoPath(), binding.ivStoreThumb);

        refreshLoginViews();

        ViewBinder.bindClicks(new SuccessClickListener(this), binding.btnLook, binding.btnSure, binding.ivClose);
    }

    @Override
    public void refreshLoginViews() {
        boolean loggedIn = AccountManager.getInstance().isLoggedIn();
        // When logged out, the look button is hidden and the confirm button becomes a login
        // button.
        if (!loggedIn) {
            binding.btnLook.setVisibility(View.GONE);
            binding.btnSure.setText(R.string.login_immediately);
        } else {
            binding.btnLook.setVisibility(View.VISIBLE);
            binding.btnSure.setText(R.string.sure);
        }
    }
}
