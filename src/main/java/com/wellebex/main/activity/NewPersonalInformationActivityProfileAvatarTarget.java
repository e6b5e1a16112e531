package com.wellebex.main.activity;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Glide target that shows the loaded avatar clipped to a circle.
 */
class NewPersonalInformationActivityProfileAvatarTarget extends BitmapImageViewTarget {
    final NewPersonalInformationActivityProfileHandler handler;

    NewPersonalInformationActivityProfileAvatarTarget(NewPersonalInformationActivityProfileHandler owner, ImageView imageView) {
        super(imageView);
        this.handler = owner;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        // A null or recycled bitmap is ignored, and whatever the avatar view showed before stays
        // in place.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // The drawable is built from a mutable ARGB_8888 copy, so it does not hold on to the
        // bitmap that Glide manages.
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(this.handler.activity.getResources(), bitmap.copy(Bitmap.Config.ARGB_8888, true));
        drawable.setCircular(true);
        this.handler.activity.avatarView.setImageDrawable(drawable);
    }
}
