package com.taldavio.p2n.xunbao.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.ActivityInfo;
import com.taldavio.p2n.xunbao._common.entity.dao.SubTaskDao;
import com.taldavio.p2n.xunbao.shop.ActListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A list row goes through BaseRecyclerAdapter.createBinding, i.e. DataBindingUtil.inflate by layout id. */
    @Test
    public void adapterRowInflatesToItsBindingAndShowsTheItem() {
        ActListAdapter adapter = new ActListAdapter(context);
        ActivityInfo info = new ActivityInfo();
        info.setTitle("周末寻宝");
        info.setDescription("摇一摇赢好礼");
        info.setStartTime(1500000000000L);
        info.setEndTime(1500086400000L);
        adapter.items.add(info);

        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);

        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        assertTrue(binding instanceof ShoppingItemListActBinding);
        binding.executePendingBindings();
        ShoppingItemListActBinding row = (ShoppingItemListActBinding) binding;
        assertEquals("周末寻宝", row.tvSecondary.getText().toString());
        assertEquals("摇一摇赢好礼", row.tvPrimary.getText().toString());
        assertEquals(info.getDateRangeText(), row.tvTertiary.getText().toString());
    }

    /** A fragment binds its inflated root (ShakeTaskFragment): the mapper finds the layout by its root tag. */
    @Test
    public void boundRootFindsItsBindingByTagAndShowsTheTask() {
        View root = LayoutInflater.from(context).inflate(R.layout.shake_fragment_task, null);
        ViewDataBinding binding = DataBindingUtil.bind(root);
        assertTrue(binding instanceof ShakeTaskBinding);

        SubTaskDao task = new SubTaskDao();
        task.setHostName("星光商场");
        task.setName("找到三楼的宝箱");
        task.setCurrentShakeCount(3);
        ((ShakeTaskBinding) binding).setTask(task);
        binding.executePendingBindings();

        assertShows(root, "星光商场");
        assertShows(root, "找到三楼的宝箱");
        assertShows(root, task.xmlCount());
    }

    private static void assertShows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
    }
}
