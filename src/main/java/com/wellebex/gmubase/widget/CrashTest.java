/*
 * A PageBaseFragment page whose content is the hlgb_activity_crash_test layout with one button.
 * Clicking the button passes a null CharSequence to its setText. onInitPage does nothing.
 */
package com.wellebex.gmubase.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.wellebex.gmubase.R;

public class CrashTest extends PageBaseFragment {

    Button btnHello;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.hlgb_activity_crash_test, null);

        btnHello = (Button) view.findViewById(R.id.btn_hello);
        btnHello.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explicit cast picks the setText(CharSequence) overload for the null
                // argument.
                CrashTest.this.btnHello.setText((CharSequence) null);
            }
        });

        return view;
    }

    @Override
    protected void onInitPage() {

    }
}
