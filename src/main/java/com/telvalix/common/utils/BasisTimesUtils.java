package com.telvalix.common.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;

public class BasisTimesUtils {
    public static final int THEME_HOLO_LIGHT = AlertDialog.THEME_HOLO_LIGHT;

    /**
     * Shows a date picker opened on year-month-day; month is 1..12 both here and in onConfirm.
     * The cancel button and back both call onCancel.
     */
    public static void showDatePickerDialog(Context context, int themeId, String title,
                                            int year, int month, int day,
                                            final OnDatePickerListener listener) {
        DatePickerDialog dialog = new DatePickerDialog(context, themeId,
                (view, y, m, d) -> listener.onConfirm(y, m + 1, d), year, month - 1, day);
        dialog.setOnCancelListener(d -> listener.onCancel());
        dialog.setTitle(title);
        dialog.show();
    }

    public interface OnDatePickerListener {
        void onConfirm(int year, int month, int day);

        void onCancel();
    }
}
