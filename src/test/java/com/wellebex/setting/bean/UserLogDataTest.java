package com.wellebex.setting.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The upload list shows the log files newest first, keyed by their path. */
public class UserLogDataTest {

    private static UserLogData log(String path, long time) {
        UserLogData data = new UserLogData();
        data.setPath(path);
        data.setDateText(path.substring(path.lastIndexOf('/') + 1));
        data.setTime(time);
        return data;
    }

    @Test
    public void sortsNewestFirst() {
        List<UserLogData> logs = new ArrayList<>();
        logs.add(log("/logs/2020-03-05", 1583366400000L));
        logs.add(log("/logs/2020-03-07", 1583539200000L));
        logs.add(log("/logs/2020-03-06", 1583452800000L));
        Collections.sort(logs);
        assertEquals("/logs/2020-03-07", logs.get(0).getPath());
        assertEquals("2020-03-05", logs.get(2).getLogText());
        assertEquals(logs.get(2).getPath(), logs.get(2).getLogKey());
    }
}
