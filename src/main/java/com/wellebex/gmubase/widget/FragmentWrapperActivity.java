/*
 * Hosts a single fragment chosen at run time by class name from the launching intent's extras, and
 * places it in the base layout's content area with the footer hidden. onCreate builds the fragment
 * through instantiateFragment. That method loads the class by reflection, can mark a page-based
 * fragment as cached under a page id, and hands the fragment the whole extras bundle as arguments;
 * if any step fails the activity finishes at once. A local broadcast with action
 * "finish_wrapper_activity" closes the page. The receiver is registered in onInitPage, dropped in
 * onStop, re-added in onRestart, and released for good in finish or onDestroy, which also remove
 * the cached page id from the page manager.
 */
package com.wellebex.gmubase.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FragmentWrapperActivity extends PageBaseActivity {
    public static final String TAG = FragmentWrapperActivity.class.getName();
    private Fragment mFragment = null;
    /**
     * Set from the "pageid" extra whenever caching is requested, even if that value is empty;
     * onStop, finish and onDestroy remove a non-empty id from the page manager and then clear it,
     * so each stored id is removed only once.
     */
    private String mCachePageid;

    //用于接收finish本页面的广播
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Any matching local broadcast ends this activity, which then runs the cleanup in
            // finish below.
            finish();
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //不显示Footer
        mLayout.hideFooter();

        Bundle bundle = getIntent().getExtras();
        // A null result covers missing extras, a missing or unloadable class name, a class that
        // does not extend Fragment, and reflection failures; the activity then closes without
        // showing anything.
        Fragment fragment = instantiateFragment(bundle);
        if (fragment == null)
        {
            finish();
            return;
        }

        //把fragment放入layout
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // instantiateFragment has already stored this same container id in the intent under
        // "intent_key_fragment_container_id", so the fragment can find where it was placed.
        ft.replace(mLayout.getContent().getId(),fragment);

        ft.commit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onInitPage()
    {
        // Registered here and again in onRestart, because onStop unregisters the receiver each
        // time the activity leaves the screen.
        IntentFilter intentFilter = new IntentFilter("finish_wrapper_activity");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup layout)
    {
        //没有额外的layout
    }

    private Fragment instantiateFragment(Bundle bundle)
    {
        if (bundle == null)
        {
            return null;
        }

        //是否需要缓存
        boolean needCache = bundle.getBoolean("bundle_key_need_cache", false);

        //获取fragmentclass,并对此类检验
        String fragmentClass = bundle.getString("bundle_key_fragment_class");
        if ((fragmentClass == null) || fragmentClass.isEmpty())
        {
            LogUtils.e(TAG, "Can't get fragment class name by BUNDLE_KEY_FRAGMENT_CLASS from bundle!");
            return null;
        }
        // try to get fragment class
        Class<?> fragmentClazz;
        try
        {
            // The extra must hold a fully qualified class name that the app's class loader can
            // resolve.
            fragmentClazz = Class.forName(fragmentClass);
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
            LogUtils.e(TAG, "Can't get fragment class from %s!", new Object[]{fragmentClass});
            return null;
        }
        // check whether the fragment class is subclass of Fragment
        if (!Fragment.class.isAssignableFrom(fragmentClazz))
        {
            LogUtils.e(TAG, "%s is not assignable from Fragment!", new Object[]{fragmentClass});
            return null;
        }

        // 实例化fragment
        try
        {
            Class<? extends Fragment> c = fragmentClazz.asSubclass(Fragment.class);
            // newInstance needs an accessible no-argument constructor; otherwise the
            // InstantiationException or IllegalAccessException handlers below return null.
            Fragment mFragment = c.newInstance();
            if ( needCache )
            {
                mCachePageid = bundle.getString("pageid");
                // Only a PageBaseFragment with a non-empty id gets the page id, but mCachePageid
                // keeps the raw extra in every case.
                if ( !TextUtils.isEmpty(mCachePageid) && mFragment instanceof PageBaseFragment)
                {
                    ( (PageBaseFragment)mFragment).setPageId(mCachePageid);
                    ( (PageBaseFragment)mFragment).setCached(true);
                }
           }
            //将页面容器id放入intent
            getIntent().putExtra("intent_key_fragment_container_id",
                    mLayout.getContent().getId());
            // The fragment receives the full extras bundle, including the class name, the cache
            // flag and the page id keys.
            mFragment.setArguments(bundle);
            // 如果是PageBaseFragment，设置缓存标志
            if (mFragment instanceof PageBaseFragment)
            {
                ((PageBaseFragment) mFragment).setCached(needCache);
            }

            return mFragment;
        }
        catch (java.lang.InstantiationException e)
        {
            e.printStackTrace();
            LogUtils.e(TAG, "InstantiationException to new fragment instance:%s!", new Object[]{fragmentClass});
            return null;
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
            LogUtils.e(TAG, "IllegalAccessException to new fragment instance:%s!", new Object[]{fragmentClass});
            return null;
        }
    }

    public void copyPDFJS ()
    {
        // Runs on a background thread so asset I/O does not block the caller; nothing signals
        // completion.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                String fromUrl = GmuUtils.constructAssetName("pdfviewer");
                // The asset tree is mirrored under the root of external storage.
                String toUrl = Environment.getExternalStorageDirectory().toString();
                copyFilesFassets(FragmentWrapperActivity.this.getActivity(), fromUrl, toUrl);
            }
        }).start();
    }

    /**
     * Recursively mirrors an asset path onto the file system. A path whose list() returns entries
     * is treated as a directory: it is recreated with mkdirs and each child is copied with
     * "/"-joined paths. A path with no entries is treated as a file. For example, "p" holding
     * "a.js" and "img/b.png" writes toUrl/a.js and toUrl/img/b.png. Each recursive call catches
     * its own exception, so a failing entry is skipped and its siblings still copy.
     */
    final void copyFilesFassets (Context context, String fromUrl, String toUrl)
    {
        try
        {

            String[] fileNames = context.getAssets().list(fromUrl);

            if (fileNames.length > 0)
            {

                new File(toUrl).mkdirs();

                for (String fileName: fileNames)
                {
                    copyFilesFassets(context, fromUrl + "/" + fileName, toUrl + "/" + fileName);
                }

            }
            else
            {
                File aimFile = new File(toUrl);
                // 目标文件不存在或为空时才拷贝
                if (!aimFile.exists() || aimFile.length() <= 0)
                {
                    InputStream is = context.getAssets().open(fromUrl);
                    FileOutputStream fos = new FileOutputStream(aimFile);

                    byte[] buffer = new byte[1024];
                    int byteCount = 0;

                    // read returns -1 at end of stream; only the byteCount bytes actually read
                    // into each 1 KB buffer are written.
                    while ((byteCount = is.read(buffer))!=-1)
                    {
                        fos.write(buffer, 0, byteCount);
                    }

                    fos.flush();
                    is.close();
                    fos.close();

                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Releases the cached page as soon as the activity stops; clearing the id keeps finish and
        // onDestroy from removing it again.
        if ( !TextUtils.isEmpty(mCachePageid) ) {
            HybridCore.getInstance().getPageManager().removePage( mCachePageid );
            mCachePageid = null;
        }
        if (broadcastReceiver != null )
        {
            // Unregistered here but kept non-null, so onRestart can register it again.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The receiver is null only after finish or onDestroy, which keeps a finished activity
        // from registering again.
        if (broadcastReceiver != null )
        {
            IntentFilter intentFilter = new IntentFilter("finish_wrapper_activity");
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    @Override
    public void finish()
    {
        super.finish();
        // Same cleanup as onStop, run right after super.finish for pages closed while still
        // visible.
        if ( !TextUtils.isEmpty(mCachePageid) ) {
            HybridCore.getInstance().getPageManager().removePage( mCachePageid );
            mCachePageid = null;
        }
        if (broadcastReceiver != null )
        {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
            // Nulling the receiver stops onStop, onRestart and onDestroy from unregistering or
            // registering it again.
            broadcastReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats the cleanup for a destruction that did not pass through finish.
        if ( !TextUtils.isEmpty(mCachePageid) ) {
            HybridCore.getInstance().getPageManager().removePage( mCachePageid );
            mCachePageid = null;
        }
        if (broadcastReceiver != null )
        {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }
}
