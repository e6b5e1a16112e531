/*
 * Lets the user pick one locally stored log file and upload it together with the last four digits
 * of their phone number. On page init the activity attaches itself to the presenter, builds the
 * hint text, wires the submit button and list clicks, then fills the list from the log file paths.
 * A list tap only records the position in selectedPosition; submit validates the phone field and
 * that index before handing the file path to the presenter. The presenter reports back through
 * handleResult, and the view is detached in onDestroy.
 */
package com.wellebex.setting.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.UserLogUtils;
import com.wellebex.setting.R;
import com.wellebex.setting.bean.UserLogData;
import com.wellebex.setting.inter.UserLogUploadConstract;
import com.wellebex.setting.presenter.UserLogUploadPresenter;
import com.wellebex.setting.widget.ClickSpanWidget;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class UserLogUploadingActivity extends AbstractBaseActivity implements UserLogUploadConstract.View {

    /**
    * 手机号文本框
    */
    EditText phoneEditText;

    /**
    * 提交按钮
    */
    private Button submitButton;

    /**
    * 列表
    */
    ListView logListView;

    /**
    * 当前选择的记录
    */
    int selectedPosition = -1;

    /**
    * 处理器
    */
    UserLogUploadPresenter presenter;

    @Override
    protected void onWellebexInitPage() {
        // The view is attached before any click can reach the presenter; onDestroy clears it
        // again.
        presenter = new UserLogUploadPresenter();
        presenter.attachView(this);

        phoneEditText = (EditText) findViewById(R.id.phone_et);
        TextView topTextView = (TextView) findViewById(com.wellebex.setting.R.id.top_text);
        String msg = "请输入" + "手机号后4位" + "，并上传对应日期的日志，以便我们提供技术支持";
        SpannableString ss = new SpannableString(msg);
        ClickSpanWidget clickableSpan = new ClickSpanWidget(this) {
            @Override
            public void onClick(@NonNull View widget) {
            }
        };
        // The span covers characters 3 to 9 (3 + 6), so only the phone-digits phrase is styled as
        // a link; its click does nothing.
        ss.setSpan(clickableSpan, "请输入".length(), "请输入".length() + "手机号后4位".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        topTextView.setText(ss);
        // LinkMovementMethod is what makes the span respond to touches, and the transparent
        // highlight hides the press colour.
        topTextView.setHighlightColor(getResources().getColor(R.color.transparent));
        topTextView.setMovementMethod(LinkMovementMethod.getInstance());

        logListView = (ListView) findViewById(com.wellebex.setting.R.id.log_list);

        submitButton = (Button) findViewById(com.wellebex.setting.R.id.submit_btn);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input or fewer than four characters is rejected; longer input such as
                // "12345" passes and is sent as typed.
                if (Tool.isEmpty(phoneEditText.getText().toString()) || phoneEditText.getText().toString().length() < 4) {
                    Tool.showToast("请输入手机号后四位");
                } else {
                    if (selectedPosition < 0) {
                        Tool.showToast("请选择需要上传的日志");
                        return;
                    }
                    UserLogAdapter userLogAdapter = (UserLogAdapter) logListView.getAdapter();
                    List<UserLogData> userLogDataList = userLogAdapter.getData();
                    // Guards against a stale position that is no longer inside the adapter's list.
                    if (userLogDataList.size() > selectedPosition) {
                        UserLogData userLogData = userLogDataList.get(selectedPosition);
                        presenter.uploadLog(phoneEditText.getText().toString(), userLogData.getPath());
                    }
                }
            }
        });

        logListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
            }
        });

        loadLogList();
    }

    private void loadLogList() {
        // A null result leaves the list without an adapter, so submit would then fail on
        // getAdapter().
        List<String> paths = UserLogUtils.getInstance().getLogFilePaths();
        if (paths == null) {
            return;
        }
        List<UserLogData> userLogDataList = new ArrayList<>();
        for (String path : paths) {
            UserLogData userLogData = new UserLogData();
            userLogData.setPath(path);
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            long pathDateMills = 0;
            try {
                // If the file name does not parse as yyyy-MM-dd, the raw name is kept as the label
                // and the time stays 0.
                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(fileName);
                pathDateMills = date.getTime();
                fileName = new SimpleDateFormat("yyyy年MM月dd日").format(date);
            } catch (Exception e) {
            }
            userLogData.setDateText(fileName);
            userLogData.setTime(pathDateMills);
            userLogDataList.add(userLogData);
            // Sorting after each add uses UserLogData's own ordering, so the final order is
            // whatever its comparison defines.
            Collections.sort(userLogDataList);
        }

        UserLogAdapter adapter = new UserLogAdapter(this);
        adapter.setData(userLogDataList);
        logListView.setAdapter(adapter);
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup mainLayout) {
        // The layout is inflated into getMainLayout() rather than into the mainLayout parameter.
        View.inflate(context, R.layout.user_log_uploading_activity, getMainLayout());
    }

    @Override
    protected CharSequence getCustomeTitle() {
        return "上传运行日志";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.clearView();
    }

    @Override
    public void handleResult(boolean isSuccess) {
        if (isSuccess) {
            Tool.showToast("日志上传成功！");
        } else {
            Tool.showToast("日志上传失败！");
        }
    }
}
