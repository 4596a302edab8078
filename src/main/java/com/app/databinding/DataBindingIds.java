/*
 * Exposes the generated R.id.dataBinding resource id as a static constant.
 */
package com.app.databinding;

import com.taldavio.p2n.xunbao.R;

/**
 * <p>绑定模型ID的组件通过的数据绑定类里面静态整型字段</p>
 */

final public class DataBindingIds {
    public static final int dataBinding = R.id.dataBinding;
}
