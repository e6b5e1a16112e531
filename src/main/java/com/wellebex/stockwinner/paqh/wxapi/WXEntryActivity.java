/*
 * Empty subclass of Umeng's weixin callback activity, placed in this wxapi package.
 */
package com.wellebex.stockwinner.paqh.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
