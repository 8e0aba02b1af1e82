/*
 * Bottom-sheet dialog with a comment field and a send button. The caller opens it through
 * showDiaLog, which stores the listener for the send button and then shows the dialog. onCreate
 * inflates the layout and sizes the sheet. A non-empty trimmed comment goes to the listener as the
 * button's tag, and the dialog then closes.
 */
package com.telvalix.shrmt.android.ui.av.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.telvalix.common.utils.blankj.ToastUtils;
import com.telvalix.shrmt.R;

/**
 * 评论弹窗
 */
public class BottomSheetCommentDialog extends BottomSheetDialog {

    /**
     * Receives the send button with the trimmed comment in its tag. It is set by showDiaLog.
     */
    private View.OnClickListener mOnClickListener;

    public BottomSheetCommentDialog(@NonNull Context context) {
        super(context);
    }

    public BottomSheetCommentDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected BottomSheetCommentDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public static BottomSheetCommentDialog newInstance(Context context) {
        return new BottomSheetCommentDialog(context, R.style.BottomSheetEdit);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rmsh_dialog_comment_layout, null, false);
        EditText commentText = view.findViewById(R.id.dialog_comment_et);
        Button button = view.findViewById(R.id.dialog_comment_bt);
        // setContentView must come before view.getParent() is read. BottomSheetDialog puts the
        // view inside its bottom-sheet container, whose behavior then gets a peek height equal to
        // the view's unconstrained measured height.
        setContentView(view);
        setCanceledOnTouchOutside(false); //外部点击不取消

        //获取bottomSheet
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        //可通过behavior设置一些属性
        view.measure(0, 0);
        //设置弹窗高度为view的高度，防止dialog弹出时的闪动
        behavior.setPeekHeight(view.getMeasuredHeight());

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With a transparent, full-size window, only the sheet's own layout is visible.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is trimmed, so input of only spaces counts as empty and shows the toast
                // instead of sending.
                String comment = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(comment)) {
                    v.setTag(comment);
                    mOnClickListener.onClick(v);
                    // The dialog closes only after the listener returns, so the listener can still
                    // read the tag and the view.
                    dismiss();
                } else {
                    ToastUtils.showLong("请输入评论的内容....");
                }
            }
        });
    }


    public void showDiaLog(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        show();
    }
}
