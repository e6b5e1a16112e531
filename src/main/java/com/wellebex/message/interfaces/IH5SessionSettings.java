package com.wellebex.message.interfaces;

import com.wellebex.message.net.NetworkAddr;

import java.util.List;

/** The settings of an H5 session: its servers, where it keeps files, and who the client is. */
public interface IH5SessionSettings {
    /**
     * The session connects to the address at its current index in this list.
     */
    void addAddress(NetworkAddr addr);

    List<NetworkAddr> getAddressList();

    /**
     * In SessionSettings, an index outside the list throws IndexOutOfBoundsException.
     */
    NetworkAddr getAddress(int index);

    /** Folder (ending with a separator) where the session keeps its files. */
    void setKeyPrefix(String prefix);

    String getKeyPrefix();

    void setMessageQueueSize(int size);

    /** Heartbeat interval in seconds. */
    void setHeartbeatInterval(int seconds);

    /** Heartbeat interval in milliseconds. */
    long getHeartbeatInterval();

    void setDeviceType(String deviceType);

    void setOsVersion(String osVersion);

    void setAppKey(String appKey);

    String getAppKey();

    /**
     * Sent with every login as field 20006, next to the app key.
     */
    void setAppSecret(String appSecret);

    String getAppSecret();
}
