package com.wellebex.gmubase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;

/**
 * The main tab bar (R.id.framework_tab_bar): a FragmentGroup whose tabs may play the animation
 * their "transform" setting gives when tapped.
 */
public class TabBarGroup extends FragmentGroup {
    private final SparseArray<Animation> mAnimations = new SparseArray<Animation>();

    public TabBarGroup(Context context) {
        super(context);
    }

    public TabBarGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Animations are keyed by child position, not id. Adding or removing an earlier tab shifts
     * which tab plays which animation.
     */
    public void setButtonAnimation(int index, Animation animation) {
        mAnimations.put(index, animation);
    }

    @Override
    protected void onTabClick(View tab) {
        // The animation plays on a tap before the callback decides, so it plays even when the
        // change is refused. setChecked plays none.
        Animation animation = mAnimations.get(indexOfChild(tab));
        if (animation != null) {
            tab.startAnimation(animation);
        }
        super.onTabClick(tab);
    }
}
