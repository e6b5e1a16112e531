package com.wellebex.setting.inter

/**
 * Contract tying view, presenter and model of the log upload together; the model reports back only
 * through Presenter.onUploadResult.
 */
interface UserLogUploadConstract {

    interface View {
        fun handleResult(isSuccess: Boolean)
    }

    interface Presenter {
        fun uploadLog(cellPhone:String, filePath: String)
        fun onUploadResult(isSuccess: Boolean)
    }

    interface UserLogUploadModel {
        fun uploadLog(cellPhone:String, filePath: String)
    }
}
