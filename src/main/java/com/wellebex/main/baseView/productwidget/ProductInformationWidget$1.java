package com.wellebex.main.baseView.productwidget;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * Shows the products the network callback hands over (Message.obj, a list of FundProduct).
 */
class ProductInformationWidget$1 extends Handler {

    final ProductInformationWidget widget;

    ProductInformationWidget$1(ProductInformationWidget productInformationWidget) {
        widget = productInformationWidget;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other obj is ignored. An empty list clears the products shown.
        if (msg.obj instanceof List) {
            widget.products.clear();
            // The cast is unchecked, so the list must hold only FundProduct items.
            widget.products.addAll((List<ProductInformationWidget.FundProduct>) msg.obj);
            widget.adapter.notifyDataSetChanged();
        }
    }
}
