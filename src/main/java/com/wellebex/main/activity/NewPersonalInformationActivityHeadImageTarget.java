package com.wellebex.main.activity;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Same circular avatar target as NewPersonalInformationActivityAvatarTarget, used by the 333 handler.
 */
class NewPersonalInformationActivityHeadImageTarget
  extends BitmapImageViewTarget
{
  final NewPersonalInformationActivityHeadImageHandler parent;
  
  NewPersonalInformationActivityHeadImageTarget(NewPersonalInformationActivityHeadImageHandler parent, ImageView view)
  {
    super(view);
    this.parent = parent;
  }
  
  @Override
  protected void setResource(Bitmap bitmap)
  {
    // Skips a null bitmap or one that has already been recycled.
    if ((bitmap == null) || (bitmap.isRecycled())) {
      return;
    }
    // Copies the bitmap so the drawable doesn't hold Glide's pooled bitmap.
    Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(this.parent.activity.getResources(), copy);
    drawable.setCircular(true);
    this.parent.activity.avatarView.setImageDrawable(drawable);
  }
}
