/*
 * Supplies a random UUID that survives restarts by storing it in a private SharedPreferences file.
 * The first construction generates and saves it, and later ones read it back. The value lives in a
 * static field, so every instance and call returns the same UUID for the process.
 */
package com.wellebex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceUuidFactory {
    protected static final String PREFS_FILE_NAME = "device_id.xml";
    protected static final String PREF_KEY_DEVICE_ID = "device_id";


    protected static UUID uuid;
    protected String uuidText;
    protected String extraId;
    private static DeviceUuidFactory instance;


    public static DeviceUuidFactory getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceUuidFactory(context);
        }
        return instance;
    }


    private DeviceUuidFactory(Context context) {
        if (uuid == null) {
            synchronized (DeviceUuidFactory.class) {
                final SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE_NAME, 0);
                final String id = prefs.getString(PREF_KEY_DEVICE_ID, null);

                if (id != null) {
                    // Use the ids previously computed and stored in the prefs file
                    uuid = UUID.fromString(id);

                } else {
                    // apply saves asynchronously, so the in-memory uuid can be used at once, even
                    // before the file is written.
                    uuid = UUID.randomUUID();
                    // Write the value out to the prefs file
                    prefs.edit().putString(PREF_KEY_DEVICE_ID, uuid.toString()).apply();
                }
            }
        }
    }

    public String getUuidText() {
        return uuid.toString();
    }

    /**
     * Nothing in this class assigns extraId, so this returns null.
     */
    public String getExtraId() {
        return extraId;
    }


    public UUID getUuid() {
        return uuid;
    }

}
