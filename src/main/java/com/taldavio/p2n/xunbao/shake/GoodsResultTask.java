/*
 * Runnable that ShakeActivityGoods posts 500 ms after an accepted UseToolResult. It turns the
 * server's win flag into sound feedback and a result page on top of the activity, then stops the
 * spinning circle.
 */
package com.taldavio.p2n.xunbao.shake;

import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.Prize;
import com.taldavio.p2n.xunbao._common.entity.ShakeGoods;
import com.taldavio.p2n.xunbao.shake.request.UseToolResult;

class GoodsResultTask implements Runnable {

    final ShakeActivityGoods goods;
    final UseToolResult result;

    GoodsResultTask(ShakeActivityGoods goods, UseToolResult result) {
        this.goods = goods;
        this.result = result;
    }

    @Override
    public void run() {
        // Only 0, 1 and 2 are handled; any other value shows no page and leaves canShake false.
        switch (result.data.getIsWining()) {
            case 0:
                goods.playShakeEffect(1);
                goods.showFragment(ShakeCityLoseFragment.newInstance(R.mipmap.shake_city_lost));
                break;
            case 1:
                goods.playShakeEffect(2);
                ShakeGoods shakeGoods = result.data;
                Prize prize = new Prize(shakeGoods.getGoodsName(), shakeGoods.getGoodsPrice(),
                        shakeGoods.getStoreName(), shakeGoods.getGoodsMainPath(),
                        shakeGoods.getStoreAddress(), shakeGoods.getStoreLogoPath());
                goods.showFragment(ShakeResultFragment.withPrize(prize, new ShakeCitySuccessFragment()));
                break;
            case 2:
                ToastHelper.show(result.data.getMsg());
                goods.showFragment(ShakeCityLoseFragment.newInstance(R.mipmap.shake_city_no_changce));
                // Only the no-chance case reopens shaking here; after a win or a loss, canShake
                // comes back when the page is dismissed through onBackPressed.
                goods.canShake = true;
                break;
        }
        // Runs for every value of the flag, ending the rotation that ShakeCheckTask started.
        goods.shakeCircleView.stopRotate();
    }
}
