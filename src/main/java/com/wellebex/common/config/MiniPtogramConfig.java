/*
 * Opens a mini program through a handler class loaded by name at runtime, passing it two values
 * from ParamConfig.
 */
package com.wellebex.common.config;

import android.content.Context;

import com.wellebex.common.inter.IWeixinMiniPtogramHandler;

public class MiniPtogramConfig {

    private Context context;
    public MiniPtogramConfig(Context context) {
        this.context = context;
    }

    public void  launchWeixinMiniProgram() throws Exception {
        // A missing class or a missing no-argument constructor throws to the caller, while an
        // object of another type returns without doing anything.
        Class cls = Class.forName("com.wellebex.miniptogram.WeixinMiniPtogramHandelr");
        Object obj = cls.newInstance();

        if (!(obj instanceof IWeixinMiniPtogramHandler )) {
            return;
        }
        String appKey= HsConfiguration.getInstance().getParamConfig().getValue("vx_appkey");
        String appletId= HsConfiguration.getInstance().getParamConfig().getValue("vx_appletid");
        ((IWeixinMiniPtogramHandler )obj).openMiniProgram(context ,appKey ,appletId);

    }
}
