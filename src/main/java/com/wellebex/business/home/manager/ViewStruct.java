package com.wellebex.business.home.manager;

import com.wellebex.business.base.BaseView;

/**
 * One registered page: its page id, its title and the BaseView class that shows it.
 */
public class ViewStruct {

    private final String pageId;
    private final String name;
    /**
     * All fields are final, so changing a page's view means registering again.
     */
    private final Class<? extends BaseView> viewClass;

    public ViewStruct(String pageId, String name, Class<? extends BaseView> viewClass) {
        this.pageId = pageId;
        this.name = name;
        this.viewClass = viewClass;
    }

    public String getPageId() {
        return pageId;
    }

    public String getName() {
        return name;
    }

    public Class<? extends BaseView> getViewClass() {
        return viewClass;
    }
}
