package com.telvalix.common.android.base;

/**
 * View层接口，MVP的V
 */

public interface IBaseView {

    /**
     * 显示进度
     */
    void showProgress();

    /**
     * 显示进度框
     */
    void showProgress(String progressMsg);

    /**
     * 隐藏进度
     */
    void hideProgress();

    /**
     * 显示消息
     *
     * @param msg 消息文本
     */
    void showMessage(String msg);

    /**
     * 显示错误信息
     *
     * @param errMessage
     */
    void showErrorMessage(String errMessage);

    /**
     * 显示短时Toast
     *
     * @param toastMessage
     */
    void showShortToast(String toastMessage);

    /**
     * 显示长时Toast
     *
     * @param toastMessage
     */
    void showLongToast(String toastMessage);

}
