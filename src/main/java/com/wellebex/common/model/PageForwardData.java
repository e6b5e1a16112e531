package com.wellebex.common.model;

import android.content.Context;
import android.content.Intent;

/** A page jump handed to another module: where from, which page id and the intent to use. */
public class PageForwardData {
    /**
     * All fields are final. The context is held for as long as this object lives.
     */
    private final Context context;
    private final String activityId;
    private final Intent intent;

    public PageForwardData(Context context, String activityId, Intent intent) {
        this.context = context;
        this.activityId = activityId;
        // The intent is kept as passed, not copied.
        this.intent = intent;
    }

    public Context getContext() {
        return context;
    }

    public String getActivityId() {
        return activityId;
    }

    public Intent getIntent() {
        return intent;
    }
}
