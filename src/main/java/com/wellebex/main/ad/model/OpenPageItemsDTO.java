/*
 * Wraps the items list under the control file's column key. The service filters this list in
 * place, so later readers see only valid entries.
 */
package com.wellebex.main.ad.model;

import java.util.List;

public class OpenPageItemsDTO {

    /** 多条轻应用广告列表 */
    private List<OpenPageItemDTO> items;

    /**
     * Null when the JSON has no items array; the service treats that as having no usable ads.
     */
    public List<OpenPageItemDTO> getItems() {
        return items;
    }

    public void setItems(List<OpenPageItemDTO> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "OpenPageItemsDTO{" +
                "items=" + items +
                '}';
    }
}
