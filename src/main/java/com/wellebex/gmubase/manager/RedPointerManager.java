/*
 * Keeps up to four badge views on a navigation bar's left and right buttons, styles them from a
 * JSON mark description, and hides or restores them when a local broadcast arrives. register must
 * come first: it stores the context, the nav bar and the caller's badge array, and subscribes the
 * inner receiver to the "change.navi.redpoint" action; unRegister removes that subscription. Each
 * badge keeps its state in view tags: the default tag holds the JSONObject it was last shown with,
 * and keyed tags hold a mark string and, after a broadcast hide, a saved copy of that JSONObject.
 * showRedPointer writes the default tag and deleteRedPointer clears it, while the no-argument
 * showRedPointer and the receiver read these tags to bring badges back. Slot indexes 0 and 1 stand
 * for the right buttons and 2 and 3 for the left, and the receiver acts only while
 * setViewAppear(true) is in effect.
 */
package com.wellebex.gmubase.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.gmubase.utils.ResUtil;
import com.wellebex.gmubase.widget.BadgeRedView;
import com.wellebex.gmubase.widget.NavBarLayout;

import org.json.JSONObject;

public class RedPointerManager
{
    /**
     * Slots 0 to 3 map to right button 1, right button 2, left button 1 and left button 2, as in
     * the switch in showRedPointer. register stores the caller's array itself, so a view created
     * for an empty slot is written into that same array. The no-argument loops run to a fixed
     * bound of 4, so a non-null array needs at least four entries.
     */
    BadgeRedView[] mRedPointView  = null;
    /**
     * Supplies the four target buttons. showRedPointer uses it without checking it for null, so
     * register must have been given a non-null bar before any badge is shown.
     */
    NavBarLayout   mHeader        = null;

    /**
     * Created on the first register call and reused afterwards, so unRegister removes the same
     * instance that was registered.
     */
    RedpointBroadcastReceiver redpointBroadcastReceiver = null;
    /**
     * Used both to subscribe with LocalBroadcastManager and to build new BadgeRedView instances;
     * showRedPointer does nothing while it is null.
     */
    Context                   mContext                  = null;

    /**
     * Gates the receiver only: while false, incoming broadcasts are dropped rather than queued,
     * but direct show and hide calls still work.
     */
    private boolean           isViewAppear              = false;

    public RedPointerManager()
    {

    }

    /**
     * Calling it again replaces the stored nav bar, array and context but keeps the existing
     * receiver instance.
     */
    public void register(Context context, NavBarLayout navBarLayout, BadgeRedView[] badgeViews)
    {
        if (redpointBroadcastReceiver == null)
        {
            redpointBroadcastReceiver = new RedpointBroadcastReceiver();
        }

        mHeader = navBarLayout;

        mRedPointView = badgeViews;

        mContext = context;

        // Matches only the single action that onReceive checks again.
        IntentFilter filter = new IntentFilter();

        filter.addAction("change.navi.redpoint");

        // LocalBroadcastManager delivers only broadcasts sent through the same in-process manager,
        // on the main thread, so onReceive can change views directly.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(redpointBroadcastReceiver, filter);
    }

    public void unRegister()
    {
        // Relies on the context stored by register, so register has to run first. The receiver
        // stays subscribed until this is called.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(redpointBroadcastReceiver);

    }

    public boolean isViewAppear()
    {
        return isViewAppear;
    }

    public void setViewAppear(boolean isViewAppear)
    {
        this.isViewAppear = isViewAppear;
    }

    /**
     * Hides all four nav-bar slots whatever the array length is.
     */
    public void hideRedPointer()
    {
        for (int i = 0; i < 4; i++)
        {
            hideRedPointer(i);
        }
    }

