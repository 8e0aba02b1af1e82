/*
 * Builds AlertDialogs from settings collected in a Builder. createNormalDialog makes a titled
 * prompt with one or two buttons reported through OnBtnClick. createActionSheetDialog makes a
 * bottom-anchored list of items reported through OnOperItemClickL, plus a plain cancel button.
 * build hands the Builder itself to the new instance rather than copying its fields, so changes
 * made to the Builder after build still show in dialogs created later. Each create call returns a
 * new dialog that is not yet shown.
 */
package com.telvalix.common.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

/**
 * Prompt dialogs and action sheets on plain Android dialogs, set up through a Builder.
 */
public class FlycoDialogUtils {

    /**
     * Which button was pressed: with two buttons LEFT and RIGHT, with one button CENTRE.
     */
    public enum EnumBtnType {
        LEFT, CENTRE, RIGHT
    }

    public interface OnBtnClick {
        void onClick(EnumBtnType btnType);
    }

    private final Builder mBuilder;

    private FlycoDialogUtils(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Title, content and one or two buttons. A button closes the dialog, then reports itself.
     */
    public Dialog createNormalDialog() {
        final Builder b = mBuilder;
        AlertDialog.Builder builder = new AlertDialog.Builder(b.context)
                .setTitle(b.title)
                .setMessage(b.content)
                .setCancelable(b.cancelable);
        // Exactly one text gives a positive CENTRE button. Any other count uses the first text as
        // LEFT (negative) and the second as RIGHT (positive), and ignores any further texts.
        if (b.btnTexts.length == 1) {
            builder.setPositiveButton(b.btnTexts[0], (dialog, which) -> b.onBtnClick.onClick(EnumBtnType.CENTRE));
        } else {
            builder.setNegativeButton(b.btnTexts[0], (dialog, which) -> b.onBtnClick.onClick(EnumBtnType.LEFT));
            builder.setPositiveButton(b.btnTexts[1], (dialog, which) -> b.onBtnClick.onClick(EnumBtnType.RIGHT));
        }
        return builder.create();
    }

    /**
     * List of items at the bottom of the screen with a cancel button. Tapping an item closes the
     * sheet and reports the item.
     */
    public Dialog createActionSheetDialog() {
        final Builder b = mBuilder;
        ListView listView = new ListView(b.context);
        // Items use the platform single-line list row, centred and optionally recoloured in
        // getView.
        listView.setAdapter(new ArrayAdapter<String>(b.context, android.R.layout.simple_list_item_1, b.items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                textView.setGravity(Gravity.CENTER);
                // 0 keeps the row's default text colour.
                if (b.contentTextColor != 0) {
                    textView.setTextColor(b.contentTextColor);
                }
                return textView;
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(b.context)
                .setView(listView)
                .setNegativeButton(b.cancelText, null);
        if (b.titleShow) {
            builder.setTitle(b.title);
        }
        // The dialog is created before the item listener is set because that listener must dismiss
        // this same dialog.
        final AlertDialog dialog = builder.create();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                b.onOperItemClickL.onOperItemClick(parent, view, position, id);
            }
        });
        // Runs after create, once the dialog has a window, and anchors the sheet to the bottom of
        // the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

    public static class Builder {
        private Context context;
        private String title;
        private String content;
        /**
         * The default makes a prompt built without setBtnText a two-button 取消/确定 dialog.
         */
        private String[] btnTexts = {"取消", "确定"};
        private boolean cancelable = true;
        private OnBtnClick onBtnClick;
        /**
         * Empty by default, so a sheet built without setItems shows only the cancel button.
         */
        private String[] items = {};
        private String cancelText = "取消";
        /**
         * 0 means no colour was set; see getView in createActionSheetDialog.
         */
        private int contentTextColor;
        /**
         * false leaves the action sheet without a title; the normal dialog always sets its title.
         */
        private boolean titleShow = true;
        private OnOperItemClickL onOperItemClickL;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * One text gives a single CENTRE button, two give LEFT and RIGHT.
         */
        public Builder setBtnText(String... btnTexts) {
            this.btnTexts = btnTexts;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnBtnClick(OnBtnClick onBtnClick) {
            this.onBtnClick = onBtnClick;
            return this;
        }

        public Builder setItems(String[] items) {
            this.items = items;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setContentTextColor(int contentTextColor) {
            this.contentTextColor = contentTextColor;
            return this;
        }

        public Builder setTitleShow(boolean titleShow) {
            this.titleShow = titleShow;
            return this;
        }

        public Builder setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
            this.onOperItemClickL = onOperItemClickL;
            return this;
        }

        public FlycoDialogUtils build() {
            return new FlycoDialogUtils(this);
        }
    }
}
