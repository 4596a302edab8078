/*
 * Event carrying the ToolsItem parsed by PropDetailRequest, together with the success flag.
 */
package com.taldavio.p2n.xunbao.treasure.request;

import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.xunbao._common.entity.ToolsItem;

public class PropDetailResult extends BusEvent<ToolsItem> {
    public PropDetailResult(boolean success, ToolsItem data) {
        super(success, data);
    }
}
