/*
 * Shows an activity popup whose image, when tapped, dispatches the activity's event through
 * CenterControlUtils and closes the dialog, while a close button only dismisses it. initView
 * inflates the layout and wires both listeners. It then asks Glide for the image as a bitmap at
 * its original size, only to measure it. When the bitmap arrives, the view is sized to its aspect
 * ratio within screen-derived limits, and the image is loaded into it again by ControlToolUtils.
 */
package com.wellebex.business.center.dialog.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wellebex.business.R;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.business.center.dialog.base.CenterControlDialog;
import com.wellebex.business.center.dialog.base.CenterControlDialogCallback;
import com.wellebex.business.center.dialog.data.CenterControlPopupAboutModel;
import com.wellebex.business.center.dialog.utils.CenterDataUtils;
import com.wellebex.common.utils.Tool;

public class PopupActivity extends CenterControlDialog {
    ImageView activityImage;
    /**
     * Screen width minus 60dp, computed once when the dialog instance is constructed, so a later
     * change in screen size does not affect it.
     */
    int maxWidth = Tool.getScreenWidth() - Tool.dpToPx(60.0F);//控制图片最大显示宽度
    /**
     * Screen height minus 98dp; this cap is applied after the width cap.
     */
    int maxHeight = Tool.getScreenHeight() - Tool.dpToPx(98.0F);//控制图片最大显示高度

    public PopupActivity(Context context, CenterControlPopupAboutModel.ActivityBean.ActivityListBean activityBean, CenterControlDialogCallback dialogCallback) {
        super(context, activityBean, dialogCallback);
    }

    @Override
    public void initView() {
        setContentView(R.layout.center_control_popup_activity);

        //活动图片
        activityImage = findViewById(R.id.activity_iv);

        activityImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity bean from the base dialog is converted to control data before
                // dispatch, and dismiss follows, so one tap both acts and closes the popup.
                CenterControlUtils.handleEvent(CenterDataUtils.toControlData(activity), context);
                dismiss();
            }
        });

        //标题栏“关闭”按钮
        ImageView closeBtn = (ImageView)findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        // Read once so the measuring request and the final load use the same path.
        final String imagePath = activity.getImage_path();

        Glide.with(context)
                .asBitmap()
                    .load(imagePath)
                    .error(R.drawable.icon_home_default)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(new CustomTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The bitmap's pixel counts are passed through dpToPx as if they were
                            // dp values, while the ratio below uses the raw counts.
                            int width = Tool.dpToPx((float) resource.getWidth());
                            int height = Tool.dpToPx((float) resource.getHeight());
                            float ratio = (float) resource.getWidth() / resource.getHeight();
                            // Width is capped first, recomputing height from the ratio with +0.5
                            // rounding. For example, if dpToPx doubles values, a 600x300 bitmap
                            // becomes 1200x600 with ratio 2. With maxWidth 960 the size becomes
                            // 960 by (int)(480+0.5)=480.
                            if (width > maxWidth) {
                                width = maxWidth;
                                height = (int) (width / ratio + 0.5f);
                            }
                            // Runs after the width cap, so a very tall image ends up bounded by
                            // height and its width shrinks below maxWidth.
                            if (height > maxHeight) {
                                height = maxHeight;
                                width = (int) (height * ratio + 0.5f);
                            }
                            activityImage.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                            // The measured bitmap is not shown directly; a second load through
                            // ControlToolUtils fills the sized view, with its own fallback
                            // drawable.
                            ControlToolUtils.loadAnyImage(imagePath, activityImage, context, com.wellebex.business.R.drawable.banner_home_integration_default);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable drawable) {

                        }
                    });
    }
}
