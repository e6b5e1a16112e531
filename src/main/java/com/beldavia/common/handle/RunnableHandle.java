/*
 * A Handler whose handleMessage reads msg.what and switches on it with no cases.
 */
package com.beldavia.common.handle;

import android.os.Handler;
import android.os.Message;

public class RunnableHandle extends Handler {


    @Override
    public void handleMessage(Message msg) {
        int type = msg.what;
        switch (type){

        }
    }

}
