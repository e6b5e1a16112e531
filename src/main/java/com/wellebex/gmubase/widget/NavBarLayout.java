/*
 * Builds a fixed-height top bar: a centred title view plus two horizontal containers, one holding
 * a back button and two extra buttons on the left, the other two buttons on the right, all created
 * hidden. On every layout pass, onLayout calls RecalculateLayout, which sizes each visible button
 * from its text width, sums a width for each side and gives the title equal left and right margins
 * from the larger sum so it stays centred. A new layout is requested only when those sums or a
 * button's actual width change. The default title can be swapped for a caller's view placed
 * between the containers by their generated IDs. A flag can make the bar swallow all touch events.
 */
package com.wellebex.gmubase.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellebex.gmubase.utils.ResUtil;

/**
 * 导航栏布局；实现界面顶部位置的导航栏布局，作为NavigationFragment的战友布局存在，负责实现整个NavigationFragment的外观层面
 * 实现导航栏的标题，导航栏的各种按钮（返回按钮/左1按钮/左2按钮/右1按钮/右2按钮）的基本样式
 */

public class NavBarLayout extends RelativeLayout
{

	/**
	 * 标题栏控件 负责控制整个NavigationFragment的标题显示
	 */
	private TitleViewLayout mTitleView;

	/** 用户自定义的TitleView */
	private View mCustomTitleView;

	/**
	 * 返回按钮父布局容器
	 */
	private LinearLayout mLeftBtnContainer;

	/**
	 * 返回按钮 实现界面返回功能
	 */
	private Button mBackBtn;

	/**
	 * 左侧按钮1 自定义左侧按钮功能 位于返回按钮之后 左侧按钮2之前 默认隐藏不显示
	 */
	private Button mLeftBtn1;

	/**
	 * 左侧按钮2 自定义左侧按钮功能 位于左侧按钮1之后 默认隐藏不显示
	 */
	private Button mLeftBtn2;

	/**
	 * 右侧按钮区域父布局容器
	 */
	private LinearLayout mRightBtnContainer;

	/**
	 * 右侧按钮1 自定义右侧按钮功能 位于整个右侧按钮区域的右侧第一个位置 默认隐藏不显示
	 */
	private Button mRightBtn1;

	/**
	 * 右侧按钮2 自定义右侧按钮功能 位于整个右侧按钮区域的左侧第二个位置 默认隐藏不显示
	 */
	private Button mRightBtn2;

	/**
	 * 左侧按钮区域宽度
	 */
	private int mLeftIconWidth = 0;

	/**
	 * 右侧按钮区域宽度
	 */
	private int mRightIconWidth = 0;

	/**
	 * 布局完成后记录左侧按钮区域宽度
	 */
	private int mLeftLastMargin = 0;

	/**
	 * 布局完成后记录右侧按钮区域宽度
	 */
	private int mRightLastMargin = 0;

	/**
	 * 导航栏所有按钮的基本尺寸
	 */
	private int mButtonSize = 30;

	public String backButtonDrawableFileName = null;// 导航栏返回按钮图片名称
	public String leftButton1DrawableFileName = null;// 左1按钮图片名称
	public String leftButton2DrawableFileName = null;// 左2按钮图片名称
	public String rightButton2DrawableFileName = null;// 右2按钮图片名称
	public String rightButton1DrawableFileName = null;// 右1按钮图片名称

	/**
	 * SDK 17 及以下的设备 记录是否需要再次刷新布局
	 **/
	boolean needRelayoutAgain = true;

	private ViewTreeObserver mVto;

	/**
	 * 判断子布局中是否有任何元素标记了重新布局 仅作为重新布局检测flag
	 */
	private boolean needReLayout = false;


	/**
	 * ContentFragment触发事件开关
	 */
	private boolean mTouchAble = true;

	/**
	 * All child views are built here through init, so every button and container field is non-null
	 * once construction returns; setButtonTextColor and RecalculateLayout dereference them without
	 * checks.
	 */
	public NavBarLayout(Context context)
	{
		super(context);
		init();
	}

	/**
	 * 初始化导航栏布局
	 *
	 * @TODO 设定布局整体属性：布局对齐线 顶部占满整个屏幕 背景颜色、布局尺寸
	 * @TODO 创建并设定TitleView属性：布局参数 - 布局尺寸、布局位置
	 * @TODO 创建并设定左侧控件布局的容器：布局尺寸、布局参数、布局位置特征
	 * @TODO 创建并设定左侧返回按钮：布局尺寸、布局参数、布局背景色、布局文字尺寸、布局文字颜色、布局位置
	 * @TODO 创建并设定左侧自定义按钮1：布局尺寸、布局参数、布局背景色、布局文字尺寸、布局文字颜色、布局位置
	 * @TODO 创建并设定左侧自定义按钮2：布局尺寸、布局参数、布局背景色、布局文字尺寸、布局文字颜色、布局位置
	 * @TODO 创建并设定右侧控件布局的容器：布局尺寸、布局参数、布局位置特征
	 * @TODO 创建并设定右侧自定义按钮2：布局尺寸、布局参数、布局背景色、布局文字尺寸、布局文字颜色、布局位置
	 * @TODO 创建并设定右侧自定义按钮1：布局尺寸、布局参数、布局背景色、布局文字尺寸、布局文字颜色、布局位置
	 */
	private void init()
	{
		// Opaque blue ARGB default; setButtonColor never changes it, so callers restyle the bar
		// itself with setBackgroundColor.
		setBackgroundColor(0xFF0000FF);

		// Density converts dp to pixels; with density 2 the bar is 94 px tall, the title 76 px and
		// each button 60 px.
		float scale = getResources().getDisplayMetrics().density;

		// 设定整体 NavBarLayout 布局属性 设定

		// 布局高度 = 默认高度47 转换为 设备像素
		LayoutParams param = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				(int) (47 * scale)
		);
		// 整个布局顶边与父布局顶边对齐
		param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// 设定布局参数
		setLayoutParams(param);
		// 设定特征 垂直居中
		setGravity(Gravity.CENTER_VERTICAL);

