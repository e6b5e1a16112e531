/*
 * Shows the helper's ads as a paged, auto-advancing banner with a page indicator. getView inflates
 * and sizes the layout, then registers with AdvertiseHelper. That callback runs once immediately
 * and again after each remote refresh, and each time it rebuilds one ImageView per ad, sets the
 * adapter and schedules message 1 on the ImageHandler after three seconds. Scroll-state changes
 * and page selections also post messages to that handler. A click maps the view's tag back to a
 * model and forwards that model's event to CenterControlUtils.
 */
package com.wellebex.main.baseView.advertise;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.business.hswidget.NoticeNum;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.baseView.advertise.model.AdvertiseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告位轮播
 */
public class AdvertiseWidget extends DataInterface {

    List<AdvertiseModel> advertises = null;
    ArrayList<ImageView> imageViews = new ArrayList<>();
    ImageHandler imageHandler = new ImageHandler();
    ViewPager viewPager;
    NoticeNum noticeNum;
    CirculatePictureAdapter adapter;
    /**
     * Dragging posts message 2 right away. Returning to idle posts message 1 after 3000 ms, and
     * onResume posts the same message.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {

            switch (state) {

                case ViewPager.SCROLL_STATE_DRAGGING:
                    imageHandler.sendEmptyMessage(2);
                    break;

                case ViewPager.SCROLL_STATE_IDLE:
                    imageHandler.sendEmptyMessageDelayed(1, 3000L);
                    break;

                default:
                    break;

            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int pos) {
            // The pager position can be far larger than the ad count, so it is reduced modulo the
            // list size. With three ads, position 1073741824 gives indicator 1.
            if (pos == 0) {
                noticeNum.setCurrent(0);
            } else {
                noticeNum.setCurrent(pos % advertises.size());
            }
            // Passes the selected position to the handler as arg1.
            imageHandler.sendMessage(Message.obtain(imageHandler, 4, pos, 0));
        }
    };

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag is the index assigned when the view was built. Ads with no event are
            // ignored.
            AdvertiseModel advertise = advertises.get((Integer) v.getTag(R.id.banner_iv_tag));
            if (advertise == null || Tool.isEmpty(advertise.getEvent())) {
                return;
            }
            handleAdvertise(advertise, activity);
        }
    };

    public AdvertiseWidget(Activity activity, Handler handler) {
        super(activity, handler);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void receiveData(INetworkEvent event) {
    }

    @SuppressLint("InflateParams")
    @Override
    public void getView(ViewGroup parent) {
        // Inflated without a parent and added by hand; the layout params set further down replace
        // the defaults.
        final View layout = LayoutInflater.from(activity).inflate(R.layout.common_adv_viewfliper, null);
        parent.addView(layout);
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        advertises = AdvertiseHelper.getAdvertises();
        // With no ads the method returns before registering the listener, so a later remote update
        // never reaches this widget.
        if (advertises == null || advertises.size() == 0) {
            return;
        }
        layout.setVisibility(View.VISIBLE);
        viewPager = (ViewPager) layout.findViewById(R.id.vPager);
        noticeNum = (NoticeNum) layout.findViewById(R.id.item_notice_num);
        noticeNum.setCount(advertises.size());
        noticeNum.setColors(R.color.white_list_bg, R.color.white_40);
        noticeNum.setCurrent(0);
        noticeNum.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(Integer.MAX_VALUE / 2 + 1, false);
        // Replaces the handler created by the field initializer and resets its current item to -1.
        imageHandler = new ImageHandler();
        imageHandler.currentItem = -1;
        imageHandler.setViewPager(viewPager);
        // If the conversion yields 348 px, the is_banner_height_3per4 flag reduces it to (int)(0.8
        // * 348) = 278 px. The width is the full screen width.
        int height = Tool.dpToPx(174.0f);
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_banner_height_3per4")) {
            height = (int) (0.8 * height);
        }
        layout.setLayoutParams(new LinearLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels, height));
        // setUpdateListener invokes this callback at once, and AdvertiseHelper invokes it again
        // after a remote refresh.
        AdvertiseHelper.getInstance().setUpdateListener(new AdvertiseHelper.UpdateAdvertiseListener() {
            @Override
            public void onAdvertisesUpdated(List<AdvertiseModel> advertises) {
                AdvertiseWidget.this.advertises = advertises;
                noticeNum.setCount(AdvertiseWidget.this.advertises.size());
                // Views are rebuilt from scratch, and each view's index tag lets the click
                // listener find its model.
                imageViews.clear();
                for (int i = 0; i < AdvertiseWidget.this.advertises.size(); i++) {
                    AdvertiseModel model = AdvertiseWidget.this.advertises.get(i);
                    ImageView iv = new ImageView(activity);
                    iv.setTag(R.id.banner_iv_tag, i);
                    // A URL image is loaded with Glide. The default drawable at the same index
                    // serves as the placeholder and error image, and scene1 is used beyond the
                    // third ad. Otherwise a positive resource id is shown directly, and with
                    // neither the view stays blank.
                    if (!TextUtils.isEmpty(model.getImageUrl())) {
                        int resId = R.drawable.scene1;
                        if (i < AdvertiseHelper.defaultImages.length) {
                            resId = AdvertiseHelper.defaultImages[i];
                        }
                        Glide.with((Activity) activity)
                                .load(model.getImageUrl()).placeholder(resId)//设置加载时显示的Drawable
                                .error(resId)//设置加载失败时显示的Drawable
                                .into(iv);
                    } else if (model.getImageResId() > 0) {
                        iv.setImageResource(model.getImageResId());
                    }
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    iv.setOnClickListener(clickListener);
                    imageViews.add(iv);
                }
                // The adapter is built once around this same imageViews list. Later updates refill
                // the list and notify the adapter instead of creating a new one.
                if (adapter == null) {
                    adapter = new CirculatePictureAdapter(imageViews);
                } else {
                    adapter.notifyDataSetChanged();
                }
                viewPager.setAdapter(adapter);
                imageHandler.sendEmptyMessageDelayed(1, 3000L);
                // Clearing first keeps pageChangeListener registered only once across repeated
                // updates.
                viewPager.clearOnPageChangeListeners();
                viewPager.addOnPageChangeListener(pageChangeListener);
            }
        });
    }

    /**
     * 处理轮播广告位的业务
     */
    public void handleAdvertise(AdvertiseModel advertise, Context activity) {

        // Copies the event, and the text when present, into CenterControlData and hands it to
        // CenterControlUtils. A null model does nothing.
        if (advertise != null) {
            CenterControlData data = new CenterControlData();
            String bizJson = advertise.getEvent();
            data.setEvt(bizJson);
            if (advertise.getText() != null) {
                data.setText(advertise.getText());
            }
            CenterControlUtils.handleEvent(data, activity);
        }
    }

    @Override
    public void onResume() {
        imageHandler.sendEmptyMessageDelayed(1, 3000L);
    }

    @Override
    public void onPause() {
    }

}
