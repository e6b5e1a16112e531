/*
 * Collects the settings for an open dialog and builds the subclass its type selects: url gives a
 * web dialog, text gives a text dialog and image gives an image dialog. Each with method stores a
 * value in a package-visible field and returns the builder for chaining. build passes the builder
 * to the new dialog's setBuilder, which reads those fields directly.
 */
package com.wellebex.business.open.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.wellebex.business.open.dialog.model.DialogBtnItemDTO;
import com.wellebex.business.open.dialog.model.DialogClickEventDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OpenDialogBuilder {

    public static final String TEXT_TYPE = "text";

    public static final String URL_TYPE = "url";

    public static final String IMAGE_TYPE = "image";

    private Context context;

    /**
     * Decides how the subclasses read content: as text, as a web address or as an image path.
     */
    String type;

    String title;

    String content;

    DialogClickEventDTO clickEvent;

    OpenDialog.OnDialogBtnClickListener clickListener;

    List<DialogBtnItemDTO> buttons;

    public OpenDialogBuilder(@NonNull Context context) {
        this.context = context;
    }

    public OpenDialogBuilder withType(@NonNull String type) {
        this.type = type;
        return this;
    }

    public OpenDialogBuilder withTitle(@Nullable String title) {
        this.title = title;
        return this;
    }

    public OpenDialogBuilder withContent(@NonNull String content) {
        this.content = content;
        return this;
    }

    public OpenDialogBuilder withClickEvent(@Nullable DialogClickEventDTO clickEvent) {
        this.clickEvent = clickEvent;
        return this;
    }

    /**
     * The list is stored by reference, and the image and notice dialogs remove entries from it
     * when they filter by button type.
     */
    public OpenDialogBuilder withButtons(@NonNull List<DialogBtnItemDTO> buttons, @Nullable OpenDialog.OnDialogBtnClickListener clickListener) {
        this.buttons = buttons;
        this.clickListener = clickListener;
        return this;
    }

    /**
     * withType must be called first, because switching on a null string throws
     * NullPointerException. An unknown type returns null instead of a dialog, so callers must
     * check the result.
     */
    public OpenDialog build() {
        OpenDialog openDialog = null;
        switch (type) {
            case URL_TYPE:
                openDialog = new OpenWebDialog(context);
                break;
            case TEXT_TYPE:
                openDialog = new OpenTextDialog(context);
                break;
            case IMAGE_TYPE:
                openDialog = new OpenImageDialog(context);
                break;
            default:
                break;
        }

        if (openDialog != null) {
            openDialog.setBuilder(this);
        }

        return openDialog;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface OpenDialogType {
    }
}