    /**
     * Hides the badge without touching any tag, so the no-argument showRedPointer can bring it
     * back from its stored JSONObject. Only null entries are checked, so an index outside the
     * array throws ArrayIndexOutOfBoundsException.
     */
    public void hideRedPointer(int type)
    {
        if (mRedPointView != null)
        {
            if (mRedPointView[type] != null)
            {
                if (mRedPointView[type].getVisibility() != View.GONE)
                {
                    mRedPointView[type].setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Like hideRedPointer(int) but also clears the default tag, so the no-argument showRedPointer
     * skips this slot afterwards. Keyed tags such as the mark string are kept. The tag is cleared
     * only when the view was not already GONE, so deleting a badge that is already hidden leaves
     * its stored JSONObject in place.
     */
    public void deleteRedPointer(int type)
    {
        if (mRedPointView != null)
        {
            if (mRedPointView[type] != null)
            {
                if (mRedPointView[type].getVisibility() != View.GONE)
                {
                    mRedPointView[type].setVisibility(View.GONE);
                    mRedPointView[type].setTag(null);
                }
            }
        }
    }

    /**
     * Stores a keyed tag on one badge; with the key from ResUtil.getID(context, "markTag") this
     * sets the mark that the receiver compares with the showbadge config value. The array itself
     * is not checked for null here. Android's View.setTag(int, Object) throws
     * IllegalArgumentException for keys that are not application resource ids.
     */
    public void setRedPointTag(int key, int type, String tag)
    {
        if (mRedPointView[type] != null)
        {
            mRedPointView[type].setTag(key, tag);
        }
    }

    /**
     * Builds or reuses the badge for one slot, styles it from markObject and attaches it to that
     * slot's button. A null array, a null context or an out-of-range type makes it a no-op.
     * Example: {"type":"num","badge":"5"} with type 0 gives text "5" in white at size 7 on a red
     * background set with first argument 10 and padding 4,1,4,1, attached to right button 1.
     * {"type":"dot"} gives text "0" coloured like its background, with padding 3,1,3,1.
     */
    public void showRedPointer(JSONObject markObject, int type)
    {
        if (mRedPointView != null && mContext != null && type > -1 && type < mRedPointView.length)
        {
            // These defaults stay in place only when markObject is null, so a null object renders
            // as a dot with a red background.
            String showType = "dot";

            String badge = "0";

            String bgdColor = "";

            if (markObject != null)
            {
                // optString returns an empty string for a missing key, so an object without "type"
                // takes the empty-type branches below instead of the "dot" default.
                showType = markObject.optString("type");

                badge = markObject.optString("badge");

                bgdColor = markObject.optString("backgroundColor");
            }

            // A newly created view goes into the caller's array, so later calls and the receiver
            // see it.
            if (mRedPointView[type] == null)
            {
                mRedPointView[type] = new BadgeRedView(mContext);
            }
            else
            {
                mRedPointView[type].init();
            }

            // The default tag keeps the JSONObject that produced this badge, and both the
            // no-argument showRedPointer and the receiver's hide path read it back. Passing null
            // stores null, so a badge shown that way is not restored by the no-argument
            // showRedPointer.
            mRedPointView[type].setTag(markObject);

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // backgroundColor must be a form it accepts, such as "#RRGGBB". Red is the fallback
            // when the key is empty or missing.
            if (!TextUtils.isEmpty(bgdColor))
            {
                mRedPointView[type].setBackground(3, Color.parseColor(bgdColor));
            }
            else
            {
                mRedPointView[type].setBackground(3, Color.parseColor("#ff0000"));
            }

            // Only a "num" type with a non-empty badge shows the badge text. Every other case
            // writes "0", and the branches below colour that text like the background.
            if (!TextUtils.isEmpty(badge) && !TextUtils.isEmpty(showType) && showType.equals("num"))
            {
                mRedPointView[type].setText(badge);
            }
            else
            {
                mRedPointView[type].setText("0");

                mRedPointView[type].setRedPointPadding(3, 1, 3, 1);

            }

            if (!TextUtils.isEmpty(showType))
            {
                // The "num" branch sets the background again with 10 instead of 3, replacing the
                // call made above.
                if (showType.equals("num"))
                {
                    // 设置背景颜色
                    if (!TextUtils.isEmpty(bgdColor))
                    {
                        mRedPointView[type].setBackground(10, Color.parseColor(bgdColor));
                    }
                    else
                    {
                        mRedPointView[type].setBackground(10, Color.parseColor("#ff0000"));
                    }

                    // Size 5 stays only when the badge is empty; a non-empty badge raises it to 7
                    // just below.
                    mRedPointView[type].setTextSize(5f);

                    if (!TextUtils.isEmpty(badge))
                    {
                        mRedPointView[type].setTextColor(Color.parseColor("#ffffff"));

                        mRedPointView[type].setTextSize(7f);

                        mRedPointView[type].setRedPointPadding(4, 1, 4, 1);
                    }
                    else
                    {
                        // Reached for "num" with an empty badge: the text is the "0" set above,
                        // drawn in the background colour.
                        if (!TextUtils.isEmpty(bgdColor))
                        {
                            mRedPointView[type].setTextColor(Color.parseColor(bgdColor));
                        }
                        else
                        {
                            mRedPointView[type].setTextColor(Color.parseColor("#ff0000"));
                        }
                    }
                }
                else if (showType.equals("dot"))
                {
                    // The "dot" type, any unrecognised type and an empty type all colour the "0"
                    // text like the background, in the three branches that follow.
                    if (!TextUtils.isEmpty(bgdColor))
                    {
                        mRedPointView[type].setTextColor(Color.parseColor(bgdColor));
                    }
                    else
                    {
                        mRedPointView[type].setTextColor(Color.parseColor("#ff0000"));
                    }
                }
                else
                {

                    if (!TextUtils.isEmpty(bgdColor))
                    {
                        mRedPointView[type].setTextColor(Color.parseColor(bgdColor));
                    }
                    else
                    {
                        mRedPointView[type].setTextColor(Color.parseColor("#ff0000"));
                    }
                }
            }
            else
            {
                if (!TextUtils.isEmpty(bgdColor))
                {
                    mRedPointView[type].setTextColor(Color.parseColor(bgdColor));
                }
                else
                {
                    mRedPointView[type].setTextColor(Color.parseColor("#ff0000"));
                }
            }

            // Slot indexes from 4 up to the array length pass the guard and are made visible here,
            // but no switch case attaches them to a button.
            mRedPointView[type].setVisibility(View.VISIBLE);

            // Slot order: 0 is right button 1, 1 is right button 2, 2 is left button 1, 3 is left
            // button 2.
            switch (type)
            {
                case 0:
                {
                    mRedPointView[type].setTargetView(mHeader.getRightBtn1());
                }
                    break;

                case 1:
                {
                    mRedPointView[type].setTargetView(mHeader.getRightBtn2());
                }
                    break;

                case 2:
                {
                    mRedPointView[type].setTargetView(mHeader.getLeftBtn1());
                }
                    break;

                case 3:
                {
                    mRedPointView[type].setTargetView(mHeader.getLeftBtn2());
                }
                    break;
            }
        }
    }

    /**
     * Re-shows every slot whose default tag is still set: after hideRedPointer that includes every
     * badge shown before, and after deleteRedPointer it leaves out the deleted ones. Each tag is
     * cast to JSONObject, as showRedPointer stores it, so a default tag of another type set
     * elsewhere throws ClassCastException.
     */
    public void showRedPointer()
    {
        if (mRedPointView != null)
        {
            for (int i = 0; i < 4; i++)
            {
                if (mRedPointView[i] != null)
                {
                    if (mRedPointView[i].getTag() != null)
                    {
                        showRedPointer((JSONObject) mRedPointView[i].getTag(), i);
                    }
                }
            }
        }
    }

    /**
     * Runs on each matching broadcast and compares the four badges with two config values:
     * showbadgetype picks the action ("show" or "hiden") and showbadge picks which mark it applies
     * to.
     */
    public class RedpointBroadcastReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(final Context context, Intent intent)
        {
            if (isViewAppear)
            {
                String action = intent.getAction();
                if (action.equalsIgnoreCase("change.navi.redpoint"))
                {

                    // Acts only when register has run with exactly four badge slots; any other
                    // length ignores the broadcast.
                    if (mContext != null && mHeader != null && mRedPointView != null && mRedPointView.length == 4)
                    {
                        // Values other than "show" and "hiden" pass through both branches with no
                        // effect.
                        String showType = AppConfig.getConfig("showbadgetype");

                        if (showType == null || TextUtils.isEmpty(showType))
                        {
                            return;
                        }
                        else
                        {
                            // Show path: for each slot whose button is visible and whose badge has
                            // a mark equal to showbadge, a badge that is not visible is rebuilt
                            // from the JSONObject the hide path saved under lastConfig. If nothing
                            // was saved, that tag is null and showRedPointer falls back to a red
                            // dot. Slots with no view or no mark are skipped.
                            if (showType.equals("show"))
                            {
                                String markBadge = AppConfig.getConfig("showbadge");
                                if (!TextUtils.isEmpty(markBadge))
                                {

                                    // Slots 1, 2 and 3 below repeat this check against their own
                                    // buttons.
                                    if (mHeader.getRightBtn1().getVisibility() == View.VISIBLE)
                                    {
                                        if (mRedPointView[0] != null && mRedPointView[0].getTag(ResUtil.getID(context, "markTag")) != null)
                                        {
                                            String lastMarkBadge = mRedPointView[0].getTag(ResUtil.getID(context, "markTag")).toString();
                                            // Example: with showbadge "msg", a badge marked "msg"
                                            // is restored and one marked "mail" is left alone.
                                            if (lastMarkBadge.equals(markBadge))
                                            {
                                                if (mRedPointView[0] == null || mRedPointView[0].getVisibility() != View.VISIBLE)
                                                {
                                                    if (null == mRedPointView[0])
                                                    {
                                                        showRedPointer(null, 0);
                                                    }
                                                    else
                                                    {
                                                        // Reads the keyed lastConfig copy because
                                                        // deleteRedPointer cleared the default tag when the
                                                        // hide path removed this badge.
                                                        showRedPointer((JSONObject) mRedPointView[0].getTag(ResUtil.getID(context, "lastConfig")), 0);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    if (mHeader.getRightBtn2().getVisibility() == View.VISIBLE)
                                    {
                                        if (mRedPointView[1] != null && mRedPointView[1].getTag(ResUtil.getID(context, "markTag")) != null)
                                        {
                                            String lastMarkBadge = mRedPointView[1].getTag(ResUtil.getID(context, "markTag")).toString();
                                            if (lastMarkBadge.equals(markBadge))
                                            {
                                                if (mRedPointView[1] == null || mRedPointView[1].getVisibility() != View.VISIBLE)
                                                {
                                                    if (null == mRedPointView[1])
                                                    {
                                                        showRedPointer(null, 1);
                                                    }
                                                    else
                                                    {
                                                        showRedPointer((JSONObject) mRedPointView[1].getTag(ResUtil.getID(context, "lastConfig")), 1);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    if (mHeader.getLeftBtn1().getVisibility() == View.VISIBLE)
                                    {
                                        if (mRedPointView[2] != null && mRedPointView[2].getTag(ResUtil.getID(context, "markTag")) != null)
                                        {
                                            String lastMarkBadge = mRedPointView[2].getTag(ResUtil.getID(context, "markTag")).toString();
                                            if (lastMarkBadge.equals(markBadge))
                                            {
                                                if (mRedPointView[2] == null || mRedPointView[2].getVisibility() != View.VISIBLE)
                                                {
                                                    if (null == mRedPointView[2])
                                                    {
                                                        showRedPointer(null, 2);
                                                    }
                                                    else
                                                    {
                                                        showRedPointer((JSONObject) mRedPointView[2].getTag(ResUtil.getID(context, "lastConfig")), 2);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    if (mHeader.getLeftBtn2().getVisibility() == View.VISIBLE)
                                    {
                                        if (mRedPointView[3] != null && mRedPointView[3].getTag(ResUtil.getID(context, "markTag")) != null)
                                        {
                                            String lastMarkBadge = mRedPointView[3].getTag(ResUtil.getID(context, "markTag")).toString();
                                            if (lastMarkBadge.equals(markBadge))
                                            {
                                                if (mRedPointView[3] == null || mRedPointView[3].getVisibility() != View.VISIBLE)
                                                {
                                                    if (null == mRedPointView[3])
                                                    {
                                                        showRedPointer(null, 3);
                                                    }
                                                    else
                                                    {
                                                        showRedPointer((JSONObject) mRedPointView[3].getTag(ResUtil.getID(context, "lastConfig")), 3);
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                            else if (showType != null && !TextUtils.isEmpty(showType) && showType.equals("hiden"))
                            {
                                // Hide path: each visible badge on a visible button whose mark
                                // equals showbadge is saved and then deleted.
                                String flag = AppConfig.getConfig("showbadge");
                                if (!TextUtils.isEmpty(flag))
                                {
                                    if (mHeader.getRightBtn1().getVisibility() == View.VISIBLE)
                                    {
                                        if (mRedPointView[0] != null && mRedPointView[0].getVisibility() == View.VISIBLE)
                                        {
                                            if (mRedPointView[0].getTag(ResUtil.getID(context, "markTag")) != null)
                                            {
                                                String lastFlag = mRedPointView[0].getTag(ResUtil.getID(context, "markTag")).toString();

                                                if (lastFlag.equals(flag))
                                                {
                                                    // The default tag must be copied to lastConfig
                                                    // before deleteRedPointer, because that call sets
                                                    // the default tag to null. Swapping the two lines
                                                    // would lose the configuration that the show path
                                                    // restores.
                                                    mRedPointView[0].setTag(ResUtil.getID(context, "lastConfig"), mRedPointView[0].getTag());

                                                    // Uses deleteRedPointer rather than hideRedPointer
                                                    // so the no-argument showRedPointer does not bring
                                                    // this badge back; only a later show broadcast with
                                                    // a matching mark restores it.
                                                    deleteRedPointer(0);
                                                }
                                            }
                                        }
                                    }

                                    // Slots 1, 2 and 3 repeat the same save-then-delete sequence
                                    // for right button 2, left button 1 and left button 2.
                                    if (mHeader.getRightBtn2().getVisibility() == View.VISIBLE)
                                    {
                                        if (mRedPointView[1] != null && mRedPointView[1].getVisibility() == View.VISIBLE)
                                        {
                                            if (mRedPointView[1].getTag(ResUtil.getID(context, "markTag")) != null)
                                            {
                                                String lastFlag = mRedPointView[1].getTag(ResUtil.getID(context, "markTag")).toString();

                                                if (lastFlag.equals(flag))
                                                {
                                                    mRedPointView[1].setTag(ResUtil.getID(context, "lastConfig"), mRedPointView[1].getTag());

                                                    deleteRedPointer(1);
                                                }
                                            }
                                        }
                                    }

                                    if (mHeader.getLeftBtn1().getVisibility() == View.VISIBLE)
                                    {
                                        if (mRedPointView[2] != null && mRedPointView[2].getVisibility() == View.VISIBLE)
                                        {
                                            if (mRedPointView[2].getTag(ResUtil.getID(context, "markTag")) != null)
                                            {
                                                String lastFlag = mRedPointView[2].getTag(ResUtil.getID(context, "markTag")).toString();

                                                if (lastFlag.equals(flag))
                                                {

                                                    mRedPointView[2].setTag(ResUtil.getID(context, "lastConfig"), mRedPointView[2].getTag());

                                                    deleteRedPointer(2);
                                                }
                                            }

                                        }
                                    }

                                    if (mHeader.getLeftBtn2().getVisibility() == View.VISIBLE)
                                    {
                                        if (mRedPointView[3] != null && mRedPointView[3].getVisibility() == View.VISIBLE)
                                        {
                                            if (mRedPointView[3].getTag(ResUtil.getID(context, "markTag")) != null)
                                            {
                                                String lastFlag = mRedPointView[3].getTag(ResUtil.getID(context, "markTag")).toString();

                                                if (lastFlag.equals(flag))
                                                {

                                                    mRedPointView[3].setTag(ResUtil.getID(context, "lastConfig"), mRedPointView[3].getTag());

                                                    deleteRedPointer(3);
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }

                    }
                }
            }

        }
    }

}
