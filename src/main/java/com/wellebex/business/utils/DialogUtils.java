package com.wellebex.business.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;

import com.wellebex.widget.dialog.CustomDialog;

import java.util.Calendar;

/**
 * Dialog factories for the business screens.
 */
public class DialogUtils {

    public static Dialog createLoadingDialog(Context context, String msg) {
        return CustomDialog.createLoadingDialog(context, msg);
    }

    /** Date picker set to today. */
    public static DatePickerDialog createDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, as DatePickerDialog expects, so no +1 is needed. "Today"
        // follows the device's default time zone.
        return new DatePickerDialog(context, listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
