/*
 * Runs in the background to choose the splash ad for the "openpage" light app and store it with
 * AdvertiseConfig. It first resolves the control file to a local path, retrying for a while, then
 * reads and parses it and keeps only the items whose valid flag is "1". If shuffling_rule is 1, it
 * sorts the items by sortNum and moves one step past the id it showed last, but only when the
 * version has not changed. Otherwise it picks an item at random. The intent extras hold the id and
 * version from the previous run, and any failure along the way clears the stored config.
 */
package com.wellebex.main.ad;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.wellebex.common.utils.FileUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.LightUtils;
import com.wellebex.main.ad.model.OpenPageDTO;
import com.wellebex.main.ad.model.OpenPageItemDTO;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * 轻应用广告配置服务
 * <p>
 */

public class AdvertiseConfigService extends IntentService {

    /** 用户上次成功加载的配置id */
    public static final String uniCodeExtra = "configUniCode";
    /** 用户上次成功加载的配置信息版本 */
    public static final String versionExtra = "configVersion";

    /** 轻应用的广告包名 */
    private static final String openPageDirectory = "openpage";

    /** 控制文件名称 */
    private static final String openPageKey = "openPage";

    /** 控制文件url */
    private static final String controlUrlFormat = "%s.vhost.light.com/control/%s";

    /** 广告图片地址 */
    private static final String imageUrlFormat = "%s.vhost.light.com/control/image/%s";

