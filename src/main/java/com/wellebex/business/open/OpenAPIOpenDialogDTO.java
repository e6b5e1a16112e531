/*
 * Holds a dialog description as plain bean properties: a title, a content object and a list of
 * button items. OpenAPIOpenDialogEvent fills these through the setters when fastjson parses a JSON
 * description.
 */
package com.wellebex.business.open;

import com.wellebex.business.open.dialog.model.DialogBtnItemDTO;

import java.util.List;

public class OpenAPIOpenDialogDTO {

    private String title;
    private OpenAPIOpenDialogContentDTO content;
    private List<DialogBtnItemDTO> btn;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public OpenAPIOpenDialogContentDTO getContent() {
        return content;
    }

    public void setContent(OpenAPIOpenDialogContentDTO content) {
        this.content = content;
    }

    public List<DialogBtnItemDTO> getBtn() {
        return btn;
    }

    public void setBtn(List<DialogBtnItemDTO> btn) {
        this.btn = btn;
    }
}
