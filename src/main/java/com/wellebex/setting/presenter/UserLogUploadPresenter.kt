package com.wellebex.setting.presenter

import com.wellebex.setting.inter.UserLogUploadConstract
import com.wellebex.setting.model.UserLogUploadingModel

class UserLogUploadPresenter : UserLogUploadConstract.Presenter {
    var view: UserLogUploadConstract.View? = null
        private set

    fun attachView(activity: UserLogUploadConstract.View) {
        view = activity
    }

    /**
     * A new model is built for every upload, and each one keeps a reference to this presenter.
     */
    fun createModel():UserLogUploadingModel {
        return UserLogUploadingModel(this)
    }

    /**
     * Once view is null, results still arriving from an upload are dropped.
     */
    fun clearView() {
        val view = this.view
        if (view != null) {
            this.view = null
        }
    }

    override fun uploadLog(phone: String, path: String) {
        createModel().uploadLog(phone, path)
    }

    override fun onUploadResult(isSuccess: Boolean) {
        view?.handleResult(isSuccess)
    }
}
