package com.taldavio.p2n.xunbao.treasure.request;

import java.util.HashMap;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;

public class TextRequest extends JsonRequest{

    private String value;

    public TextRequest(Object tag,String textView){
        super(tag, ApiUrls.cancelPaiGoodsUrl);
        this.value=textView;
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {
        params.put("paiGoodsId",value);
    }
}
