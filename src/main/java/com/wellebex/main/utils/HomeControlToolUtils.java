/*
 * Static helpers for the home screen's icon groups. They turn JSON icon entries into
 * CenterControlData, find the home group by its serial number, and sync the home group's icons
 * with all other groups. The home group is the one whose serial number equals the
 * "control_home_id" parameter. pickHomeGroup drives the sync: it pulls the home group out of the
 * list, then calls mergeIconList against the remaining groups, which changes both the caller's
 * list and the home group's icons. The rest are fixed cache keys and asset paths.
 */
package com.wellebex.main.utils;

import android.text.TextUtils;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.json.JSONArray;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.json.JSONUtils;
import com.wellebex.main.control.data.ControlHomeIconData;

import java.util.ArrayList;
import java.util.List;

public class HomeControlToolUtils {
    public static final String choiceHomeIconKey = "my_choice_home_icon";
    /**
     * This is read from the parameter config once, when the class is initialised, and later config
     * changes are not seen.
     */
    public static final String controlHomeId = HsConfiguration.getInstance().getParamConfig().getConfig("control_home_id");
    /**
     * 获取首页大集成的缓存Key
     */
    public static String getHomeIntegrationKey() {
        return "home_integration";
    }
    /**
     * 获取首页集合图标的缓存Key
     */
    public static String getHomeColumnIconKey() {
        return "home_column_icon";
    }
    /**
     * 获取首页滚动条的缓存Key
     */
    public static String getHomeMarqueeDataKey() {
        return "home_marquee_data";
    }
    public static boolean dataLoaded = false;

    /**
     * Only the first element of "icon_url" supplies the image path. The icon name becomes the text
     * and, when non-empty, the "richtext_title" extra. Any exception during mapping makes the
     * method return null instead of a partly filled object.
     */
    public static CenterControlData toControlData(JSONObject jsonObject) {
        CenterControlData iconData = new CenterControlData();

        try {
            JSONArray iconUrlArray = JSONUtils.getJSONArray(jsonObject, "icon_url");
            //处理iconUrl数组
            if (null != iconUrlArray && iconUrlArray.length() > 0) {

                JSONObject iconUrlJson = JSONUtils.getJSONObject(iconUrlArray, 0);
                if (null != iconUrlJson) {
                    //获取图片url
                    iconData.setImg(JSONUtils.getString(iconUrlJson, "icon_path"));
                }

            }
            //获取cell的文本
            iconData.setText(JSONUtils.getString(jsonObject, "icon_name"));

            if (!TextUtils.isEmpty(JSONUtils.getString(jsonObject, "icon_name"))) {
                iconData.addIntent("richtext_title", JSONUtils.getString(jsonObject, "icon_name"));
            }

            iconData.setEvt(ControlToolUtils.getJumpUrl(jsonObject));
            iconData.setSerialNo(JSONUtils.getString(jsonObject, "serial_no"));
            iconData.setNeedLogin(JSONUtils.getString(jsonObject, "login_auth_type"));

            iconData.setId(JSONUtils.getString(jsonObject, "icon_id"));
            return iconData;

        } catch (Exception e) {
        }
        return null;
    }


    /**
     * 合并管理icon列表和我的首页iconlist
     * 根据serialNo在iconDataList中查找对应的数据，找不到的从我的首页列表中移除
     * @param data 我的首页icon数据
     * @param iconDataList 所有集合icon数据
     */
    public static void mergeIconList(ControlHomeIconData data, ArrayList<ControlHomeIconData> iconDataList) {
        // A null home group, icon list or source list leaves the home icons untouched.
        if(data == null || data.getmIconList() == null){
            return;
        }
        if(iconDataList == null){
            return;
        }

        ArrayList<CenterControlData> myIconList = data.getmIconList();

        // Each home icon is kept only if some group has an icon with the same serial number, and
        // its fields are then refreshed from that icon. For example, for home serials [A, B, C]
        // where only A and C exist in the groups, B is removed and A and C are updated.
        for(int mI = 0;mI < myIconList.size();mI++){
            CenterControlData tempMyData = myIconList.get(mI);
            //默认为找不到
            boolean isremove = true;
            //在集合中找找这个数据
            for(ControlHomeIconData controlHomeIconData : iconDataList){
                // Once a match has been copied, the remaining groups are skipped.
                if(!isremove){
                    //成功找到了，则退出
                    break;
                }
                List<CenterControlData> tempData = controlHomeIconData.getmIconList();
                for(CenterControlData allData : tempData){

                    //用serialNo来判断两个Icon是否是同一个
                    if(tempMyData.getSerialNo().equals(allData.getSerialNo())){
                        tempMyData.copy(allData);
                        //找到了,退出循环
                        isremove = false;
                        break;
                    }
                }
            }
            if(isremove){
                myIconList.remove(mI);
                // Stepping the index back after a removal keeps the element that shifted into slot
                // mI from being skipped.
                mI--;

            }
        }

    }

