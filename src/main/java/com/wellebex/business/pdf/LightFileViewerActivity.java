/*
 * Shows a file through the inherited FileViewerActivity, but replaces the parent's header with an
 * inflated winner title layout. onInitPage lets the parent build the page first, keeps its title,
 * hides the old header and filler view, and inserts the new title view at the top of the content.
 * It then sizes that view for the status bar and wires its back button to close the page. The
 * status bar text style follows the current skin name.
 */
package com.wellebex.business.pdf;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.business.R;
import com.wellebex.business.hswidget.header.WinnerHeaderView;
import com.wellebex.business.utils.BaseModuleTools;
import com.wellebex.common.utils.Tool;
import com.wellebex.filegmu.FileViewerActivity;
import com.wellebex.gmubase.utils.StatusBarUitl;
import com.wellebex.winner.skin_module.SkinManager;

/**
 * 使用winner标题栏样式的文件查看页面
 */

public class LightFileViewerActivity extends FileViewerActivity {

    @Override
    protected void onInitPage() {
        // The title read below comes from the parent's header, so the parent page is set up first.
        super.onInitPage();

        configureSystemBars();

        // 隐藏原有标题栏
        CharSequence title = getHeader().getTitle();
        // The title was captured above, before the old header's views are removed, so it can be
        // moved to the new header.
        getHeader().removeAllViews();
        getHeader().setVisibility(View.GONE);
        getBaseLayout().getfillEmptyPostionView().setVisibility(View.GONE);
        // 添加标题栏
        View view = getLayoutInflater().inflate(R.layout.winner_title_layout, null);
        // Index 0 puts the title bar above the existing content, which configureSystemBars has
        // made vertical.
        mLayout.getContent().addView(view, 0);
        // Runs after addView, because adding the view without params gives it the default layout
        // params that adjustHeaderView edits.
        adjustHeaderView(view);
        WinnerHeaderView headerView = (WinnerHeaderView) view.findViewById(R.id.winner_title_header);

        headerView.setOnHeaderListener(new WinnerHeaderView.OnWinnerHeaderListener() {
            @Override
            public void onHeaderClick(String tag) {
                // Only the tag "head_btn_back" is handled; any other tag is ignored.
                if ("head_btn_back".equals(tag)) {
                    finish();
                }
            }
        });
        headerView.setTitle(title);
        // 让内容向上填充，保证内容显示全
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    }

    /**
     *  设置内容方向及导航栏颜色
     */
    private void configureSystemBars(){
        // 纵向排列
        mLayout.getContent().setOrientation(LinearLayout.VERTICAL);

        // From Lollipop on, the navigation bar is painted opaque black; older versions color the
        // status bar instead.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(0xff000000);
        } else {
            setStausBarColor(0xff000000);
        }
    }

    private void adjustHeaderView(View view) {
        // Worked example: on a 3x screen with a 63px status bar, 44dp is 132px, so the final
        // height is 195px and the 63px top padding keeps the title below the status bar.
        int height = Tool.dpToPx(44.0F);
        if (BaseModuleTools.isKitKatOrLater()) {
            // 适配沉浸式
            setImmersiveMode(true);
            int offset = getBaseLayout().getStatusBarHeight();
            // With no status bar height reported, the view stays at 44dp with no top padding.
            if (offset > 0) {
                height += offset;
                view.setPadding(0, offset, 0, 0);
            }
            // The "day" skin passes true to setStatusTextColor and every other skin name passes
            // false.
            if(SkinManager.getInstance().getSkinName().equals("day")) {
                // 日间
                StatusBarUitl.setStatusTextColor(true,this);
            } else {
                // 夜间
                StatusBarUitl.setStatusTextColor(false,this);
            }

        } else {
            // Before KitKat there is no immersive mode, so only the system bar tint is turned off.
            setSystemBarTint(false);
        }

        ViewGroup.LayoutParams vl = view.getLayoutParams();
        vl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        vl.height = height;
        view.setLayoutParams(vl);
    }

}
