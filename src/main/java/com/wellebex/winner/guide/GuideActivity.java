package com.wellebex.winner.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.main.activity.HsMainActivity;
import com.wellebex.winner.R;

/**
 * 首次启动(或升级后)的引导页: 左右滑动的图片, 点最后一页进入主页面.
 */
public class GuideActivity extends AppCompatActivity {

    private static final String PREFS = "guide";
    private static final String KEY_VERSION = "shown_version";
    /**
     * needShow compares strings for equality, so any change to this value shows the guide once
     * more.
     */
    private static final String VERSION = "6.2.8.3";

    private final int[] pictures = {R.drawable.scene1, R.drawable.scene2, R.drawable.scene3};

    /** 当前版本的引导页还没看过时为 true */
    public static boolean needShow(Context context) {
        // A missing key reads as empty. That never equals VERSION, so the first launch shows the
        // guide.
        return !VERSION.equals(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_VERSION, ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ViewPager pager = new ViewPager(this);
        // The pager needs an id for the system to save and restore its current page.
        pager.setId(R.id.vPager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SimplePicView page = new SimplePicView(GuideActivity.this, pictures[position]);
                // Only the last page is clickable; the other pages are only swiped through.
                if (position == pictures.length - 1) {
                    page.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            enterMain();
                        }
                    });
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
    }

    final void enterMain() {
        // Saving before leaving makes needShow false on the next start. apply() writes in the
        // background.
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_VERSION, VERSION).apply();
        Intent intent = new Intent(this, HsMainActivity.class);
        // Passes the launch URI on to the main page.
        intent.setData(getIntent().getData());
        startActivity(intent);
        finish();
    }
}