    public AdvertiseConfigService() {
        super("AdvertiseConfigService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        // Both stay null without an intent, which makes sorted rotation start from the first item.
        String latestUniCode = null;
        String latestVersion = null;
        if (intent != null) {
            latestUniCode = intent.getStringExtra(uniCodeExtra);
            latestVersion = intent.getStringExtra(versionExtra);
        }

        String controlUrl = null;
        // 3次
        for (int i = 0; i < 3 && controlUrl == null; i++) {
            controlUrl = LightUtils.getRealUrl(String.format(controlUrlFormat, openPageDirectory, openPageKey), false);
            // An empty result, or one starting with "http", counts as not resolved, because the
            // result is read below as a local file.
            if (TextUtils.isEmpty(controlUrl) || (controlUrl != null && controlUrl.startsWith("http"))) {
                controlUrl = null;
            }
            if (controlUrl == null) {
                try {
                    // Also sleeps after the third failed try; an interrupt is ignored.
                    Thread.sleep(2000);
                } catch (Exception ignore) { }
            }
        }

        // 读不到 清空
        if (controlUrl == null) {
            clearAndStop();
            return;
        }

        // 读不到 清空
        String controlData = FileUtils.readFile(controlUrl);
        if (TextUtils.isEmpty(controlData)) {
            clearAndStop();
            return;
        }
        HsLog.debug(controlData);
        // json发生错误 清空
        OpenPageDTO pageMode = JSON.parseObject(controlData, OpenPageDTO.class);
        if (pageMode == null) {
            clearAndStop();
            return;
        }
        // 解析轻应用信息 控制文件格式错误 清空
        List<OpenPageItemDTO> items = null;
        try {
            // A missing column or items list throws here and is caught, leaving items null so the
            // method clears and stops below.
            items = pageMode.getColumn().getItems();
            // Walks backwards so that removing an entry does not shift the entries still to be
            // visited. This changes the parsed list in place.
            for (int i = items.size() - 1; i >= 0; i--) {
                OpenPageItemDTO item = items.get(i);
                if (item == null) {
                    items.remove(i);
                } else {
                    // Only the exact string "1" is kept; a null or any other value is removed.
                    if(!"1".equals(item.getValidFlag())) {
                        // 把无效的轻应用信息移除
                        items.remove(i);
                    }
                }
            }
        } catch (Exception e) {
            HsLog.debug("解析column下的items数据失败");
        }

        // 没有可用的轻应用信息 清空
        if(items == null || items.size() <= 0) {
            AdvertiseConfig.clear(getApplicationContext());
            stopSelf();
            return;
        }

        // 读取到可用轻应用信息 开始配置数据模型
        AdvertiseConfigModel model = new AdvertiseConfigModel();
        model.setCountDown(pageMode.getCountDownSeconds());
        // The skip button shows only when skip_button is exactly 1; a missing key reads as 0.
        model.setShowSkip(pageMode.getSkipButton() == 1);

        // 解析并赋值轻应用版本号
        String versionNum = extractVersion(controlUrl);
        model.setVersionNum(versionNum);

        // 轮播规则：为1时按顺序轮流展示，否则随机
        boolean randomRule = pageMode.getShufflingRule() == 1;

        // 处理轻应用信息列表
        OpenPageItemDTO targetItem = null;
        if(items.size() == 1) {
            // 只有1条轻应用信息
            targetItem = items.get(0);
        } else if(randomRule) {
            // 存在多条轻应用信息 并且执行遍历规则
            int targetIndex = 0;

            // 上次加载的唯一编号
            String uniCode = null;
            // versionNum is never null here, so a null latestVersion simply fails the match and
            // rotation restarts from the first item.
            if(versionNum.equals(latestVersion)) {
                // 版本相同 启用上次成功加载的id
                uniCode = latestUniCode;
            }

            // 根据规则 按sortNum从小到大排序并转化为数组
            OpenPageItemDTO[] itemArray = items.toArray(new OpenPageItemDTO[items.size()]);
            // sortNum is compared as text, so "10" sorts before "2"; a missing sortNum counts as
            // "0".
            Arrays.sort(itemArray, new Comparator<OpenPageItemDTO>() {
                @Override
                public int compare(OpenPageItemDTO t0, OpenPageItemDTO t1) {
                    String sortNum0 = t0.getSortNum() == null ? "0" : t0.getSortNum();
                    String sortNum1 = t1.getSortNum() == null ? "0" : t1.getSortNum();
                    return sortNum0.compareTo(sortNum1);
                }
            });

            // 版本未变 上次加载过广告 查找上次加载广告在现在列表中的位置
            if(uniCode != null) {
                // Example with three sorted items: a last id found at index 0 moves to 1, found at
                // index 2 (the last) wraps to 0, and not found falls back to 0.
                targetIndex = -1;
                for(int i = 0; i < itemArray.length; i++) {
                    if(uniCode.equals(itemArray[i].getOpenPageId())) {
                        targetIndex = i;
                        break;
                    }
                }

                // targetIndex为负数的情况是：列表中找不到上次加载的uniCode
                // targetIndex为数组最大值发生的情况为：上次加载的uniCode是本版本配置中的最后一个
                if(-1 != targetIndex && (targetIndex + 1) != itemArray.length) {
                    // 取排序在当前位置之后的轻应用信息
                    targetIndex = ++targetIndex;
                } else {
                    // 取排序最小的轻应用信息
                    targetIndex = 0;
                }
            }

            targetItem = itemArray[targetIndex];

        } else {
            // 随机
            targetItem = items.get(new Random().nextInt(items.size()));
        }

        if(targetItem != null) {
            model.setUniCode(targetItem.getOpenPageId());
            model.setImageName(targetItem.getOpenPageName());
            model.setJumpAddress(targetItem.getJumpAddress());

            String imageSubUrl = targetItem.getImageUrl();
            // "res:a.png" becomes "a.png", which is then formatted into
            // "openpage.vhost.light.com/control/image/a.png" before being resolved.
            if(imageSubUrl != null && imageSubUrl.startsWith("res:")) {
                imageSubUrl = imageSubUrl.substring("res:".length());
            }

            String imageUrlHead = String.format(imageUrlFormat, openPageDirectory, imageSubUrl);
            // Unlike the control URL, the resolved image address is stored without the empty or
            // "http" check.
            model.setImageUrl(LightUtils.getRealUrl(imageUrlHead, false));

            AdvertiseConfig.save(getApplicationContext(), model);

        } else {
            AdvertiseConfig.clear(getApplicationContext());
        }
        stopSelf();

    }

    /**
     * Removes any saved config so a stale ad is not shown when this run fails, then ends the
     * service.
     */
    private void clearAndStop() {
        AdvertiseConfig.clear(getApplicationContext());
        stopSelf();
    }

    /**
     * 从控制文件地址解析轻应用版本号
     *
     * @param controlUrl 控制文件地址
     * @return 轻应用版本号
     */
    private String extractVersion(String controlUrl) {
        // For a path like ".../openpage/1.2.0/control/openPage", this skips the last "openpage"
        // plus one separator and keeps "1.2.0", the text up to the next separator.
        return controlUrl.substring(controlUrl.lastIndexOf(openPageDirectory) + openPageDirectory.length() + 1).split(File.separator)[0];
    }
}
