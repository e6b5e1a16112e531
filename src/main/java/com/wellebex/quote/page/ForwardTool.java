package com.wellebex.quote.page;

import android.content.Context;
import android.content.Intent;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.ForwardUtils;

/**
 * Opens the contract detail screen (page "1-6") for a code.
 */
public class ForwardTool {

    public static void gotoFutureDetail(Context context, CodeInfo codeInfo) {
        Intent intent = new Intent();
        // The stock travels as the "stock_key" extra, so the page opened for "1-6" has to read
        // that same key.
        intent.putExtra("stock_key", new Stock(codeInfo));
        ForwardUtils.forward(context, "1-6", intent);
    }
}
