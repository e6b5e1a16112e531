package com.wellebex.main.model;

import com.google.gson.annotations.SerializedName;

/**
 * 用户中心接口的应答; 出错时应答体按 Error 解析.
 */
public class UserInfoBean {

    /** 用户中心的错误应答: {"error_no": "...", "error_info": "...", "message": "..."} */
    public static class Error {
        @SerializedName("error_no")
        public String errorNo;
        @SerializedName("error_info")
        public String errorInfo;
        /**
         * Has no SerializedName, so Gson maps it from the key "message", which matches the field
         * name.
         */
        public String message;
    }
}
