package com.wellebex.main.baseView.productwidget;

import android.view.View;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.main.baseView.advertise.model.AdvertiseModel;

/**
 * A tap on a product picture runs its configured event.
 */
class ProductInformationWidget$3 implements View.OnClickListener {

    final ProductInformationWidget widget;
    final AdvertiseModel model;

    ProductInformationWidget$3(ProductInformationWidget productInformationWidget, AdvertiseModel model) {
        widget = productInformationWidget;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        CenterControlData data = new CenterControlData();
        // The event is passed on as stored, even when it is null.
        data.setEvt(model.getEvent());
        // Text is copied only when present. Otherwise the data keeps whatever text
        // CenterControlData starts with.
        if (model.getText() != null) {
            data.setText(model.getText());
        }
        CenterControlUtils.handleEvent(data, widget.context);
    }
}
