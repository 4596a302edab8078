/*
 * Dialog that wraps its content in a FrameLayout container inflated from dialog_base_layout and
 * stretched to fill the window. Layouts passed to the constructor or to setContentView are
 * inflated into that container, and findViewById searches only the content. Taps on the container
 * can dismiss the dialog when outside cancelling is enabled. The static create method builds a
 * ConfirmDialog with a message and two bound buttons.
 */
package com.taldavio.p2n.frame.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.taldavio.p2n.xunbao.R;

public class BaseDialog extends Dialog{

    private View contentView;
    private FrameLayout contentContainer;
    private LayoutInflater inflater;
    /**
     * Shared by every setCanceledOnTouchOutside(true) call. It dismisses the dialog when the
     * container itself is clicked.
     */
    private View.OnClickListener outsideClickListener = new DismissClickListener(this);

    public BaseDialog(Context context) {
        super(context, R.style.Dialog_BaseDialog);
        initDialog(context);
    }

    public BaseDialog(Context context, int resId) {
        super(context, R.style.Dialog_BaseDialog);
        initDialog(context);
        // Because a root is passed, inflate attaches the layout and returns the container, so
        // contentView refers to the container.
        contentView = inflater.inflate(resId,contentContainer);
    }


    /**
     * 创建通用的dialog 包含底部有自定义的取消和确认按钮
     * @param context
     * @param message
     * @param sureListener
     * @param cancelListener
     * @return
     */
    public static ConfirmDialog create(Context context, String message, ButtonClickListener sureListener, ButtonClickListener cancelListener) {
        // Both listeners are wrapped so that each receives this dialog along with the clicked
        // view.
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.messageView.setText(message);
        dialog.bindClickListener(dialog.sureButton, sureListener);
        dialog.bindClickListener(dialog.cancelButton, cancelListener);
        return dialog;
    }
    private void initDialog(Context context) {
        inflater = LayoutInflater.from(context);
        // The container is inflated without a parent and becomes the dialog's only content view.
        contentContainer = (FrameLayout) inflater.inflate(R.layout.dialog_base_layout, null);
        super.setContentView(contentContainer);
    }

    public View getContentView() {
        return contentView;
    }

    public BaseDialog setViewClickListener(int viewId, View.OnClickListener listener) {
        // A layout must have been set first, because contentView is null until then.
        View view = contentView.findViewById(viewId);
        view.setOnClickListener(listener);
        return this;
    }


    @Override
    public final View findViewById(int resId){
         return contentView.findViewById(resId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Matching the parent in both dimensions makes the container cover the screen, which is
        // why taps beside the content land on it.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(lp);

    }


    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        if (cancel){
            contentContainer.setOnClickListener(outsideClickListener);
        }else{
            contentContainer.setOnClickListener(null);
        }
    }


    @Override
    public void setContentView(int layoutID) {
        contentView = inflater.inflate(layoutID,contentContainer);
    }
}
