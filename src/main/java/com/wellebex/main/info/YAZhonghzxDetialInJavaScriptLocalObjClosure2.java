package com.wellebex.main.info;

/**
 * Task that opens the activity's side panel.
 */
class YAZhonghzxDetialInJavaScriptLocalObjClosure2
  implements Runnable
{
  final YAZhonghzxDetial.InJavaScriptLocalObj localObj;

  YAZhonghzxDetialInJavaScriptLocalObjClosure2(YAZhonghzxDetial.InJavaScriptLocalObj localObj) {
    this.localObj = localObj;
  }
  
  @Override
  public void run()
  {
    // Does nothing when sidePanel is null.
    if (this.localObj.activity.sidePanel != null) {
      this.localObj.activity.sidePanel.open();
    }
  }
}
