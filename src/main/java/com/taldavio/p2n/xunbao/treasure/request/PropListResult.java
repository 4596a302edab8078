package com.taldavio.p2n.xunbao.treasure.request;

import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.xunbao._common.entity.ToolsItem;

public class PropListResult extends BusEvent<ToolsItem> {
    public PropListResult(boolean success, ToolsItem data) {
        super(success, data);
    }
}
