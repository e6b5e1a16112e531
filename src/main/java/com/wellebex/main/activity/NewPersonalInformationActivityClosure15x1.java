package com.wellebex.main.activity;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Same circular avatar target as Closure14, used by the 333 handler.
 */
class NewPersonalInformationActivityClosure15x1
  extends BitmapImageViewTarget
{
  final NewPersonalInformationActivityClosure15 parent;
  
  NewPersonalInformationActivityClosure15x1(NewPersonalInformationActivityClosure15 parent, ImageView view)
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
