/*
 * Holds one equip slot: the prop in it, an image view and a text view. bind fills both views from
 * a prop, or shows the placeholder image and a default hint when given null. Null also marks the
 * slot empty for the listeners that read prop.
 */
package com.taldavio.p2n.xunbao._helper.useprop;

import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.dao.PropInfoDao;

public class PropHolder {
    public PropInfoDao prop;
    public int placeholderRes;
    public ImageView icon;
    public TextView desc;

    public PropHolder(int placeholderRes, ImageView icon, TextView desc) {
        this.placeholderRes = placeholderRes;
        this.icon = icon;
        this.desc = desc;
    }

    public void bind(PropInfoDao prop) {
        this.prop = prop;
        if (prop != null) {
            ImageLoaders.displayPropThumb(prop.getThumb(), this.icon);
            desc.setText(AppUtils.getString(R.string.increase_the_winning_probability, new Object[]{prop.getFunction()}));
        } else {
            this.icon.setImageResource(placeholderRes);
            desc.setText("装备道具，增加中奖概率");
        }
    }
}
