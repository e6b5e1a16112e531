/*
 * Shows a picture in a dialog, scaled to 70% of the screen width with its aspect ratio kept. Glide
 * loads it from a web address, a local file, or a lightresource address resolved through
 * LightUtils. A tap on the image can dispatch the builder's click event through
 * CenterControlUtils. The first image-type button adds a close icon placed by a three-letter code.
 * Failing to resolve or load the image cancels the dialog.
 */
package com.wellebex.business.open.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wellebex.business.R;
import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.business.open.dialog.model.DialogBtnItemDTO;
import com.wellebex.business.open.dialog.model.DialogClickEventDTO;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.LightUtils;
import com.wellebex.common.utils.Tool;

import java.io.File;
import java.util.List;

class OpenImageDialog extends OpenDialog {

    /**
     * Both values are in dp and are converted with Tool.dpToPx; ICON_SIZE is the close icon's
     * width and height.
     */
    private static final int ICON_MARGIN = 10;
    private static final int ICON_SIZE = 24;

    AppCompatImageView imageView;
    private String imagePath;
    DialogClickEventDTO clickEvent;
    private List<DialogBtnItemDTO> buttons;
    OpenDialog.OnDialogBtnClickListener listener;

    OpenImageDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_open_image_layout;
    }

    @Override
    public void bindData() {
        // The container is fixed at 75% by 80% of the screen, the same bounds OpenDialog uses for
        // the window.
        ViewGroup contentContainer = (ViewGroup) findViewById(R.id.contentContainer);
        if (contentContainer != null) {
            ViewGroup.LayoutParams layoutParams = contentContainer.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = (int) (0.75 * Tool.getScreenWidth());
                layoutParams.height = (int) (0.8 * Tool.getScreenHeight());
            } else {
                layoutParams = new ViewGroup.LayoutParams((int) (0.75 * Tool.getScreenWidth()), (int) (0.8 * Tool.getScreenHeight()));
            }
            contentContainer.setLayoutParams(layoutParams);
        }
        imageView = (AppCompatImageView) findViewById(R.id.contentImageView);

        // imagePath must not be null. After its prefix, a lightresource address must split into
        // exactly two parts, which fill the two placeholders of the format. For example, the
        // suffix abc/pic works, while one part or three parts cancel the dialog. A null result
        // from LightUtils also cancels it.
        String path = imagePath;
        if (path.startsWith("http://lightresource")) {
            String[] paths = path.substring("http://lightresource.".length()).split("/");
            if (2 != paths.length) {
                cancel();
                return;
            }
            path = LightUtils.getRealUrl(String.format("%s.vhost.light.com/control/image/%s", paths[0], paths[1]));
            if (path == null) {
                cancel();
                return;
            }
        }

        RequestBuilder<Bitmap> builder = Glide.with(getContext()).asBitmap();
        // A path starting with http is loaded as a web address, and any other path is read as a
        // local file.
        if (path.startsWith("http")) {
            builder = builder.load(path);
        } else {
            builder = builder.load(new File(path));
        }

        builder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource.isRecycled() || imageView == null) {
                    cancel();
                    return;
                }
                // The image view shows a mutable ARGB_8888 copy and is sized from the bitmap's
                // height-to-width ratio. On a screen 1080 pixels wide the width is 756, and a
                // 400x200 bitmap gives ratio 0.5 and height 378.
                Bitmap mutableBitmap = resource.copy(Bitmap.Config.ARGB_8888, true);
                float ratio = mutableBitmap.getHeight() * 1.0f / mutableBitmap.getWidth();
                int width = (int) (0.7 * Tool.getScreenWidth());
                int height = (int) (width * ratio);

                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = width;
                    layoutParams.height = height;
                } else {
                    layoutParams = new ViewGroup.LayoutParams(width, height);
                }
                imageView.setLayoutParams(layoutParams);
                imageView.setImageBitmap(mutableBitmap);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // When Glide clears the target, the dialog is cancelled as well, so it does not
                // stay open with a cleared image.
                cancel();
            }
        });

        // The tap handler is attached only when a jump target exists. The dialog is cancelled
        // before the event is handed to the top activity.
        if (null != clickEvent && !TextUtils.isEmpty(clickEvent.getClientJumpUrl())) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                    String evt = clickEvent.getClientJumpUrl();
                    CenterControlData centerControlData = new CenterControlData();
                    centerControlData.setEvt(evt);
                    centerControlData.setNeedLogin(clickEvent.getAuthType());
                    centerControlData.setText(clickEvent.getIconName());
                    CenterControlUtils.handleEvent(centerControlData, HsActivityManager.getInstance().getTopActivity());
                }
            });
        }

        // With no buttons, an outside touch may close the dialog. With any buttons it may not,
        // even if none of them turns out to be an image button.
        if (null == buttons || buttons.size() < 1) {
            setCanceledOnTouchOutside(true);
            return;
        }

        setCanceledOnTouchOutside(false);

        // The loop walks backwards so that removals do not shift indices still to be checked. It
        // edits the builder's list in place and keeps only image-type entries.
        for (int i = buttons.size() - 1; i >= 0; i--) {
            if (!"image".equals(buttons.get(i).getType())) {
                buttons.remove(i);
            }
        }

        // Only the first remaining image button is used.
        DialogBtnItemDTO btnItem = null;
        if (buttons.size() > 0) {
            btnItem = buttons.get(0);
        }

        if (btnItem == null || contentContainer == null) {
            return;
        }

        int horizontalRule = RelativeLayout.ALIGN_PARENT_RIGHT;
        int verticalRule = RelativeLayout.ABOVE;

        // These defaults apply when the position code is missing or short: aligned right, above
        // the image, with a 10dp bottom margin.
        int l = 0;
        int r = 0;
        int t = 0;
        int b = ICON_MARGIN;

        // position: [0] 'B' below the image, else above; [1] 'I' overlaps the image; [2] 'L' left, 'C' centered, else right.
        // A short or missing position keeps the values reached so far.
        try {
            char position[] = btnItem.getPosition().toCharArray();
            if ('B' == position[0]) {
                t = ICON_MARGIN;
                b = 0;
                verticalRule = RelativeLayout.BELOW;
            } else {
                b = ICON_MARGIN;
            }

            // Inside placement uses a negative margin of icon size plus margin, which pulls the
            // icon back over the image's edge. For BIL this gives a top margin of -34dp, bottom 0,
            // left and right 10dp, with the icon aligned left below the image.
            if ('I' == position[1]) {
                l = r = ICON_MARGIN;
                if ('B' == position[0]) {
                    t = -ICON_SIZE - ICON_MARGIN;
                } else {
                    b = -ICON_SIZE - ICON_MARGIN;
                }
            }

            if ('L' == position[2]) {
                horizontalRule = RelativeLayout.ALIGN_PARENT_LEFT;
            } else if ('C' == position[2]) {
                horizontalRule = RelativeLayout.CENTER_HORIZONTAL;
            } else {
                horizontalRule = RelativeLayout.ALIGN_PARENT_RIGHT;
            }
        } catch (Exception e) {
        }

        Context context = getContext();
        ImageView closeIcon = new ImageView(context);
        closeIcon.setImageResource(R.drawable.alert_close);

        int w = Tool.dpToPx(ICON_SIZE);
        int h = Tool.dpToPx(ICON_SIZE);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
        layoutParams.addRule(horizontalRule);
        // The vertical rule is anchored to the image view's id, so the icon is placed above or
        // below the image.
        layoutParams.addRule(verticalRule, imageView.getId());

        layoutParams.bottomMargin = Tool.dpToPx(b);
        layoutParams.topMargin = Tool.dpToPx(t);
        layoutParams.leftMargin = Tool.dpToPx(l);
        layoutParams.rightMargin = Tool.dpToPx(r);

        closeIcon.setLayoutParams(layoutParams);
        contentContainer.addView(closeIcon);
        // The event is copied to a final local for the handler. A tap cancels the dialog and then
        // reports the event to the listener, if one was given.
        final String event = btnItem.getEvent();
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                if (listener == null) {
                    return;
                }

                listener.onBtnClick(event);
            }
        });

    }

    /**
     * There is no super call, because OpenDialog's setBuilder is abstract; content is read as the
     * image path.
     */
    @Override
    void setBuilder(OpenDialogBuilder builder) {
        this.imagePath = builder.content;
        this.clickEvent = builder.clickEvent;
        this.buttons = builder.buttons;
        this.listener = builder.clickListener;
    }
}
