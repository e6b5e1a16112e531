package com.wellebex.main.activity;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Glide target that shows the avatar cropped to a circle.
 */
class NewPersonalInformationActivityAvatarTarget
  extends BitmapImageViewTarget
{
  final NewPersonalInformationActivity activity;
  
  NewPersonalInformationActivityAvatarTarget(NewPersonalInformationActivity activity, ImageView view)
  {
    super(view);
    this.activity = activity;
  }
  
  @Override
  protected void setResource(Bitmap bitmap)
  {
    // A recycled bitmap can't be copied, so it is skipped.
    if ((bitmap == null) || (bitmap.isRecycled())) {
      return;
    }
    // A mutable ARGB_8888 copy is drawn so the drawable does not share the bitmap Glide owns.
    Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(this.activity.getResources(), copy);
    drawable.setCircular(true);
    this.activity.avatarView.setImageDrawable(drawable);
  }
}
