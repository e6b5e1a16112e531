package com.wellebex.message.net;

import com.wellebex.message.interfaces.IH5SessionSettings;

import java.util.ArrayList;
import java.util.List;

/** The settings an H5 session is created with (see IH5SessionSettings). */
public class SessionSettings implements IH5SessionSettings {
    private final List<NetworkAddr> addresses = new ArrayList<NetworkAddr>();
    /**
     * With the empty default, the template file name is a relative path.
     */
    private String keyPrefix = "";
    private int messageQueueSize = 100;
    /**
     * The default is 30 s, read back as 30000 ms.
     */
    private int heartbeatSeconds = 30;
    private String deviceType;
    private String osVersion;
    private String appKey;
    private String appSecret;

    @Override
    public void addAddress(NetworkAddr addr) {
        addresses.add(addr);
    }

    @Override
    public List<NetworkAddr> getAddressList() {
        // The live list, not a copy: changes made through it reach the session.
        return addresses;
    }

    @Override
    public NetworkAddr getAddress(int index) {
        // Throws IndexOutOfBoundsException for an index outside the list.
        return addresses.get(index);
    }

    @Override
    public void setKeyPrefix(String prefix) {
        this.keyPrefix = prefix;
    }

    @Override
    public String getKeyPrefix() {
        return keyPrefix;
    }

    @Override
    public void setMessageQueueSize(int size) {
        // No range check; the value is kept as given.
        this.messageQueueSize = size;
    }

    public int getMessageQueueSize() {
        return messageQueueSize;
    }

    @Override
    public void setHeartbeatInterval(int seconds) {
        this.heartbeatSeconds = seconds;
    }

    @Override
    public long getHeartbeatInterval() {
        // Converted in long arithmetic, so 3,000,000 s gives 3,000,000,000 ms without int
        // overflow.
        return heartbeatSeconds * 1000L;
    }

    @Override
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    @Override
    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    @Override
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public String getAppKey() {
        return appKey;
    }

    @Override
    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    @Override
    public String getAppSecret() {
        return appSecret;
    }
}
