/*
 * Timer task that, when the custom keyboard has a target field, asks InputMethodManager to show
 * the system soft keyboard for it. It then posts a caret runnable on the keyboard's handler after
 * 200 ms.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.TimerTask;

class MyStockSoftkeyboardShowSystemKeyboardTask extends TimerTask {
   final MyStockSoftkeyboardSystemKeyboardListener outer;
   
   MyStockSoftkeyboardShowSystemKeyboardTask(MyStockSoftkeyboardSystemKeyboardListener outer) {
	   this.outer = outer;
   }

   @Override
   public void run() {
           if(outer.keyboard.targetView!=null){
        	   TextView tv = outer.keyboard.targetView;
               if (tv != null) {
                   InputMethodManager imm = (InputMethodManager)tv.getContext()
                           .getSystemService(Context.INPUT_METHOD_SERVICE);
                   imm.showSoftInput(tv, 0);
                   // The TimerTask runs on the timer's thread, so the follow-up goes through the
                   // keyboard's handler, which runs it on that handler's thread.
                   outer.keyboard.handler.postDelayed(new MyStockSoftkeyboardCaretToEndRunnable(this), 200L);
               }
           }
   }
}
