/*
 * View click listener that keeps the CenterControlUtilsRiskHandler passed to its constructor in
 * the outer field.
 */
package com.wellebex.business.center;

import android.view.View;

class RiskDialogConfirmListener implements View.OnClickListener {
    final CenterControlUtilsRiskHandler outer;

    RiskDialogConfirmListener(CenterControlUtilsRiskHandler outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
    }
}
