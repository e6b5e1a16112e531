/*
 * Builds fragment arguments that place a page address inside a given FrameLayout and then shows a
 * PageBaseFragment with them. The container id, a page id and the address go into a GmuConfig held
 * in a Bundle. showPageFragment reads those values back to add the fragment to that container
 * under the page id as its tag. A null Bundle from the first step makes the second a no-op.
 */
package com.wellebex.business.lightcore;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.widget.PageBaseFragment;

import org.json.JSONObject;

public class LightCore {

    /**
     * 创建轻应用容器
     *
     * @param container 容器
     * @param url       页面地址
     * @return
     */
    public static Bundle createPageBundle(FrameLayout container, String url) {

        // Math.random() lies in [0, 1), so the id falls in [100000, 1000000) and its integer part
        // has six digits, e.g. 0.5 gives "light_550000".
        double id = (Math.random() * 9 + 1) * 100000;

        String tabContainerId = "light_" + (int) id;

        return createPageBundleWithId(container, url, tabContainerId);
    }

    public static Bundle createPageBundleWithId(FrameLayout container, String url, String tabContainerId) {

        // Any exception while building the JSON or the config, including one from a null
        // container, is printed and becomes a null return.
        try {
            //构建参数
            JSONObject inputParams = new JSONObject();
            inputParams.put("containerId", container.getId());
            inputParams.put("pageid", tabContainerId);
            inputParams.put("startPage", url);

            Bundle arguments = new Bundle();
            arguments.putBoolean("bundle_key_need_cache", false);
            arguments.putBoolean("bundle_key_is_page", false);
            JSONObject configJe = new JSONObject();
            JSONObject configJsonObject = new JSONObject();
            configJsonObject.put("disableShowLoading", true);
            configJe.put("config", configJsonObject);
            GmuConfig config = new GmuConfig(configJe);
            config.setValue("inputParams", inputParams);
            // showPageFragment reads the config back under this same key.
            arguments.putParcelable("bundle_key_gmu_config", config);
            return arguments;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void showPageFragment(Bundle arguments, PageBaseFragment pageFragment, Context context) {

        if (arguments == null) {
            return;
        }

        try {

            // A missing containerId or pageid key makes the JSON getters throw, and the catch
            // below absorbs it, so nothing is shown.
            GmuConfig config = (GmuConfig) arguments.getParcelable("bundle_key_gmu_config");
            if (config != null && config.getConfig() != null
                    && config.getInputParams() != null
                    && config.getInputParams().getString("containerId") != null
                    && config.getInputParams().getString("pageid") != null) {


                String tabContainerId = config.getInputParams().getString("pageid");
                int containerId = config.getInputParams().getInt("containerId");
                if (!TextUtils.isEmpty(tabContainerId)) {
                    pageFragment.setArguments(arguments);
                    // context must be an AppCompatActivity, or the cast fails into the catch.
                    FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();

                    // Adding only when not yet added lets the same fragment be shown again without
                    // a second add.
                    if (!pageFragment.isAdded()) {
                        transaction.add(containerId, pageFragment, tabContainerId);
                    }

                    transaction.show(pageFragment);
                    // The commit still goes through after the activity has saved its state.
                    transaction.commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
