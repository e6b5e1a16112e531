/*
 * Shows a swipeable preview of the images described by the page's "imageparams" JSON input.
 * onCreateContentView inflates the layout and starts a worker thread that reads the title,
 * starting index, button labels and image list, turning each image entry into an ImageTypeBean.
 * The worker hands the finished list to fileDownloadHandler, which builds the adapter and
 * configures the pager on the handler's thread. A page listener, attached last, reapplies the
 * adapter's stored zoom whenever a page is selected.
 */
package com.wellebex.imageacquisition.mutilimagechoose;

import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.widget.PageBaseFragment;
import com.wellebex.imageacquisition.R;
import com.wellebex.imageacquisition.mutilimagechoose.Utils.ImageUtils;
import com.wellebex.imageacquisition.mutilimagechoose.adapter.MyPriviewPageAdapter;
import com.wellebex.imageacquisition.mutilimagechoose.model.ImageTypeBean;
import com.wellebex.imageacquisition.mutilimagechoose.view.ViewPagerFixed;
import com.wellebex.imageacquisition.mutilimagechoose.view.subscaleview.SubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GalleryPriviewFragment extends PageBaseFragment {

    MyPriviewPageAdapter adapter;
    ViewPagerFixed pager;
    List<ImageTypeBean> list = new ArrayList<ImageTypeBean>();
    List<String> btnList = new ArrayList<String>();
    int currentposition = 0;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = View.inflate(getActivity(), R.layout.hlig_gallerypriview, null);
        pager = (ViewPagerFixed) root.findViewById(R.id.gallery01);
        // mInputParam comes from the base class. With no "imageparams" object the worker does
        // nothing, and the pager never gets an adapter.
        final JSONObject object = mInputParam.optJSONObject("imageparams");
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (object != null) {
                    final String title = object.optString("title");
                    if (!TextUtils.isEmpty(title)) {
                        // The header is changed through the handler, as the pager is, not on this thread.
                        fileDownloadHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                getHeader().setTitle(title);
                            }
                        });
                    }
                    // optInt yields 0 when "selectedIndex" is missing or not a number, so the
                    // preview then starts on the first image.
                    currentposition = object.optInt("selectedIndex");
                    try {
                        if (object.has("buttons")) {
                            // Labels are compared as strings and duplicates are dropped in
                            // first-seen order, so ["Save","Share","Save"] becomes [Save, Share].
                            // btnList is filled before the message below is sent, so the adapter
                            // sees the complete list.
                            if (object.getJSONArray("buttons").length() > 0) {
                                buttons = object.getJSONArray("buttons");
                                if (buttons != null) {
                                    for (int i = 0; i < buttons.length(); i++) {
                                        if (!btnList.contains(buttons.get(i).toString())) {
                                            btnList.add(buttons.get(i).toString());
                                        }
                                    }
                                }
                            }
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                    JSONArray images = null;
                    try {
                        // getJSONArray throws when "images" is absent or not an array. The
                        // exception is caught below and no message is sent, which leaves the pager
                        // empty.
                        images = object.getJSONArray("images");
                        if (images != null) {
                            for (int i = 0; i < images.length(); i++) {
                                String urlImage = null;
                                urlImage = images.get(i).toString();
                                // Empty entries are skipped, so list positions can differ from
                                // positions in the JSON array, and selectedIndex is applied to the
                                // filtered list.
                                if (!TextUtils.isEmpty(urlImage)) {
                                    ImageTypeBean type = new ImageTypeBean();
                                    if (urlImage.startsWith("LightResource")) {
                                        type.setUrl(AppConfig.QII__LOCAL_FILEPATH_TRANSFER + "commonFile/" + urlImage.substring(urlImage.indexOf("//") + 1));
                                        list.add(type);
                                    } else if (urlImage.endsWith(".gif")) {
                                        type.setUrl(urlImage);
                                        list.add(type);
                                    } else if (urlImage.startsWith("base64://")) {
                                        type.setUrl(ImageUtils.base64ToBitmap(urlImage.replace("base64://", "")));
                                        list.add(type);
                                    } else {
                                        type.setUrl(urlImage);
                                        list.add(type);
                                    }
                                }
                            }
                            // The list is sent only after every entry is processed, so the handler
                            // receives it complete.
                            Message msg = Message.obtain();
                            msg.what = IMAGEADDFINISH;
                            msg.obj = list;
                            fileDownloadHandler.sendMessage(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();

        return root;
    }

    /**
     * Message code shared by the worker's sendMessage and handleMessage. Instance fields are
     * initialised at construction, before onCreateContentView runs.
     */
    int IMAGEADDFINISH = 1;
    JSONArray buttons = null;

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the fragment; the title update and the pager setup both run there.
     */
    Handler fileDownloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == IMAGEADDFINISH) {
                list = ((List<ImageTypeBean>) msg.obj);
                // The adapter and the page margin use the activity from HybridCore's page manager
                // rather than getActivity.
                adapter = new MyPriviewPageAdapter(HybridCore.getInstance().getPageManager().getCurrentActivity(), list, btnList);
                pager.setAdapter(adapter);
                pager.setPageMargin(HybridCore.getInstance().getPageManager().getCurrentActivity().getResources().getDimensionPixelOffset(R.dimen.hlig_ui_10_dip));
                // Keeps up to three pages on each side of the current one alive rather than
                // recreating them.
                pager.setOffscreenPageLimit(3);
                pager.setCurrentItem(currentposition);
                // Registered after setCurrentItem, so the jump to the starting page does not reach
                // onPageSelected.
                pager.addOnPageChangeListener(pageChangeListener);
            }
        }
    };

    @Override
    protected void onInitPage() {

    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // For the selected page, when the adapter holds both a view and a stored scale, and
            // that scale differs from the view's current scale, the stored scale is reapplied
            // centred on (0, 0). The view must be a SubsamplingScaleImageView, or the cast throws
            // ClassCastException.
            if(adapter!=null&&position>=0){
                if(adapter.findViewFromPosition(position)!=null && adapter.findViewScaleFromPosition(position)!=null){
                    if(adapter.findViewScaleFromPosition(position)!= ((SubsamplingScaleImageView)adapter.findViewFromPosition(position)).getScale()){
                        PointF vPCenter = new PointF(0, 0);
                        ((SubsamplingScaleImageView)adapter.findViewFromPosition(position)).setScaleAndCenter(adapter.findViewScaleFromPosition(position), vPCenter);
                    }
                }
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
