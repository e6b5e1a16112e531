/*
 * Abstract base for centred, wrap-content dialogs. The constructor applies the hlwg_CustomDialog
 * style and the hlwg_custom_dialog layout, then createDialog sizes and centres the window and
 * calls the subclass's initViews. When the context is not an Activity, the window type is changed
 * before the dialog is shown.
 */
package com.wellebex.webgmu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * @类描述：一个简单的CustomDialog抽象类，提供简单的关闭方法
 */
public abstract class CustomDialog extends Dialog {
    private Context context;

    /**
     * initViews runs from inside this constructor, before any subclass field initializers or
     * subclass constructor body have run. Subclass fields read there are still at their default
     * values.
     */
    public CustomDialog(Context context) {
        super(context, R.style.hlwg_CustomDialog);
        this.context = context;
        setContentView(R.layout.hlwg_custom_dialog);
        // setContentView must come first so that views are already inflated when initViews looks
        // them up.
        createDialog();
    }

    public void createDialog() {
        Window win = getWindow();

        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        win.setAttributes(params);

        initViews();

        // 非Activity上下文时以系统窗口类型显示
        if (!(context instanceof Activity)) {
            // Checked against the stored context, which the constructor sets before createDialog
            // runs.
            getWindow().setType(2003);
        }
    }

    public abstract void initViews();

    /**
     * Returns this so the call can be chained.
     */
    public CustomDialog closeDialog() {
        dismiss();
        return this;
    }

}
