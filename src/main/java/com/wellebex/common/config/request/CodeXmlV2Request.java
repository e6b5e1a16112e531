/*
 * Ties the code XML sync to the v2 file name, so the server request and the local cache both use
 * "outer_prod_code_v2.xml".
 */
package com.wellebex.common.config.request;

import android.content.Context;

public class CodeXmlV2Request extends CodeXmlRequest {

    public static final String VERSION = "v2";

    public CodeXmlV2Request(CodeXmlRequestCallBack callBack, Context context) {
        super(callBack, context);
    }

    @Override
    public String getFileName() {
        return "outer_prod_code_v2.xml";
    }

}
