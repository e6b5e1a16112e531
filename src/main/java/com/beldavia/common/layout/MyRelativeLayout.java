package com.beldavia.common.layout;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.beldavia.common.R;
import com.beldavia.common.handle.MyHandle;
import com.beldavia.common.utils.StringUitl;

import java.lang.reflect.Field;

public class MyRelativeLayout {

	public static  RelativeLayout initLayout(final Activity act){
		//屏幕宽度获取
		int windowsWidth = act.getResources().getDisplayMetrics().widthPixels;

		ViewGroup.LayoutParams rl_LayoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		RelativeLayout rl_parent = new RelativeLayout(act);
		rl_parent.setLayoutParams(rl_LayoutParams);

		//动画
		AnimationDrawable animationDrawable = new AnimationDrawable();

		String animation_list_str = act.getResources().getString(R.string.animation_list);
		String animation_time = act.getResources().getString(R.string.animation_time);
		// If animation_time is blank each frame lasts 500 ms. A value that is not a number throws
		// NumberFormatException out of this method.
		int animation_time_int = Integer.parseInt(StringUitl.isBlank(animation_time) ? "500" : animation_time);


		if(StringUitl.isNotBlank(animation_list_str)){
			String[] anim_array = animation_list_str.split(",");
			for(String image : anim_array){
				if(StringUitl.isNotBlank(image)){
					try{
						// Each comma-separated entry must name a field of R.drawable. An unknown
						// name is logged and skipped, so the animation can end up with fewer
						// frames or none.
						Field field = R.drawable.class.getField(image);
						int id = field.getInt(field.getName());
						animationDrawable.addFrame(act.getResources().getDrawable(id), animation_time_int);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		}

		// The frames repeat instead of stopping on the last one. This method only sets the
		// drawable as background and never calls start().
		animationDrawable.setOneShot(false);
		rl_parent.setBackground(animationDrawable);

		// 添加跳过按钮
		final Button bt_add = new Button(act);
		ViewGroup.LayoutParams btn_LayoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		btn_LayoutParams.width = 180;
		btn_LayoutParams.height = 90;

		bt_add.setLayoutParams(btn_LayoutParams);

		//倒计时器
		CountDownTimer downTimer = new CountDownTimer(6000, 1000) {

			@Override
			public void onTick(long leftTime) {
				// leftTime / 1000 is already integer division, so floor changes nothing. For
				// example, 5999 ms shows 5.
				double  leftSecond = Math.floor(leftTime / 1000);
				bt_add.setText("跳过  "+(int)leftSecond);
			}

			@Override
			public void onFinish() {
				bt_add.setText("跳过  0");
				// 倒计时结束  该干嘛干嘛去！
				MyHandle.getMyHandle().sendEmptyMessage(-100);
			}
		};
		downTimer.start();


		//背景
		GradientDrawable gd = new GradientDrawable();
		gd.setCornerRadius(10);
		//设置背景颜色
		gd.setColor(Color.parseColor("#00000000"));
		//设置边框颜色
		gd.setStroke(2,Color.parseColor("#A8A8A8"));
		bt_add.setBackground(gd);
		// The values are raw pixels, not dp. With a 180 px wide button, x = width - 200 leaves its
		// right edge 20 px from the screen edge; for example, a 1080 px screen gives x = 880.
		bt_add.setX(windowsWidth - 200);
		bt_add.setY(30);
		bt_add .setPadding(0, 0, 0, 0);
		bt_add.setGravity(Gravity.CENTER);
		bt_add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MyHandle.getMyHandle().sendEmptyMessage(-100);
			}
		});

		//添加按钮到父view中
		rl_parent.addView(bt_add);
		// This replaces the activity's whole content view. The returned layout is the one now on
		// screen.
		act.setContentView(rl_parent);


		return rl_parent;
	}


	/**
	 * 使用图片启动
	 */
	public static RelativeLayout initLayoutImg(final Activity act) {

		ViewGroup.LayoutParams rl_LayoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		RelativeLayout rl_parent = new RelativeLayout(act);
		rl_parent.setLayoutParams(rl_LayoutParams);

		try {
			// The drawable name is fixed. If no start1 exists, the error is logged and the layout
			// shows with no background.
			Field logo = R.drawable.class.getField("start1");//res的drawable类中查找image名字的ID
			rl_parent.setBackgroundResource(logo.getInt(logo.getName()));//根据他的ID得到其值（Int）
		} catch (Exception e) {
			e.printStackTrace();
		}

		act.setContentView(rl_parent);

		return rl_parent;
	}
}
