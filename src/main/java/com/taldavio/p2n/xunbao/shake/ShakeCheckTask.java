/*
 * Second stage of a goods shake, which ShakeActivityGoods posts 1500 ms after the shake. It ends
 * the wobble loop, sends the use request with the selected prop, and on success starts the circle
 * spinning until the result arrives.
 */
package com.taldavio.p2n.xunbao.shake;

import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.xunbao._helper.integral.IntegralManager;
import com.taldavio.p2n.xunbao.shake.request.GoodsUseRequest;

class ShakeCheckTask implements Runnable {
    final ShakeActivityGoods goods;

    ShakeCheckTask(ShakeActivityGoods goods) {
        this.goods = goods;
    }

    /**
     * 延迟执行，给摇动动画预留时间后再发送请求；
     * 请求发送失败时恢复摇一摇。
     */
    @Override
    public void run() {
        // A repeat count of 0 lets the running wobble finish its current pass instead of looping.
        goods.rotateAnimator.setRepeatCount(0);
        boolean sent = RequestSender.sendJsonPost(new GoodsUseRequest(goods, goods.goodsId)
                .setUserToolsId(goods.propManager.getPropToolsId(goods.tag)));
        if (sent) {
            goods.shakeCircleView.startRotate();
            // The prop is consumed and the shake counted only after the request went out.
            goods.propManager.useProp(goods.tag);
            IntegralManager.getInstance().countShake();
        } else {
            goods.canShake = true;
        }
    }
}
