/*
 * Ties the code XML sync to the v1 file name, so the server request and the local cache both use
 * "outer_prod_code.xml".
 */
package com.wellebex.common.config.request;

import android.content.Context;

public class CodeXmlV1Request extends CodeXmlRequest {

    public static final String VERSION = "v1";

    public CodeXmlV1Request(CodeXmlRequestCallBack callBack, Context context) {
        super(callBack, context);
    }

    @Override
    public String getFileName() {
        return "outer_prod_code.xml";
    }
}
