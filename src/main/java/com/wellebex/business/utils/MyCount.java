/*
 * A process-wide countdown. When it ends, it times out the current trade session and, if the top
 * screen is in the trade package or has id "1-4", may forward it to page "5-1". getInstance
 * creates the singleton with a duration from the runtime setting "trade_timeinterval" and a 1800
 * ms tick; restart replaces it with a new running timer, and reset cancels it, clears the flags
 * and drops the singleton. tradeRedirected records that a redirect happened, and canJump records
 * whether one was possible.
 */
package com.wellebex.business.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;

/**

通用-交易重定向-暂停
 */
public class MyCount extends CountDownTimer
{
    /**
     * Set to null by reset, so the next getInstance builds a new timer that has not been started.
     */
    private static MyCount instance = null;
    private static boolean tradeRedirected = false;

    public boolean isFinished = false;
    public boolean canJump = true;

    private MyCount(long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
    }

    public static MyCount getInstance() {
        if (instance == null) {
            synchronized (MyCount.class) {
                if (instance == null) {
                    // getInstance never starts the timer; only restart calls start.
                    MyCount tinstance = new MyCount(
                            HsConfiguration.getInstance().getRuntimeConfig().getLong("trade_timeinterval"),
                            1800);
                    instance = tinstance;
                }
            }
        }
        return instance;
    }

    /**
     * 重新启动交易重定向计时
     */
    public static void restart(){
        // reset drops the old instance; if none existed, getInstance first creates one only for it
        // to be reset.
        MyCount.getInstance().reset();
        instance = new MyCount(
                HsConfiguration.getInstance().getRuntimeConfig().getLong("trade_timeinterval"),
                1800);
        instance.start();
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
    }

    @Override
    public void onFinish()
    {
        // isFinished makes the timeout run at most once per timer; markFinished sets it early so
        // that onFinish does nothing.
        if (!isFinished)
        {
            isFinished = true;
            // With no trade session there is nothing to time out, so the timer cancels and drops
            // itself.
            if(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() == null){
                MyCount.getInstance().reset();
                return;
            }
            HsConfiguration.getInstance().getTradeInfoConfig().onTradeTimeout();
            Activity activity = HsActivityManager.getInstance().getTopActivity();
            //先判断栈顶Activity
            if (activity instanceof AbstractBaseActivity)
            {
                String hsKey = ((AbstractBaseActivity) activity).getActivityId();
                // An empty id leaves canJump and tradeRedirected unchanged.
                if(TextUtils.isEmpty(hsKey)){
                    //如果KEY为空不进行跳转
                    return;
                }
                if (activity.getClass().getPackage().getName().contains("com.wellebex.trade")
                        || "1-4".equals(hsKey))
                {
                    // Screens "1-21-1" and "5-1" are never redirected, so "5-1" does not forward
                    // to itself.
                    if ("1-21-1".equals(hsKey) || "5-1".equals(hsKey))// 禁止跳转
                    {
                    }
                    else//其他
                    {
                        // Forwards only when Tool.hasHomeActivity is true; otherwise canJump false
                        // tells callers that no jump took place.
                        if (Tool.hasHomeActivity(activity) && !("5-1".equals(hsKey)))
                        {
                            // 跳转到 5-1 页面
                            Intent intent1 = new Intent();
                            intent1.putExtra("activity_id", "5-1");
                            ForwardUtils.forward(activity, "5-1", intent1);
                            // Stays true until reset clears it.
                            tradeRedirected = true;
                            canJump = true;
                        }
                        else
                        {
                            canJump = false;
                        }
                    }
                }

            }
        }
    }

    /**
     *  设置finished状态为true
     */
    public void markFinished()
    {
        isFinished = true;
    }

    public void reset()
    {
        // reset also clears the static tradeRedirected, which is shared across instances.
        setTradeRedirected(false);
        isFinished = false;
        canJump = true;
        this.cancel();
        // After reset this object is no longer the singleton, and getInstance will build a new
        // one.
        MyCount.setInstance(null);
    }
    ////////////////////////////以下为getter setter////////////////////////////////
    public static void setInstance(MyCount instance) {
        MyCount.instance = instance;
    }

    private void setTradeRedirected(boolean tradeRedirected){
        MyCount.tradeRedirected = tradeRedirected;
    }
    public static boolean isTradeRedirected() {
        return tradeRedirected;
    }
    ////////////////////////////以上为getter setter////////////////////////////////
}
