package com.telvalix.common.widget.dialog;

/**
 * Content of a general prompt dialog.
 */
public class DialogBean {
    private String content;
    /** true leaves only the confirm button, so the dialog cannot be declined */
    private boolean hideCancel;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isHideCancel() {
        return hideCancel;
    }

    public void setHideCancel(boolean hideCancel) {
        this.hideCancel = hideCancel;
    }
}