    /**
     * 从获取的首页数据中获取首页的控制表单，并合并所有的数据
     * @param controlHomeGroupDatas 首页数据
     * @return 首页的控制表单，找不到则为 null
     */
    public static ControlHomeIconData pickHomeGroup(ArrayList<ControlHomeIconData> controlHomeGroupDatas){// 抽取首页icon组，合并数据

        if(controlHomeGroupDatas != null && controlHomeGroupDatas.size()>0){
            for(int i = 0;i<controlHomeGroupDatas.size();i++){
                ControlHomeIconData iconDataA = controlHomeGroupDatas.get(i);
                // removeHomeGroup changes the caller's list, so after this call
                // controlHomeGroupDatas no longer holds the home group.
                if(controlHomeId.equals(iconDataA.getmGroupData().getSerialNo())){//找到首页的数据并合并所有集合icon数据
                    mergeIconList(iconDataA,removeHomeGroup(controlHomeGroupDatas));

                    return iconDataA;
                }
            }
        }
        return null;
    }


    /**
     * 从获取的首页数据中获取首页的控制表单
     * @param controlHomeGroupDatas 首页数据
     * @return 首页的控制表单，找不到则为 null
     */
    public static ControlHomeIconData findHomeGroup(ArrayList<ControlHomeIconData> controlHomeGroupDatas){

        // Same search as pickHomeGroup, but the list and the icons are left unchanged.
        if(controlHomeGroupDatas != null && controlHomeGroupDatas.size()>0){
            for(int i = 0;i<controlHomeGroupDatas.size();i++){
                ControlHomeIconData iconDataA = controlHomeGroupDatas.get(i);
                if(controlHomeId.equals(iconDataA.getmGroupData().getSerialNo())){//找到首页的数据
                    return iconDataA;
                }
            }
        }
        return null;
    }


    //将集合图标的首页组件剔除
    public static ArrayList<ControlHomeIconData> removeHomeGroup(ArrayList<ControlHomeIconData> controlHomeGroupDatas){

        if(controlHomeGroupDatas != null && controlHomeGroupDatas.size()>0){
            // The scan runs from the end, so only the last group with the home serial is removed.
            // The same list instance is returned whether or not a group was removed.
            for(int i = controlHomeGroupDatas.size()-1; i>=0;i--){
                ControlHomeIconData iconDataA = controlHomeGroupDatas.get(i);
                if(controlHomeId.equals(iconDataA.getmGroupData().getSerialNo())){//找到首页的数据并移除
                    controlHomeGroupDatas.remove(i);
                    return controlHomeGroupDatas;
                }
            }
        }
        return controlHomeGroupDatas;
    }


    //获取图标集成数据本地缓存路径
    public static String getHomeIntegrationPath(){
        return "control/home_integration";
    }
    //获取首页图标数据本地缓存路径
    public static String getHomeIconPath(){
        return "control/home_icon";
    }

    //随包发布的图标集成数据(assets)
    public static String getActivityAssetFile(){
        // Yields "control/home_integration.json", the integration data shipped in assets.
        return getHomeIntegrationPath() + ".json";
    }
    //随包发布的首页图标数据(assets)
    public static String getIconAssetFile(){
        // Yields "control/home_icon.json", the home icon data shipped in assets.
        return getHomeIconPath() + ".json";
    }
}
