package com.wellebex.webgmu;

import android.os.Bundle;
import android.widget.Toast;

import com.wellebex.gmubase.utils.PermissionCallBack;

class WebGMUFragmentClosure21 implements PermissionCallBack {


    final WebGMUFragment fragment;

    WebGMUFragmentClosure21(WebGMUFragment webgmufragment) {
        super();
        fragment=webgmufragment;
    }

    public void onSucessed(Bundle bundle) {
        if("video/*".equals(fragment.mAcceptType))
            fragment.recordVideo();
        else
            fragment.imageChoose();
    }

    public void onFailed(Bundle bundle) {
        Toast.makeText(fragment.getActivity(), "缺少相机权限!", Toast.LENGTH_LONG).show();
    }
}
