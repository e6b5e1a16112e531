/*
 * Shows a text box and a submit button for user feedback, and checks the input before posting it
 * to the opinion endpoint. The click handler rejects empty text or text over 500 characters with a
 * dialog, and otherwise calls sendfeedback. sendfeedback builds the form body and headers from
 * runtime config and posts them. A successful response shows a thank-you dialog whose confirm
 * button clears the field and closes the screen.
 */
package com.wellebex.main.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.callback.FailureCallback;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class FeedbackActivity extends AbstractBaseActivity {

	EditText inputEdit;
	private Button commitButton;

	@Override
	protected void onSetContentView(Context context, ViewGroup container) {
		View.inflate(context, R.layout.feedback_activity_layout,
				this.getMainLayout());
	}

	@Override
	protected void onWellebexInitPage() {
		// Lets content draw under the status bar and asks for dark status bar icons.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		inputEdit = (EditText)findViewById(R.id.feedback_edit);
		commitButton = (Button)findViewById(R.id.commit_btn);
		commitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The confirm button here only hides the dialog, so the user stays on the page.
				if ("".equals(inputEdit.getText().toString())) {
					FutureTradeDialog.getInstance().show(FeedbackActivity.this,8,"请输入反馈信息！");
					FutureTradeDialog.getInstance().getConfirmView().setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							FutureTradeDialog.getInstance().hide();
						}
					});
				} else {
					// length counts UTF-16 chars, so 500 characters pass and 501 are rejected.
					if (inputEdit.getText().toString().length() > 500) {
						FutureTradeDialog.getInstance().show(FeedbackActivity.this,8,"字数不能超过500");
					} else {
						sendfeedback(HsConfiguration.getInstance().getRuntimeConfig().getUserId(),
								inputEdit.getText().toString());
					}
				}
			}
		});
		// Theme style "1" swaps in the blue button background; any other value keeps the layout's
		// default.
		if ("1".equals(HsConfiguration.getInstance().getParamConfig().getString("app_theme_style"))) {
			commitButton.setBackgroundResource(R.drawable.submit_shape_blue);
		}
	}
	
	public void sendfeedback(String user_id,String opinion){
		// Each value is added only when the runtime config holds it, so a missing client id or
		// token is left out instead of being sent as null.
		Map<String , String> params = new HashMap<>(5);
		if(HsConfiguration.getInstance().getRuntimeConfig().getString("client_id2")!=null)
			params.put("client_id",HsConfiguration.getInstance().getRuntimeConfig().getString("client_id2"));
		// The posted opinion is the field's text with leading and trailing whitespace trimmed.
		params.put("opinion",inputEdit.getText().toString().trim());

		Map<String,String> headers = new HashMap<>();
		// The token is read from the runtime key access_tokrn and sent under the header name
		// access_token.
		if(HsConfiguration.getInstance().getRuntimeConfig().getString("access_tokrn")!=null)
			headers.put("access_token",HsConfiguration.getInstance().getRuntimeConfig().getString("access_tokrn"));
		if(HsConfiguration.getInstance().getRuntimeConfig().getString("client_id2")!=null)
			headers.put("client_id",HsConfiguration.getInstance().getRuntimeConfig().getString("client_id2"));

		OkHttpUtils.postWithHeaders(ServerAddr.opinionSaveUrl,params,headers,new FailureCallback() {
			@Override
			public void onFailure(Call call, IOException e) {
				super.onFailure(call,e);
				Tool.showToast("请求失败，请稍后重试");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// A non-successful status shows no dialog; only a success does.
				if(response.isSuccessful()){
					// Views may only be touched on the UI thread, so the dialog is posted there
					// from the network callback.
					runOnUiThread(new Runnable(){
						@Override
						public void run() {
							FutureTradeDialog.getInstance().show(FeedbackActivity.this,8,"发送成功，谢谢您的反馈！");
							FutureTradeDialog.getInstance().getConfirmView().setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().hide();
									inputEdit.setText("");
									finish();
								}
							});
						}
					});
				}
				super.onResponse(call, response);
			}
		});

	}

	@Override
	protected CharSequence getCustomeTitle() {
		return "用户反馈";
	}
}
