/*
 * Shows a completed task from the base class's prize. initView looks up the views, and initData
 * fills in the image, name and subtitle. Confirm and close both leave through the activity's back
 * handling, and look opens MineTaskActivity.
 */
package com.taldavio.p2n.xunbao.shake;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.widget.CircleImageView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.center.MineTaskActivity;

/**
 * 任务完成
 */
public class ShakeTaskSuccessFragment extends ShakeResultFragment {

    /**
     * Set in initView and read in initData, so initView must have run before initData.
     */
    CircleImageView avatarImage;
    TextView nameText;
    TextView subtitleText;
    TextView lookButton;
    TextView sureButton;
    ImageView closeButton;

    @Override
    protected int getLayoutId() {
        return R.layout.shake_fragment_task_success;
    }

    @Override
    public void initView() {
        avatarImage = (CircleImageView) findViewById(R.id.iv_thumb);
        nameText = (TextView) findViewById(R.id.tv_name);
        subtitleText = (TextView) findViewById(R.id.tv_subtitle);
        lookButton = (TextView) findViewById(R.id.btn_look);
        sureButton = (TextView) findViewById(R.id.btn_sure);
        closeButton = (ImageView) findViewById(R.id.btn_close);
    }

    @Override
    public void initData() {
        // super runs first so that touches are consumed and the title bar attach is scheduled.
        super.initData();

        // prize comes from the arguments set by withPrize. ShakeTaskFragment builds it from the
        // finished task.
        ImageLoaders.displayPropThumb(prize.getImage(), avatarImage);
        nameText.setText(prize.getName());
        subtitleText.setText(prize.getSubtitle());

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_sure:
                    case R.id.btn_close:
                        getBaseActivity().onBackPressed();
                        break;
                    case R.id.btn_look:
                        openActivity(MineTaskActivity.class);
                        break;
                }
            }
        };

        // The close button was looked up by btn_close, so its clicks match the btn_close case
        // above.
        ViewBinder.bindClicks(listener, sureButton, closeButton, lookButton);
    }
}
