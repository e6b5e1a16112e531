/*
 * Test screen that turns EditText pairs inside R.id.layout into a request map and sends it when
 * the submit button is pressed. submitRequest first walks the layout to fill map, then calls
 * connectSite and sendRequest, handing over callback. The reply handlers show the function ID or
 * the error details in the result TextView, coloured green or red, and in a long Toast.
 */
package com.wellebex.main.test

import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.wellebex.armo.sdk.common.busi.TablePacket
import com.wellebex.main.R
import com.wellebex.network.inter.Callback
import com.wellebex.network.manager.HsNetWorkManager

/**
 * 测试的类文件
 */
class TradeTestActivity : AppCompatActivity() {
    var text: TextView? = null

    var callback: Callback = object :Callback {

        override fun onPacket(flag: Int, packet: TablePacket?) {
            Toast.makeText(this@TradeTestActivity, "=收到回包=functionId===" + packet?.getFunctionId(), Toast.LENGTH_LONG).show()
            text?.text = "=收到回包=functionId===" + packet?.getFunctionId()
            text?.setTextColor(Color.GREEN)
        }

        override fun onError(erroNo: String?, errorMsg: String?, functionId: String?) {
            text?.text = "=======回包错误==erroNo=" + erroNo + "===errorMsg=" + errorMsg + "===functionId==" + functionId
            text?.setTextColor(Color.RED)
            Toast.makeText(this@TradeTestActivity, "=======回包错误==erroNo=" + erroNo + "===errorMsg=" + errorMsg + "===functionId==" + functionId, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The map is never cleared, so keys from earlier submits stay and a repeated key overwrites
     * its old value. key and value hold the last strings read and also persist between walks.
     */
    var map = HashMap<String, String>()
    var key = ""
    var value = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trade_test_main)

        text = findViewById(R.id.result) as TextView

        (findViewById(R.id.submit) as Button).setOnClickListener(object :View.OnClickListener {
            override fun onClick(p0: View?) {
                // The previous result is cleared before the new request so that an old reply is
                // not read as the new one.
                text?.text = ""
                submitRequest()
            }
        })
    }

    /**
     * 提交请求
     */
    fun submitRequest(){
        // Order matters here: map must be filled from the form before sendRequest reads it.
        addUICalculateView(findViewById(R.id.layout))
        HsNetWorkManager.connectSite()
        HsNetWorkManager.sendRequest(map, callback)
    }

    /**
     * 添加UI上要进行计算的View
     * @param view
     */
    fun addUICalculateView(view: View?) {
        if (view is ViewGroup) {
            val parentView: ViewGroup = view as ViewGroup
            val childCount: Int = parentView.getChildCount()
            for (i in 0 until childCount) {
                val childView: View = parentView.getChildAt(i)
                if (childView is EditText) {
                    // Within each group, an EditText at child index 0 becomes the key and one at
                    // any later index becomes a value stored under the current key. For example, a
                    // row of EditText "contract_code" and EditText "CF101" gives
                    // map["contract_code"] = "CF101". Because key is a field, a group whose first
                    // child is not an EditText reuses the key left by the last group walked.
                    if (i == 0) {
                        key = (childView as EditText).text.toString()
                    } else {
                        value = (childView as EditText).text.toString()
                        // A value read while key is empty is kept in value but not put in the map.
                        if (!TextUtils.isEmpty(key)) {
                            map.put(key, value)
                        }
                    }

                }
                // The method recurses into every child, and views that are not groups return at
                // once, so nested rows are reached in layout order.
                addUICalculateView(childView)
            }
        }

    }
}
