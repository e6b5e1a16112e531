// Stand-in for the device-info SDK's collected item: value, status (0 collected, 1 failed) and label.
package sdk.common.model;

public class InfoItem {
    public String value;
    public int status;
    public String label;
}
