/*
 * Bus event that pairs a success flag with the AppVersion returned by the version check.
 */
package com.taldavio.p2n.xunbao._helper.upgrade;

import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.xunbao._common.entity.AppVersion;

public class UpgradeResult extends BusEvent<AppVersion> {

    public UpgradeResult(boolean success, AppVersion data) {
        super(success, data);
    }
}
