/*
 * Sends a JSON POST to the cancel endpoint with paiGoodsId as its only parameter. It adds no
 * response handling of its own, so the JsonRequest behaviour applies.
 */
package com.taldavio.p2n.xunbao.treasure.request;

import java.util.HashMap;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;

public class CancelAuctionRequest extends JsonRequest{

    private String paiGoodsId;

    public CancelAuctionRequest(Object tag,String paiGoodsId){
        super(tag, ApiUrls.cancelPaiGoodsUrl);
        this.paiGoodsId=paiGoodsId;
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {
        params.put("paiGoodsId",paiGoodsId);
    }
}
