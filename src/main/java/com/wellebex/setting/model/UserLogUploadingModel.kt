package com.wellebex.setting.model

import com.wellebex.common.config.HsConfiguration
import com.wellebex.common.network.OkHttpUtils
import com.wellebex.common.utils.Tool
import com.wellebex.setting.inter.UserLogUploadConstract
import com.wellebex.setting.presenter.UserLogUploadPresenter
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.LinkedHashMap

/**
 * Acts as its own OkHttp callback, so each upload reports exactly one result to the presenter held
 * here.
 */
class UserLogUploadingModel(presenter: UserLogUploadPresenter) : UserLogUploadConstract.UserLogUploadModel,Callback {

    private var presenter:UserLogUploadPresenter ?= presenter

    override fun uploadLog(phone: String, path: String) {
        val file = File(path)
        val params = LinkedHashMap<String, String>()
        params["channelId"] = Tool.getChannel()
        params["equipId"] = phone
        // Upload time is sent in whole seconds, not milliseconds.
        params["uplodeTime"] = (System.currentTimeMillis()/1000).toString()
        val url = HsConfiguration.getInstance().getParamConfig().getConfig("user_log_upload_url")
        OkHttpUtils.uploadMultipart(url, params, file, this)
    }

    override fun onFailure(call: Call, e: IOException) {
        presenter?.onUploadResult(false)
    }

    override fun onResponse(call: Call, response: Response) {

        // Any non-2xx status counts as failure even though the server answered; string() reads the
        // body fully and closes it.
        if (response.isSuccessful){
            val resp = response.body()?.string()
            System.err.println(resp)
            presenter?.onUploadResult(true)
        }
        else presenter?.onUploadResult(false)

    }
}
