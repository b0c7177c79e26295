/*
 * Builds a modal confirm dialog from the view_msg layout. The dialog is 85% of the screen width,
 * has a dimmed backdrop and does not close on an outside touch. Callers set the body text with
 * setTxtContent and a DialogClickCallback before calling show(). Each button first dismisses the
 * dialog and then calls sureClick or cancelClick, but only when a callback has been set.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.kk.phrase.R;

/**
 * 信息提示框，可自定义
 */
public class MsgDialog extends Dialog {

    Activity activity;

    //显示内容
    TextView txt_Content;
    //确定按钮
    TextView txt_sure;
    //取消按钮
    TextView txt_cancel;

    DialogClickCallback dialogClickCallback;

    public MsgDialog(Activity activity) {
        super(activity, R.style.custom_dialog_style);
        this.activity = activity;
        init();
    }

    private void init() {
        setContentView(R.layout.view_msg);
        setCanceledOnTouchOutside(false);
        // A drawable with a null bitmap replaces the window background, so only the layout's own
        // background is drawn.
        getWindow().setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width follows the display; on a screen 1080 pixels wide this gives (int)(1080 *
        // 0.85) = 918 pixels.
        params.width = (int) (metrics.widthPixels * 0.85);
        params.alpha = 1f;
        params.dimAmount = 0.3f;
        getWindow().setAttributes(params);

        txt_Content = findViewById(R.id.txt_content);
        txt_sure = findViewById(R.id.txt_sure);
        txt_cancel = findViewById(R.id.txt_cancel);
        txt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is already dismissed when the callback runs, so a callback that
                // finishes the activity or opens another screen does not have to close it.
                dismiss();
                if (dialogClickCallback != null) {
                    dialogClickCallback.sureClick();
                }
            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (dialogClickCallback != null) {
                    dialogClickCallback.cancelClick();
                }
            }
        });
    }

    //设置按钮回调
    public void setDialogClickCallback(DialogClickCallback dialogClickCallback) {
        this.dialogClickCallback = dialogClickCallback;
    }

    //设置dialog显示内容及控制
    public void setTxtContent(SpannableString content) {
        txt_Content.setText(content);
        // LinkMovementMethod makes URLSpans in the text respond to taps; without it a link would
        // show but not open.
        txt_Content.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public interface DialogClickCallback {
        //确定按钮回调
        void sureClick();

        //取消按钮回调
        void cancelClick();
    }

}
