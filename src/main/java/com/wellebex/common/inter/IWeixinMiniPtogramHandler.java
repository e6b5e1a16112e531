/*
 * Single-method contract: openMiniProgram takes a Context, an app id and a path and returns a
 * boolean.
 */
package com.wellebex.common.inter;

import android.content.Context;

public interface IWeixinMiniPtogramHandler {
    boolean openMiniProgram(Context context, String mini_app_id, String program_path);
}
