/*
 * Lists the programs of screen ads kept in ScreenAdvController's cache. With a "tag_deviceId"
 * extra, only that device's record is shown; without it, every cached record with a non-empty key
 * is shown. Each record's key holds JSON, and parseAdvPrms turns it into ProgramInfo items for the
 * adapter.
 */
package com.taldavio.p2n.xunbao.center;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.paging.PagedListLoader;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.ProgramInfo;
import com.taldavio.p2n.xunbao._helper.AdvRecord;
import com.taldavio.p2n.xunbao._helper.ScreenAdvController;

import org.json.JSONObject;

public class ScreenAdvActivity extends BaseActivity {

    private ScreenAdvAdapter advAdapter;
    /**
     * Background colors for the item thumbnails; ScreenAdvAdapter cycles through them by position.
     */
    final static int[] adColors = new int[]{
            Color.parseColor("#ff8d36"), Color.parseColor("#F7B314"),
            Color.parseColor("#21c434"), Color.parseColor("#2998ff"),
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_activity_screen_adv);
        RecyclerView rccView = (RecyclerView) findViewById(R.id.rccView);
        advAdapter = new ScreenAdvAdapter(this, self());
        ListAgency.create(rccView, advAdapter, null).attach();
        String deviceId = getIntent().getStringExtra("tag_deviceId");
        AdvRecord adv;
        if (deviceId != null) {
            adv = ScreenAdvController.getCache().get(deviceId);
            // A device whose ad has no record yet leaves the list empty.
            if (adv != null) {
                parseAdvPrms(adv.getKey());
            }
        } else {
            // All records are parsed into the same adapter items, so the list combines the
            // programs of every cached device.
            for (Object o : ScreenAdvController.getCache().values()) {
                adv = (AdvRecord) o;
                if (adv != null && adv.getKey() != null && !adv.getKey().isEmpty()) {
                    parseAdvPrms(adv.getKey());
                }
            }
        }
    }

    private void parseAdvPrms(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing "prm_num" reads as 0, so the "prms" array is parsed only when the count is
            // positive.
            int size = jsonObject.optInt("prm_num");
            if (size > 0) {
                PagedListLoader.parseList(jsonObject, "prms", advAdapter.items, ProgramInfo.class);
                advAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
