/*
 * Empty subclass of Umeng's WB share callback activity, placed in this package.
 */
package com.wellebex.stockwinner.paqh;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
