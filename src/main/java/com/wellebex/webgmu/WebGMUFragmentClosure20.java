package com.wellebex.webgmu;

import android.os.Bundle;
import android.widget.Toast;

import com.wellebex.gmubase.utils.PermissionCallBack;

/**
 * Camera permission result for video capture; on success nothing runs unless the accept type is
 * video.
 */
class WebGMUFragmentClosure20 implements PermissionCallBack {


    final WebGMUFragment fragment;

    WebGMUFragmentClosure20(WebGMUFragment webgmufragment) {
        super();
        fragment=webgmufragment;
    }

    public void onSucessed(Bundle bundle) {
        if("video/*".equals(fragment.mAcceptType))
            fragment.recordVideo();
    }

    public void onFailed(Bundle bundle) {
        Toast.makeText(fragment.getActivity(), "缺少相机权限!", Toast.LENGTH_LONG).show();

    }
}
