/*
 * Shows full-screen guide images from the sandbox "data/splash" directory in a ViewPager with a
 * row of indicator dots, then opens the app's first module. onCreate lists that directory, reads
 * the screen size and calls preProcessSplashFiles. That method reduces the listing to one ordered,
 * gap-free series of file names chosen by screen aspect ratio. Each name becomes an ImageView in
 * the pager and a dot in the bottom bar. Page changes and dot taps keep currentIndex and the dots'
 * enabled state in step. Tapping the last image, or dragging left more than 100 px while on it,
 * calls startHomeActivity, which acts only once and finishes this activity.
 */
package com.wellebex.gmubase.widget;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.gmubase.adapter.ViewPagerAdapter;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.ImageTool;
import com.wellebex.gmubase.utils.ResUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonGuideActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener,View.OnClickListener, View.OnTouchListener{

	private ViewPager viewPager;

	// number of splash images
	private int preSplashImageCount;

	private List<View> views;
	/**
	 * X coordinate of the latest ACTION_DOWN, recorded in dispatchTouchEvent and compared in
	 * onTouch.
	 */
	private int lastX = 0;
	private int mScreenWidth;
	private int mScreenHeight;
	private Context mContext;
	// splash dir file list
	private  String[] preSplashImageFileNames;

	// bottom points
	private ImageView[] dots;

	// current index
	private int currentIndex;

	/**
	 * Needs the screen size and raw directory listing already set. It replaces
	 * preSplashImageFileNames with the chosen series, or with null when no series starting at
	 * index 0 exists.
	 */
	public void preProcessSplashFiles() {
		// For example, 1080x2340 gives 2340/1080 ≈ 2.17, above 16/9 ≈ 1.78, so 1080_2160_ names
		// are preferred.
		if (mScreenWidth > 0 && mScreenHeight > 0 && (float)mScreenHeight/(float)mScreenWidth > 16.0f/9.0f) {
		    // screens taller than 16:9
            if (preSplashImageFileNames != null && preSplashImageFileNames.length > 0) {
                int count = preSplashImageFileNames.length;

                for (int i = 0; i < count; i++) {
                    if (preSplashImageFileNames[i].startsWith("1080_2160_")) {
                        SplashImageFileNames.add(preSplashImageFileNames[i]);
                    }
                }
                if (SplashImageFileNames.size() > 0) {
                    //1080*2160
                    boolean flag = true;
                    // Counts up from 0 and stops at the first missing index. With 1080_2160_0.png
                    // and 1080_2160_2.png present, only 1080_2160_0.png is kept.
                    for (int i = 0; flag; i++) {
                        if (SplashImageFileNames.contains("1080_2160_" + i + ".png")) {
                            fixedSizeSplashImageFileNames.add("1080_2160_" + i + ".png");
                        } else {
                            flag = false;
                            break;
                        }
                    }
					// If some 1080_2160_ files exist but 1080_2160_0.png does not, this is an
					// empty array rather than null, so no images are shown.
					preSplashImageFileNames = fixedSizeSplashImageFileNames.toArray(new String[fixedSizeSplashImageFileNames.size()]);
                } else {
                    //750*1334
					List<String> tempList = Arrays.asList(preSplashImageFileNames);
                    boolean flag = true;
                    // No 1080_2160_ file at all: fall back to a 750_1334_ series taken from the
                    // whole listing.
                    for (int i = 0; flag; i++) {
                        if (tempList.contains("750_1334_" + i + ".png")) {
                            midSplashImageFileNames.add("750_1334_" + i + ".png");
                        } else {
                            flag = false;
                            break;
                        }
                    }

                    if (midSplashImageFileNames.size() > 0) {
                        if (midSplashImageFileNames.size() > 0) {
							preSplashImageFileNames = midSplashImageFileNames.toArray(new String[midSplashImageFileNames.size()]);
                        } else {
							preSplashImageFileNames = null;
                        }
                    } else {
                        // Last fallback is a plain numbered series: 0.png, 1.png, and so on.
                        boolean flag2 = true;
                        for (int i = 0; flag2; i++) {
                            if (tempList.contains(i + ".png")) {
                                nofixedSizeSplashImageFileNames.add(i + ".png");
                            } else {
                                flag2 = false;
                                break;
                            }
                        }
                        if (nofixedSizeSplashImageFileNames.size() > 0) {
							preSplashImageFileNames = nofixedSizeSplashImageFileNames.toArray(new String[nofixedSizeSplashImageFileNames.size()]);
                        } else {
							preSplashImageFileNames = null;
                        }
                    }
                }
            }
        }else{
		    // screens up to 16:9
			if (preSplashImageFileNames != null && preSplashImageFileNames.length > 0) {
				int count = preSplashImageFileNames.length;
				for (int i = 0; i < count; i++) {
					// Screens up to 16:9 prefer the 750_1334_ series and fall back to 1080_2160_
					// and then plain numbered names, in that order.
					if (preSplashImageFileNames[i].startsWith("750_1334_")) {
						SplashImageFileNames.add(preSplashImageFileNames[i]);
					}
				}
				if (SplashImageFileNames.size() > 0) {
					// 750*1334
					boolean flag = true;
					for (int i = 0; flag; i++) {
						if (SplashImageFileNames.contains("750_1334_" + i + ".png")) {
							fixedSizeSplashImageFileNames.add(
									"750_1334_" + i + ".png");
						} else {
							flag = false;
							break;
						}
					}
					preSplashImageFileNames = fixedSizeSplashImageFileNames.toArray(new String[fixedSizeSplashImageFileNames.size()]);
				} else {
					// 1080*2160
					List<String> tempList = Arrays.asList(preSplashImageFileNames);
					boolean flag = true;
					for (int i = 0; flag; i++) {
						if (tempList.contains("1080_2160_" + i + ".png")) {
							midSplashImageFileNames.add(
									"1080_2160_" + i + ".png");
						} else {
							flag = false;
							break;
						}
					}

					if (midSplashImageFileNames.size() > 0) {
						if (midSplashImageFileNames.size() > 0) {
							preSplashImageFileNames = midSplashImageFileNames.toArray(new String[midSplashImageFileNames.size()]);
						} else {
							preSplashImageFileNames = null;
						}
					} else {
						boolean flag2 = true;
						for (int i = 0; flag2; i++) {
							if (tempList.contains(i + ".png")) {
								nofixedSizeSplashImageFileNames.add(i + ".png");
							} else {
								flag2 = false;
								break;
							}
						}
						if (nofixedSizeSplashImageFileNames.size() > 0) {
							preSplashImageFileNames = nofixedSizeSplashImageFileNames.toArray(new String[nofixedSizeSplashImageFileNames.size()]);
						} else {
							preSplashImageFileNames = null;
						}
					}
				}
			}
		}

	}
	/**
	 * Working lists filled by preProcessSplashFiles; they are created with the activity, before
	 * onCreate runs.
	 */
	private	List<String> fixedSizeSplashImageFileNames = new ArrayList<String>(0);
	private	List<String> SplashImageFileNames = new ArrayList<String>(0);
	private	List<String> midSplashImageFileNames = new ArrayList<String>(0);
	private	List<String> nofixedSizeSplashImageFileNames = new ArrayList<String>(0);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams attributes = getWindow().getAttributes();
			// From API 28, lets the full-screen images extend into a display cutout on the short
			// edges.
			attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(attributes);
		}
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Phones are locked to portrait and tablets to landscape.
		if (!BaseTool.isPad(CommonGuideActivity.this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onCreate(savedInstanceState);
		SystemBarSetting.setSystemBar(this,findViewById(android.R.id.content), 0);
		mContext = this;
		// File.list() returns null when the directory is missing or unreadable, which
		// preProcessSplashFiles and the check below allow for.
		preSplashImageFileNames = new File(
				GmuUtils.getSandBoxPathNoSlash() + "/data/splash").list();

		DisplayMetrics dm = getResources().getDisplayMetrics();
		mScreenWidth = dm.widthPixels;
		mScreenHeight =  dm.heightPixels;

		// Must come after the display metrics are read, because the aspect-ratio test uses them.
		preProcessSplashFiles();

		// With no usable images, preSplashImageCount stays 0 and the pager is left empty.
		if (preSplashImageFileNames != null) {
			preSplashImageCount = preSplashImageFileNames.length;
		}
		// show all picture.
		setContentView(ResUtil.getLayout(mContext, "activity_qii_other_guide_page"));

		views = new ArrayList<View>();

		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(-1, -1);
		for (int i = 0; i < preSplashImageCount; i++) {
			ImageView iv = new ImageView(this);
			iv.setLayoutParams(mParams);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			Bitmap bitmap = ImageTool.getPreSplashImageFromDirPlus(this,preSplashImageFileNames[i]);
			iv.setImageBitmap(bitmap);
			views.add(iv);
		}
		viewPager = (ViewPager) findViewById(ResUtil.getID(mContext,"CommonViewPagerVP"));
		// Only the last image is clickable. The size check skips this when no images were found.
		if (views.size() >= 1) {
			views.get(views.size() - 1).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startHomeActivity();
				}
			});
		}

		ViewPagerAdapter vpAdapter = new ViewPagerAdapter(views);
		// The touch listener sees drags on the pager so onTouch can detect a swipe past the last
		// page.
		viewPager.setOnTouchListener(this);
		// set adapter
		viewPager.setAdapter(vpAdapter);
		// set ViewPager switch monitor
		viewPager.addOnPageChangeListener(this);
		// init bottom
		initBottomDots();
	}

	private void initBottomDots() {
		LinearLayout ll = (LinearLayout) findViewById(ResUtil.getID(mContext,"CommonViewPagerLL"));
		// Holds one slot more than there are images; the extra slot stays null. With zero images,
		// dots[0] is null, which the check below allows for.
		dots = new ImageView[preSplashImageCount + 1];
		for (int i = 0; i < preSplashImageCount; i++) {
			LinearLayout ll1 = (LinearLayout) LayoutInflater.from(this).inflate(ResUtil.getLayout(mContext,"hlgb_presplash_point"), null);
			dots[i] = (ImageView) ll1.findViewById(ResUtil.getID(mContext,"point"));
			dots[i].setEnabled(true);
			dots[i].setOnClickListener(this);
			// The index stored here is read back in onClick to jump to that page.
			dots[i].setTag(i);
			ll.addView(ll1);
		}
		currentIndex = 0;
		if(dots[currentIndex]!=null) {
			// A disabled dot marks the current page.
			dots[currentIndex].setEnabled(false);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		setCurDot(position);
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		setCurView(position);
		setCurDot(position);
	}

	private void setCurDot(int positon) {
		// Ignores out-of-range positions and the current position, so only one dot is disabled at
		// a time.
		if (positon < 0 || positon > views.size() - 1 || currentIndex == positon) {
			return;
		}

		dots[positon].setEnabled(false);
		// Re-enables the previous dot, clearing its current-page state.
		dots[currentIndex].setEnabled(true);

		currentIndex = positon;
	}


	private void setCurView(int position) {
		if (position < 0 || position >= preSplashImageCount) {
			return;
		}

		viewPager.setCurrentItem(position);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The event is still dispatched normally, but this always reports it as consumed.
		super.dispatchTouchEvent(ev);

		if(ev.getAction()== MotionEvent.ACTION_DOWN) {
			lastX= (int) ev.getX();
		}
		return true;
	}

	/**
	 * Set by the first startHomeActivity call so repeated clicks or move events do not open the
	 * next module twice.
	 */
	boolean finished = false;
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_MOVE) {
			// For example, a touch down at x=600 that moves to x=480 gives 120, above 100; on the
			// last page this leaves the guide. Each later ACTION_MOVE repeats the test, so the
			// finished guard matters.
			if ((lastX - event.getX()) > 100 && currentIndex == views.size() - 1) {
				startHomeActivity();
			}
		}
		// Returning false lets the ViewPager keep handling the drag itself.
		return false;
	}

	public void startHomeActivity() {
		if(finished) {
			return;
		}
		finished = true;
		if (GmuManager.getInstance().getMainGmuConfig().getConfig() != null
                && GmuManager.getInstance().getMainGmuConfig().getConfig().has("firstPage")) {
			try {
				String firstPage = GmuManager.getInstance().getMainGmuConfig().getConfig().getString("firstPage");

				JSONObject param = new JSONObject();
				try {
					param.put("fromGuidePage",true);
				} catch (JSONException e) {
					e.printStackTrace();
					param = null;
				}
				GmuManager.getInstance().openGmu(this,firstPage,param,null);

				// If reading firstPage throws, finish is skipped. Because finished is already
				// true, later taps then do nothing.
				finish();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {

			JSONObject param = new JSONObject();
			try {
				param.put("splash_overlay_webview_till_load_finish",true);
				param.put("fromGuidePage",true);
			} catch (JSONException e) {
				e.printStackTrace();
				// If building the parameters fails, the module is opened with null parameters
				// instead.
				param = null;
			}
			GmuManager.getInstance().openGmu(this,"gmu://main",param,null);

			finish();
		}
	}
}