		// 创建导航栏标题
		mTitleView = new TitleViewLayout(getContext());
		// 布局高度 = 默认高度38 转换为 设备像素
		param = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				(int) (38 * scale)
		);
		// 居中
		param.addRule(RelativeLayout.CENTER_IN_PARENT);
		// 设定标题 布局参数
		mTitleView.setLayoutParams(param);
		// 设定标题 背景色
		mTitleView.setBackgroundColor(Color.TRANSPARENT);
		// 将标题 控件添加到 布局中
		addView(mTitleView);

		// 创建 布局左侧控件容器
		mLeftBtnContainer = new LinearLayout(getContext());
		// WRAP_CONTENT holds only until the first layout pass; RecalculateLayout then replaces
		// this width with the computed left-region width.
		param = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT
		);
		// 参照父布局对齐 左对齐/垂直居中
		param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		param.addRule(RelativeLayout.CENTER_VERTICAL);
		// The generated ID set just below is what setCustomTitleView uses to place a custom title
		// RIGHT_OF this container.
		mLeftBtnContainer.setLayoutParams(param);

		// 设定ID 供自定义标题栏布局参照
		mLeftBtnContainer.setId(ResUtil.generateId());

		// 将布局左侧控件容器添加到布局中
		addView(mLeftBtnContainer);

		// 创建 返回按钮
		LinearLayout.LayoutParams btnParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				// 默认高度30 转换为dp参数
				(int) (mButtonSize * scale)
		);
		// 居中
		btnParam.gravity = Gravity.CENTER;
		// 设定 两侧margin值
		btnParam.setMargins((int) (5 * scale), 0, (int) (5 * scale), 0);
		// The horizontal LinearLayout lays children out in insertion order, so the left side reads
		// back, left 1, left 2 from the screen edge inward.
		mBackBtn = new Button(getContext());
		mBackBtn.setLayoutParams(btnParam);
		// 设定 最小宽度
		mBackBtn.setMinimumWidth((int) (scale * mButtonSize));
		// 设定 文本大小
		mBackBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		// 设定 文本颜色（按钮颜色）
		mBackBtn.setTextColor(0xFFFFFFFF);
		// 设定 背景色
		mBackBtn.setBackgroundColor(Color.TRANSPARENT);
		// 启用 按钮 单行文本属性 不会出现多行文字无法输出的问题
		mBackBtn.setSingleLine();
		// 设定 按钮内边距
		mBackBtn.setPadding(
				(int) (scale * 2),
				(int) (scale * 2),
				(int) (scale * 2),
				(int) (scale * 2)
		);
		// 设定 默认不显示
		mBackBtn.setVisibility(View.GONE);
		// 居左对齐
		mBackBtn.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		// Because of this default label, once the button is made VISIBLE RecalculateLayout sizes
		// it from this text's measured width, unless the caller clears or replaces the text.
		mBackBtn.setText("返回");
		// 将按钮添加到 左侧容器中
		mLeftBtnContainer.addView(mBackBtn);

		// 创建 左1 按钮
		btnParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				// 默认高度30 转换为dp参数
				(int) (mButtonSize * scale)
		);
		// 居中
		btnParam.gravity = Gravity.CENTER;
		// 设定 两侧margin值
		btnParam.setMargins((int) (5 * scale), 0, (int) (5 * scale), 0);
		mLeftBtn1 = new Button(getContext());
		mLeftBtn1.setLayoutParams(btnParam);
		// 设定 最小宽度
		mLeftBtn1.setMinimumWidth((int) (scale * mButtonSize));
		// 设定 文本大小
		mLeftBtn1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		// 设定 文本颜色（按钮颜色）
		mLeftBtn1.setTextColor(0xFFFFFFFF);
		// 设定 背景色
		mLeftBtn1.setBackgroundColor(Color.TRANSPARENT);
		// 启用 按钮 单行文本属性 不会出现多行文字无法输出的问题
		mLeftBtn1.setSingleLine();
		// 设定 按钮内边距
		mLeftBtn1.setPadding(
				(int) (scale * 2),
				(int) (scale * 2),
				(int) (scale * 2),
				(int) (scale * 2)
		);
		// 设定 默认不显示
		mLeftBtn1.setVisibility(View.GONE);
		// 禁用 5.0 及以上机型 默认为button添加的阴影效果
		if (Build.VERSION.SDK_INT >= 21)
		{
			// setStateListAnimator exists only from API 21, which is why each such call sits
			// behind the version check.
			mLeftBtn1.setStateListAnimator(null);
		}
		// 将按钮添加到 左侧容器中
		mLeftBtnContainer.addView(mLeftBtn1);

		// 初始化左侧自定义按钮2
		btnParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				(int) (mButtonSize * scale)
		);
		// 居中
		btnParam.gravity = Gravity.CENTER;
		// 设定 两侧margin值
		btnParam.setMargins((int) (scale * 5), 0, (int) (scale * 5), 0);
		// No minimum width is set here; once RecalculateLayout assigns an explicit layout width,
		// that width governs the button's size anyway.
		mLeftBtn2 = new Button(getContext());
		mLeftBtn2.setLayoutParams(btnParam);
		mLeftBtn2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		mLeftBtn2.setTextColor(0xFFFFFFFF);
		mLeftBtn2.setBackgroundColor(Color.TRANSPARENT);
		// 启用 按钮 单行文本属性 不会出现多行文字无法输出的问题
		mLeftBtn2.setSingleLine();
		mLeftBtn2.setPadding(
				(int) (scale * 2),
				(int) (scale * 2),
				(int) (scale * 2),
				(int) (scale * 2)
		);
		// 设定 默认不显示
		mLeftBtn2.setVisibility(View.GONE);
		// 禁用 5.0 及以上机型 默认为button添加的阴影效果
		if (Build.VERSION.SDK_INT >= 21)
		{
			mLeftBtn2.setStateListAnimator(null);
		}
		mLeftBtnContainer.addView(mLeftBtn2);

		// 初始化右侧控件布局的容器：布局尺寸、布局参数、布局位置特征
		mRightBtnContainer = new LinearLayout(getContext());
		param = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT
		);
		// 设置对齐方式 右边对齐 垂直居中
		param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		param.addRule(RelativeLayout.CENTER_VERTICAL);
		// Mirror of the left container, pinned to the right edge and vertically centred.
		mRightBtnContainer.setLayoutParams(param);
		// 为控件容器设定ID
		mRightBtnContainer.setId(ResUtil.generateId());
		// Its generated ID is used by setCustomTitleView for the LEFT_OF rule.
		addView(mRightBtnContainer);

		// 初始化右侧自定义按钮2：布局尺寸、布局参数、布局背景色、布局文字尺寸、布局文字颜色、布局位置
		btnParam = new LinearLayout.LayoutParams(
				// 布局宽度 wrap_content
				LinearLayout.LayoutParams.WRAP_CONTENT,
				// 布局高度 = 默认高度30 转换为 设备像素
				(int) (mButtonSize * scale)
		);
		// 居中
		btnParam.gravity = Gravity.CENTER;
		// 设定左右内收margin 5 转化为设备像素
		btnParam.setMargins((int) (scale * 5), 0, (int) (scale * 5), 0);
		// Added before right 1, so in the container right 2 sits to the left and right 1 is
		// outermost.
		mRightBtn2 = new Button(getContext());
		mRightBtn2.setLayoutParams(btnParam);
		mRightBtn2.setMinimumWidth((int) (scale * mButtonSize));
		mRightBtn2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		mRightBtn2.setTextColor(0xFFFFFFFF);
		mRightBtn2.setBackgroundColor(Color.TRANSPARENT);
		// 启用 按钮 单行文本属性 不会出现多行文字无法输出的问题
		mRightBtn2.setSingleLine();
		// 布局左右两侧内边距固定 不进行扩大
		mRightBtn2.setPadding(
				(int) (scale * 2),
				(int) (scale * 2),
				(int) (scale * 2),
				(int) (scale * 2)
		);
		mRightBtn2.setVisibility(View.GONE);
		// 禁用 5.0 及以上机型 默认为button添加的阴影效果
		if (Build.VERSION.SDK_INT >= 21)
		{
			mRightBtn2.setStateListAnimator(null);
		}
		mRightBtnContainer.addView(mRightBtn2);

		// 初始化右侧自定义按钮1
		btnParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				(int) (mButtonSize * scale)
		);
		// 居中
		btnParam.gravity = Gravity.CENTER;
		// 设定 两侧margin值
		btnParam.setMargins((int) (scale * 5), 0, (int) (scale * 5), 0);
		mRightBtn1 = new Button(getContext());
		mRightBtn1.setLayoutParams(btnParam);
		mRightBtn1.setMinimumWidth((int) (scale * mButtonSize));
		mRightBtn1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		mRightBtn1.setTextColor(0xFFFFFFFF);
		mRightBtn1.setBackgroundColor(Color.TRANSPARENT);
		// 启用 按钮 单行文本属性 不会出现多行文字无法输出的问题
		mRightBtn1.setSingleLine();
		mRightBtn1.setPadding(
				(int) (scale * 2),
				(int) (scale * 2),
				(int) (scale * 2),
				(int) (scale * 2)
		);
		// All five buttons start GONE, so RecalculateLayout counts nothing until a caller makes
		// one VISIBLE; any other visibility is treated as not shown there.
		mRightBtn1.setVisibility(View.GONE);
		// 禁用 5.0 及以上机型 默认为button添加的阴影效果
		if (Build.VERSION.SDK_INT >= 21)
		{
			mRightBtn1.setStateListAnimator(null);
		}
		mRightBtnContainer.addView(mRightBtn1);

		// 获取子控件的布局监听
		mVto = getViewTreeObserver();
		// The listener does no work beyond removing itself on the first global layout.
		mVto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout()
			{
				// 删除 布局监听
				if (Build.VERSION.SDK_INT > 15)
				{
					// The observer is fetched again rather than using mVto because an observer
					// obtained before attachment is merged into the window's observer and is then
					// no longer alive; removing through a dead observer throws. The method was
					// renamed at API 16, hence the branch.
					getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				else
				{
					getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
			}
		});
	}

	/**
	 * Delegates unchanged; button and margin sizes are adjusted later, in onLayout.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
	}

	@Override
	public void requestLayout()
	{
		// This can run during construction, for example from setLayoutParams in init before the
		// containers exist, which is why every child is null-checked below.
		super.requestLayout();

		if (mLeftBtnContainer != null)
		{
			// Forwarding the request makes the containers and title re-measure, so width and
			// margin values written into their layout params are picked up on the next pass.
			mLeftBtnContainer.requestLayout();
		}
		if (mRightBtnContainer != null)
		{
			mRightBtnContainer.requestLayout();
		}
		if (mTitleView != null)
		{
			mTitleView.requestLayout();
		}
		if (mCustomTitleView != null)
		{
			mCustomTitleView.requestLayout();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		// RecalculateLayout runs after children are placed so it can compare their actual widths
		// from this pass with the widths it wants. Any layout it requests runs it again, and it
		// stops requesting once the totals match the stored values and no button reported a
		// mismatch.
		super.onLayout(changed, l, t, r, b);
		RecalculateLayout();
	}


	/**
	 * 设置标题
	 *
	 * @param title 显示的标题
	 * @notice 如果有自定义的TitleView 此时将会无效
	 */
	public void setTitle(CharSequence title)
	{
		// isShown is false while the custom view or any ancestor is detached or not VISIBLE. A
		// custom view that was set but is not on screen therefore does not block the update, and
		// neither does one removed by recoverDefaultTitleView.
		if (mCustomTitleView == null || !mCustomTitleView.isShown())
		{
			if (mTitleView != null)
			{
				mTitleView.setTitle(title);
			}

		}
	}

	/**
	 * 获取标题
	 */
	public CharSequence getTitle()
	{
		if (mTitleView != null)
		{
			// Reads the default title even while a custom view has replaced it on screen.
			return mTitleView.getTitle();
		}
		return null;
	}

	/**
	 * 设置二级标题
	 *
	 * @param secondTitle 显示的 二级标题
	 * @notice 如果有自定义的TitleView 此时将会无效
	 */
	public void setSecondTitle(CharSequence secondTitle)
	{
		//当自定义的标题显示时 不显示二级标题
		if ((mCustomTitleView == null || !mCustomTitleView.isShown()) && mTitleView != null)
		{
			// Same visibility rule as setTitle.
			mTitleView.setSecondTitle(secondTitle);
		}
	}

	/**
	 * 获取二级标题
	 */
	public CharSequence getSecondTitle()
	{
		if (mTitleView != null)
		{
			return mTitleView.getSecondTitle();
		}
		return null;
	}


	/**
	 * 设置标题颜色
	 *
	 * @param titleColor 标题颜色 色值
	 */
	public void setTitleColor(@ColorInt int titleColor)
	{
		if (mTitleView != null)
		{
			mTitleView.setTitleColor(titleColor);
		}
	}

	/**
	 * 更新导航按钮色调 按钮色调将会设定为该色调 TitleView除外
	 *
	 * @param buttonColorTint 自定义色调值
	 * @notice 该方法将默认使用Porter-Duff modes 复合模式中的 DST转换模式进行转换
	 * 如果切换其他转换模式 需要使用重载方法
	 */
	public void setButtonColor(@ColorInt int buttonColorTint)
	{
		setButtonTextColor(buttonColorTint);
		// With Porter-Duff DST the result keeps the destination, that is the existing background,
		// so by default only the text colour changes visibly; pass another mode to the overload to
		// tint backgrounds.
		setButtonBackgroundTintList(ColorStateList.valueOf(buttonColorTint), PorterDuff.Mode.DST);
	}

	/**
	 * 更新导航按钮色调 按钮色调将会设定为该色调 TitleView除外
	 *
	 * @param buttonColorTint 自定义色调值
	 * @param tintMode        该色调值对应的颜色混合模式（Porter-Duff modes 复合模式）
	 */
	public void setButtonColor(@ColorInt int buttonColorTint, PorterDuff.Mode tintMode)
	{
		setButtonTextColor(buttonColorTint);
		// The same colour goes to both text and background tint for all five buttons.
		setButtonBackgroundTintList(ColorStateList.valueOf(buttonColorTint), tintMode);
	}

	/**
	 * 更新导航栏按钮文字色值
	 *
	 * @param color 自定义色调 使用色值
	 */
	private void setButtonTextColor(@ColorInt int color)
	{
		// Applies to all five buttons whatever their visibility, replacing the white set in init.
		mBackBtn.setTextColor(color);

		mLeftBtn1.setTextColor(color);
		mLeftBtn2.setTextColor(color);
		mRightBtn1.setTextColor(color);
		mRightBtn2.setTextColor(color);
	}

	/**
	 * 为导航栏所有按钮设置背景图色调
	 *
	 * @param tint 色调
	 * @param mode 色调的转换模式 《Porter-Duff modes 复合模式》
	 *             需要使用 API21 才能使用该方法 低版本将不会生效
	 */
	private void setButtonBackgroundTintList(@Nullable ColorStateList tint, PorterDuff.Mode mode)
	{
		// Below API 21 nothing is tinted, but text colours from setButtonTextColor still apply.
		if (Build.VERSION.SDK_INT >= 21)
		{
			mBackBtn.setBackgroundTintList(tint);
			mBackBtn.setBackgroundTintMode(mode);

			mLeftBtn1.setBackgroundTintList(tint);
			mLeftBtn1.setBackgroundTintMode(mode);

			mLeftBtn2.setBackgroundTintList(tint);
			mLeftBtn2.setBackgroundTintMode(mode);

			mRightBtn1.setBackgroundTintList(tint);
			mRightBtn1.setBackgroundTintMode(mode);

			mRightBtn2.setBackgroundTintList(tint);
			mRightBtn2.setBackgroundTintMode(mode);
		}
	}

	/**
	 * 获取左侧默认返回按钮
	 */
	public Button getBackBtn()
	{
		// Returns the live button; changing its text or visibility requests a layout, which
		// reaches onLayout and makes RecalculateLayout resize it and re-centre the title.
		return mBackBtn;
	}

	/**
	 * 获取左侧自定义按钮1
	 */
	public Button getLeftBtn1()
	{
		return mLeftBtn1;
	}

	/**
	 * 获取左侧自定义按钮2
	 */
	public Button getLeftBtn2()
	{
		return mLeftBtn2;
	}

	/**
	 * 获取右侧自定义按钮1
	 */
	public Button getRightBtn1()
	{
		return mRightBtn1;
	}

	/**
	 * 获取右侧自定义按钮2
	 */
	public Button getRightBtn2()
	{
		return mRightBtn2;
	}

	/**
	 * 获取标题文本条
	 */
	public TitleViewLayout getTitleView()
	{
		// Still returns the default title view after a custom view has replaced it.
		return mTitleView;
	}

	/**
	 * 设置自定义TitleView
	 *
	 * @param view 自定义标题区域控件
	 *             <p>
	 *             新的 自定义TitileView 将参照默认标题栏的布局参数 进行布局
	 *             用户自定义 TitlieView区域中可以包含任意的控件 程序本身不会进行任何处理
	 */
	public void setCustomTitleView(View view)
	{
		// Null params select the branch that copies the default title's size and anchors the view
		// between the button containers.
		setCustomTitleView(view, null);
	}

	/**
	 * 设置自定义TitleView
	 *
	 * @param customTitleView 自定义标题区域控件
	 *                        <p>
	 *                        用户自定义 TitlieView区域中可以包含任意的控件 程序本身不会进行任何处理
	 * @param params          自定义标题区域的布局参数 为null时参照默认标题栏的布局参数
	 */
	public void setCustomTitleView(View customTitleView, ViewGroup.LayoutParams params)
	{
		if (params == null)
		{
			// 检查 默认标题栏对象是否存在
			if (mTitleView != null && customTitleView != null)
			{
				// 自定义 标题栏已经存在 先进行移除
				if (mCustomTitleView != null)
				{
					// Removing a view that is no longer a child does nothing, so repeated calls
					// are harmless here.
					removeView(mCustomTitleView);
				}

				mCustomTitleView = customTitleView;

				// 获取 自定义TitleView 的默认布局模板
				RelativeLayout.LayoutParams layoutParams = (LayoutParams) mTitleView.getLayoutParams();
				// The MATCH_PARENT values are overwritten just below with the title's own width
				// and height, which are MATCH_PARENT and 38 dp as built in init.
				RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT
				);
				// 设定 新的 自定义布局全部属性 参照默认标题栏布局属性进行设定
				params1.height = layoutParams.height;
				// With density 3 each side margin is 24 px. With RIGHT_OF and LEFT_OF the view
				// spans the gap between the containers, whose widths RecalculateLayout sets; the
				// title margins it computes apply to the default title view only.
				params1.width = layoutParams.width;
				// 自定义左右 outer - gap 8 转换到 设备像素
				params1.rightMargin = params1.leftMargin = (int) (8 * getResources().getDisplayMetrics().density);
				// 居中
				params1.addRule(RelativeLayout.CENTER_IN_PARENT);
				// 右侧添加到左侧标签布局的右侧
				params1.addRule(RelativeLayout.RIGHT_OF, mLeftBtnContainer.getId());
				// 左侧添加到右侧标签布局的左侧
				params1.addRule(RelativeLayout.LEFT_OF, mRightBtnContainer.getId());
				// 将默认标题栏 布局删除
				removeView(mTitleView);
				// 将自定义标题栏 布局添加到 导航栏布局中
				addView(customTitleView, params1);
			}
		}
		else
		{
			// 检查 默认标题栏对象是否存在
			if (mTitleView != null && customTitleView != null)
			{
				// 自定义 标题栏已经存在 先进行移除
				if (mCustomTitleView != null)
				{
					removeView(mCustomTitleView);
				}

				// The caller's params are used as given, so any placement relative to the
				// containers must be expressed in them, for example with the IDs from
				// getLeftButtonContainer().getId().
				mCustomTitleView = customTitleView;

				// 将默认标题栏 布局删除
				removeView(mTitleView);
				// 将自定义标题栏 布局添加到 导航栏布局中
				addView(customTitleView, params);
			}
		}
	}

	/**
	 * 恢复为默认标题栏
	 */
	public void recoverDefaultTitleView()
	{
		// 默认标题栏对象不为空
		if (mTitleView != null)
		{
			// 如果此前移除过默认标题栏 此刻再将自定义标题栏删除
			if (mCustomTitleView != null)
			{
				// mCustomTitleView keeps its value; once removed it is detached and not shown, so
				// setTitle and setSecondTitle reach the default title again.
				removeView(mCustomTitleView);
			}
			// 移除默认标题栏
			removeView(mTitleView);
			// 获取默认标题栏布局模板
			RelativeLayout.LayoutParams layoutParams = (LayoutParams) mTitleView.getLayoutParams();
			// 添加默认标题栏
			addView(mTitleView, layoutParams);
		}
	}

	/**
	 * 获取自定义的TitleView对象
	 */
	public View getCustomTitleView()
	{
		// Returns the last custom view set, even after recoverDefaultTitleView removed it, because
		// that method leaves the field set; null only if none was ever set.
		return mCustomTitleView;
	}

	/**
	 * 获取左侧按钮容器 负责布局左侧全部按钮
	 */
	public LinearLayout getLeftButtonContainer()
	{
		// Its width is overwritten on every layout pass by RecalculateLayout, so widths set by a
		// caller do not last.
		return mLeftBtnContainer;
	}

	/**
	 * 获取右侧按钮容器 负责布局右侧全部按钮
	 */
	public LinearLayout getRightButtonContainer()
	{
		return mRightBtnContainer;
	}





	/**
	 * 根据各按钮的显示状态与文字宽度 重新计算左右按钮区域宽度
	 * 并以其中较大的一侧作为标题两侧的间距 刷新导航栏布局
	 */
	private void RecalculateLayout()
	{
		// Above API 17 the flag is cleared at the start of each pass; at 17 and below it is
		// cleared inside the refresh branch instead, so a mismatch found in one pass is still
		// acted on there.
		if (Build.VERSION.SDK_INT > 17)
		{
			needReLayout = false;
		}

		// 左侧按钮区域宽度
		mLeftIconWidth = 0;
		// 右侧按钮区域宽度
		mRightIconWidth = 0;

		// 获取系统屏幕密度
		float scale = getResources().getDisplayMetrics().density;

		// Each visible button takes one of three widths. With empty text it is mButtonSize dp;
		// with text wider than that it is the text width plus 10 dp; otherwise it is mButtonSize
		// dp. The region adds the button width plus 10 dp for its two 5 dp margins. With density 2
		// and empty text the button is 60 px and the region grows by 80 px.
		if (mBackBtn.getVisibility() == View.VISIBLE)
		{
			if (TextUtils.isEmpty(mBackBtn.getText()))
			{
				// 按钮没有文字 固定
				if (mBackBtn.getWidth() != (int) (mButtonSize * scale))
				{
					// The request is made only when the on-screen width differs from the target,
					// and the flag forces the refresh branch even when the region totals end up
					// unchanged.
					mBackBtn.requestLayout();
					needReLayout = true;
				}
				mBackBtn.getLayoutParams().width = (int) (mButtonSize * scale);

				// 返回按钮区域宽度 = 左侧默认间隔（笔直间隔）+返回按钮布局尺寸
				mLeftIconWidth += (mButtonSize + 10) * scale;
			}
			else
			{
				// Measured with the button's own Paint, so the 12 dp text size and any typeface
				// change are reflected.
				float textWidth = mBackBtn.getPaint().measureText(mBackBtn.getText().toString());
				if (textWidth > mButtonSize * scale)
				{
					// 文字长度大于按钮尺寸时候 将左右间距拓宽为 10 加上空隙本身宽度
					if (mBackBtn.getWidth() != (int) (textWidth + 10 * scale))
					{
						mBackBtn.requestLayout();
						needReLayout = true;
					}
					// The 10 added here is scaled, like the margin part. With density 2 and
					// text 100 px wide, the button becomes 120 px and the region grows by
					// 120 + 20 = 140 px.
					mBackBtn.getLayoutParams().width = (int) (textWidth + 10 * scale);

					// 返回按钮区域宽度 = 左侧默认间隔（笔直间隔）+返回按钮布局尺寸
					mLeftIconWidth += ((textWidth + 10 * scale) + 10 * scale);
				}
				else
				{
					// 按钮区域 没有因为文字显示而扩充宽度
					if (mBackBtn.getWidth() != (int) (mButtonSize * scale))
					{
						mBackBtn.requestLayout();
						needReLayout = true;
					}
					mBackBtn.getLayoutParams().width = (int) (mButtonSize * scale);

					// 返回按钮区域宽度 = 左侧默认间隔（笔直间隔）+返回按钮布局尺寸
					mLeftIconWidth += (mButtonSize + 10) * scale;
				}
			}
		}

		// Same three-way sizing as the back button, added to the left total.
		if (mLeftBtn1.getVisibility() == View.VISIBLE)
		{
			if (TextUtils.isEmpty(mLeftBtn1.getText()))
			{
				if (mLeftBtn1.getWidth() != (int) (mButtonSize * scale))
				{
					mLeftBtn1.requestLayout();
					needReLayout = true;
				}
				mLeftBtn1.getLayoutParams().width = (int) (mButtonSize * scale);

				// 左侧按钮区域宽度 累加 按钮布局尺寸与间隔
				mLeftIconWidth += (mButtonSize + 10) * scale;

			}
			else
			{
				float textWidth = mLeftBtn1.getPaint().measureText(mLeftBtn1.getText().toString());
				if (textWidth > mButtonSize * scale)
				{
					// 文字长度大于按钮尺寸时候 将左右间距拓宽为 10 加上空隙本身宽度
					if (mLeftBtn1.getWidth() != (int) (textWidth + 10 * scale))
					{
						mLeftBtn1.requestLayout();
						needReLayout = true;
					}
					mLeftBtn1.getLayoutParams().width = (int) (textWidth + 10 * scale);

					// 左侧按钮区域宽度 累加 按钮布局尺寸与间隔
					mLeftIconWidth += ((textWidth + 10 * scale) + 10 * scale);

				}
				else
				{
					if (mLeftBtn1.getWidth() != (int) (mButtonSize * scale))
					{
						mLeftBtn1.requestLayout();
						needReLayout = true;
					}
					mLeftBtn1.getLayoutParams().width = (int) (mButtonSize * scale);

					// 左侧按钮区域宽度 累加 按钮布局尺寸与间隔
					mLeftIconWidth += (mButtonSize + 10) * scale;

				}
			}
		}

		// Same rules again, added to the left total after left 1.
		if (mLeftBtn2.getVisibility() == View.VISIBLE)
		{
			if (TextUtils.isEmpty(mLeftBtn2.getText()))
			{
				if (mLeftBtn2.getWidth() != (int) (mButtonSize * scale))
				{
					mLeftBtn2.requestLayout();
					needReLayout = true;
				}
				mLeftBtn2.getLayoutParams().width = (int) (mButtonSize * scale);

				// 左侧按钮区域宽度 累加 按钮布局尺寸与间隔
				mLeftIconWidth += (mButtonSize + 10) * scale;
			}
			else
			{
				float textWidth = mLeftBtn2.getPaint().measureText(mLeftBtn2.getText().toString());
				if (textWidth > mButtonSize * scale)
				{
					// 文字长度大于按钮尺寸时候 将左右间距拓宽为 10 加上空隙本身宽度
					if (mLeftBtn2.getWidth() != (int) (textWidth + 10 * scale))
					{
						mLeftBtn2.requestLayout();
						needReLayout = true;
					}

					mLeftBtn2.getLayoutParams().width = (int) (textWidth + 10 * scale);

					// 左侧按钮区域宽度 累加 按钮布局尺寸与间隔
					mLeftIconWidth += ((textWidth + 10 * scale) + 10 * scale);
				}
				else
				{
					if (mLeftBtn2.getWidth() != (int) (mButtonSize * scale))
					{
						mLeftBtn2.requestLayout();
						needReLayout = true;
					}

					mLeftBtn2.getLayoutParams().width = (int) (mButtonSize * scale);

					// 左侧按钮区域宽度 累加 按钮布局尺寸与间隔
					mLeftIconWidth += (mButtonSize + 10) * scale;
				}
			}
		}

		// Same sizing rules, accumulated into the right total instead.
		if (mRightBtn1.getVisibility() == View.VISIBLE)
		{
			if (TextUtils.isEmpty(mRightBtn1.getText()))
			{
				if (mRightBtn1.getWidth() != (int) (mButtonSize * scale))
				{
					mRightBtn1.requestLayout();
					needReLayout = true;
				}
				mRightBtn1.getLayoutParams().width = (int) (mButtonSize * scale);

				// 右侧按钮区域宽度 累加 按钮布局尺寸与间隔
				mRightIconWidth += (mButtonSize + 10) * scale;
			}
			else
			{
				float textWidth = mRightBtn1.getPaint().measureText(mRightBtn1.getText().toString());
				if (textWidth > mButtonSize * scale)
				{
					// 文字长度大于按钮尺寸时候 将左右间距拓宽为 10 加上空隙本身宽度
					if (mRightBtn1.getWidth() != (int) (textWidth + 10 * scale))
					{
						mRightBtn1.requestLayout();
						needReLayout = true;
					}

					mRightBtn1.getLayoutParams().width = (int) (textWidth + 10 * scale);

					// 右侧按钮区域宽度 累加 按钮布局尺寸与间隔
					mRightIconWidth += ((textWidth + 10 * scale) + 10 * scale);
				}
				else
				{
					if (mRightBtn1.getWidth() != (int) (mButtonSize * scale))
					{
						mRightBtn1.requestLayout();
						needReLayout = true;
					}

					mRightBtn1.getLayoutParams().width = (int) (mButtonSize * scale);

					// 右侧按钮区域宽度 累加 按钮布局尺寸与间隔
					mRightIconWidth += (mButtonSize + 10) * scale;
				}
			}
		}

		// Added to the right total after right 1; the order does not affect the sum.
		if (mRightBtn2.getVisibility() == View.VISIBLE)
		{
			if (TextUtils.isEmpty(mRightBtn2.getText()))
			{
				if (mRightBtn2.getWidth() != (int) (mButtonSize * scale))
				{
					mRightBtn2.requestLayout();
					needReLayout = true;
				}
				mRightBtn2.getLayoutParams().width = (int) (mButtonSize * scale);

				// 右侧按钮2连带间距计入
				mRightIconWidth += (mButtonSize + 10) * scale;
			}
			else
			{
				float textWidth = mRightBtn2.getPaint().measureText(mRightBtn2.getText().toString());
				if (textWidth > mButtonSize * scale)
				{
					// 文字长度大于按钮尺寸时候 将左右间距拓宽为 10 加上空隙本身宽度
					if (mRightBtn2.getWidth() != (int) (textWidth + 10 * scale))
					{
						mRightBtn2.requestLayout();
						needReLayout = true;
					}

					mRightBtn2.getLayoutParams().width = (int) (textWidth + 10 * scale);

					// 右侧按钮2连带间距计入
					mRightIconWidth += ((textWidth + 10 * scale) + 10 * scale);
				}
				else
				{
					if (mRightBtn2.getWidth() != (int) (mButtonSize * scale))
					{
						mRightBtn2.requestLayout();
						needReLayout = true;
					}

					mRightBtn2.getLayoutParams().width = (int) (mButtonSize * scale);

					// 右侧按钮2连带间距计入
					mRightIconWidth += (mButtonSize + 10) * scale;
				}
			}
		}

		// SDK 17 及以下 记录是否需要再次刷新布局
		if (Build.VERSION.SDK_INT <= 17)
		{
			// needRelayoutAgain is written only in this method and at 1055.
			needRelayoutAgain = needReLayout;
		}

		// 标签居中
		int margin;

		// 获取标题栏布局 区域参数
		RelativeLayout.LayoutParams titleLayoutParams = (LayoutParams) mTitleView.getLayoutParams();
		RelativeLayout.LayoutParams leftButtonParams = (LayoutParams) mLeftBtnContainer.getLayoutParams();
		RelativeLayout.LayoutParams rightButtonParams = (LayoutParams) mRightBtnContainer.getLayoutParams();

		// 取左侧按钮空间与右侧按钮空间较大的那一个以他为准将他们的宽度设定为标题两侧的marginSpace
		if (mLeftIconWidth > mRightIconWidth)
		{
			// The larger side wins so the title keeps equal margins and stays centred in the bar.
			// With left 140 and right 80 both margins become 140; on a tie the right value is
			// taken, which is the same number.
			margin = mLeftIconWidth;
		}
		else
		{
			margin = mRightIconWidth;
		}

		// Width 0 is an exact size, so a side with no visible buttons collapses to nothing.
		leftButtonParams.width = mLeftIconWidth;
		rightButtonParams.width = mRightIconWidth;

		// 布局发生变化 刷新布局
		if (mLeftIconWidth != mLeftLastMargin || mRightIconWidth != mRightLastMargin || needReLayout)
		{
			if (Build.VERSION.SDK_INT <= 17)
			{
				needReLayout = false;
				needRelayoutAgain = true;
			}

			// 	将当前布局子控件间距更新到布局属性中
			titleLayoutParams.leftMargin = margin;
			titleLayoutParams.rightMargin = margin;

			if (mTitleView != null)
			{
				mTitleView.requestLayout();
			}
			if (mLeftBtnContainer != null)
			{
				mLeftBtnContainer.requestLayout();
			}
			if (mRightBtnContainer != null)
			{
				mRightBtnContainer.requestLayout();
			}
		}

		// SDK 17 及以下 记录容器的实际宽度 其余记录计算所得的宽度
		if (Build.VERSION.SDK_INT <= 17)
		{
			// At API 17 and below the next pass compares against the containers' real widths from
			// this pass. If the computed width is 80 while the container still measured 0, the
			// next pass sees 80 against 0 and refreshes again until the container really is 80 px
			// wide.
			mLeftLastMargin = mLeftBtnContainer.getWidth();
			mRightLastMargin = mRightBtnContainer.getWidth();

		}
		else
		{

			// Above API 17 only changes in the computed totals trigger a refresh; button
			// mismatches are covered by the flag.
			mLeftLastMargin = mLeftIconWidth;
			mRightLastMargin = mRightIconWidth;

		}
	}

	/**
	 * 设定 ContentFragment内容区域是否启用触屏操作
	 *
	 * @param touchAble 接触相应 开启/关闭
	 */
	public void setContentTouchAble(boolean touchAble)
	{
		// This only flips the flag; it takes effect on the next event passed to
		// dispatchTouchEvent.
		this.mTouchAble = touchAble;
	}

	/**
	 * 获取ContentFragment内容区域是否启用触屏操作
	 */
	public boolean getContentTouchAble()
	{
		return this.mTouchAble;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// 禁用事件触发 直接将事件吞掉
		if (mTouchAble)
		{
			return super.dispatchTouchEvent(ev);
		}
		// Returning true without dispatching consumes the whole gesture here, so the bar's buttons
		// receive nothing and the touch does not pass to views behind the bar.
		return true;
	}
}
