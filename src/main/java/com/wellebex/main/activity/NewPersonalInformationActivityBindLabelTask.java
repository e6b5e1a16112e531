package com.wellebex.main.activity;

import com.wellebex.main.R;

/**
 * Runnable that applies a bind state label on the UI thread. It is posted so that a background
 * thread never touches bindView directly.
 */
class NewPersonalInformationActivityBindLabelTask implements Runnable {
    final NewPersonalInformationActivity activity;
    final String text;

    NewPersonalInformationActivityBindLabelTask(NewPersonalInformationActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        this.activity.bindView.setText(this.text);
        // Only the two exact labels change the colour. Any other text keeps whatever colour the
        // view already had.
        if ("绑定".equals(this.text)) {
            this.activity.bindView.setTextColor(this.activity.getResources().getColor(R.color.black_ysb));
        } else if ("解绑".equals(this.text)) {
            this.activity.bindView.setTextColor(this.activity.getResources().getColor(R.color.red));
        }
    }
}
