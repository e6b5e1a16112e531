/*
 * A Runnable that opens the activity's side panel when run, and does nothing if that panel is
 * null.
 */
package com.wellebex.main.info;

class YAZhonghzxDetialInJavaScriptLocalObjSidePanelOpener
  implements Runnable
{
  final YAZhonghzxDetial.InJavaScriptLocalObj localObj;

  YAZhonghzxDetialInJavaScriptLocalObjSidePanelOpener(YAZhonghzxDetial.InJavaScriptLocalObj localObj) {
    this.localObj = localObj;
  }
  
  @Override
  public void run()
  {
    if (this.localObj.activity.sidePanel != null) {
      this.localObj.activity.sidePanel.open();
    }
  }
}
