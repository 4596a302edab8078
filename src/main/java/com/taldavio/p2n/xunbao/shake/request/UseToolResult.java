/*
 * Event shared by UseToolRequest and GoodsUseRequest: a success flag and, on success, the
 * ShakeGoods parsed from the reply.
 */
package com.taldavio.p2n.xunbao.shake.request;

import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.xunbao._common.entity.ShakeGoods;

/**
 *  道具请求结果
 */
public class UseToolResult extends BusEvent<ShakeGoods> {


    public UseToolResult(boolean success) {
        super(success);
    }

    public UseToolResult(boolean success, ShakeGoods body) {
        super(success, body);
    }
}
