package com.wellebex.scanninggmu;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.scanninggmu.candeleterefresh.QwCanDeleteRefreshListView;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The history lists the saved scans from the database, and deleting one reloads the list without it. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeHistoryActivityTest {

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field f = HybridCore.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        HybridCore.initHybridFramework(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savedScansAreListedAndOneIsDeleted() {
        ScanningGMUActivity.DBHelper db = ScanningGMUActivity.DBHelper.getInstance(RuntimeEnvironment.getApplication());
        db.deleteAll(); // the helper is a process-wide singleton: start from an empty history
        long first = db.insertRecord("https://127.0.0.1/a", 0, "开户");
        db.insertRecord("6901234567892", 0, "条码");
        // opened as GmuManager opens a page: with its GMU config
        Intent intent = new Intent().putExtra("bundle_key_gmu_config", new GmuConfig(new JSONObject()));
        QRCodeHistoryActivity activity = Robolectric.buildActivity(QRCodeHistoryActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.refresh_list);
        assertEquals(2, countRows(list));

        activity.deleteRecord((int) first);
        list = (ListView) activity.findViewById(R.id.refresh_list);
        assertEquals(1, countRows(list));
    }

    @Test
    public void pullingUpTwiceOverThirtyScansKeepsTheList() {
        QRCodeHistoryActivity activity = openWithScans(30);
        QwCanDeleteRefreshListView list = (QwCanDeleteRefreshListView) activity.findViewById(R.id.refresh_list);

        list.getPullListener().onPullUp();
        list.getPullListener().onPullUp();
        assertEquals(10, countRows(list));
    }

    @Test
    public void moreThanAPageOfScansEndsInTheMoreRow() {
        QRCodeHistoryActivity activity = openWithScans(11);
        ListView list = (ListView) activity.findViewById(R.id.refresh_list);

        View last = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        TextView more = (TextView) last.findViewById(R.id.CanDeleteRefreshFooterLableTv);
        assertEquals("查看更多", more == null ? null : more.getText().toString());
    }

    @Test
    public void tappingTheMoreRowAgainWhileItLoadsLoadsOnce() {
        QRCodeHistoryActivity activity = openWithScans(11);
        QwCanDeleteRefreshListView list = (QwCanDeleteRefreshListView) activity.findViewById(R.id.refresh_list);
        final int[] loads = new int[1];
        list.setRefreshListener(new QwCanDeleteRefreshListView.ICanDeleteRefresListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loads[0]++;
            }
        });

        View more = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        more.performClick();
        more.performClick();
        assertEquals(1, loads[0]);
    }

    /** Opens the history, as GmuManager opens a page, over n saved barcode scans. */
    private static QRCodeHistoryActivity openWithScans(int n) {
        ScanningGMUActivity.DBHelper db = ScanningGMUActivity.DBHelper.getInstance(RuntimeEnvironment.getApplication());
        db.deleteAll();
        for (int i = 0; i < n; i++) {
            db.insertRecord("69012345678" + (10 + i), 0, "条码");
        }
        Intent intent = new Intent().putExtra("bundle_key_gmu_config", new GmuConfig(new JSONObject()));
        return Robolectric.buildActivity(QRCodeHistoryActivity.class, intent).setup().get();
    }

    private static int countRows(ListView list) {
        // the pull list's header and footer rows are not records
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
