package com.wellebex.quote.kline;

/**
 * Terminal information sent (as JSON) with a B/S point query.
 */
public class OpStation {

    /**
     * Only setters exist, so these values leave the class solely through the fields. Renaming a
     * field can change what a field-based JSON writer emits.
     */
    private String imei_code;
    private String mobile_uuid;
    private String terminal_device;
    private String terminal_os;
    private String terminal_platform;
    private String token;

    public void setImei_code(String imei_code) {
        this.imei_code = imei_code;
    }

    public void setMobile_uuid(String mobile_uuid) {
        this.mobile_uuid = mobile_uuid;
    }

    public void setTerminal_device(String terminal_device) {
        this.terminal_device = terminal_device;
    }

    public void setTerminal_os(String terminal_os) {
        this.terminal_os = terminal_os;
    }

    public void setTerminal_platform(String terminal_platform) {
        this.terminal_platform = terminal_platform;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
