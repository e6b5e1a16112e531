package com.wellebex.gmubase.manager;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * A gmu template class that runs an action instead of showing a page (GmuManager.openGmu).
 */
public interface IGMUAction {
    /**
     * Called instead of starting a page for the gmu, with its params and the arguments Bundle.
     */
    void execute(Context context, JSONObject params, Bundle arguments);
}
