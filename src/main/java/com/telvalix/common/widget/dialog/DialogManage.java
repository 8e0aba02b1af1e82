package com.telvalix.common.widget.dialog;

import android.content.Context;

/**
 * The app's general prompt dialogs.
 */
public class DialogManage {

    /**
     * Prompt with 取消 (LEFT) and 确定 (RIGHT), or only 确定 (CENTRE) when the bean hides cancel.
     * A dialog without cancel cannot be closed by back or an outside tap.
     */
    public static void showTongYongDialog(Context context, DialogBean dialogBean, FlycoDialogUtils.OnBtnClick onBtnClick) {
        FlycoDialogUtils.Builder builder = new FlycoDialogUtils.Builder()
                .setContext(context)
                .setTitle("提示")
                .setContent(dialogBean.getContent())
                .setOnBtnClick(onBtnClick);
        if (dialogBean.isHideCancel()) {
            builder.setBtnText("确定").setCancelable(false);
        } else {
            builder.setBtnText("取消", "确定");
        }
        builder.build().createNormalDialog().show();
    }

    /**
     * Prompt with the given text, 取消 (LEFT) and 去设置 (RIGHT).
     */
    public static void showOneTongYongDialog(Context context, String content, FlycoDialogUtils.OnBtnClick onBtnClick) {
        new FlycoDialogUtils.Builder()
                .setContext(context)
                .setTitle("提示")
                .setContent(content)
                .setBtnText("取消", "去设置")
                .setOnBtnClick(onBtnClick)
                .build().createNormalDialog().show();
    }
}
