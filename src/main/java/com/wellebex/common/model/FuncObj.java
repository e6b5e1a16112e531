package com.wellebex.common.model;

import java.util.ArrayList;
import java.util.List;

/** A function definition read from a raw XML resource: its id and the parameters it shows and details. */
public class FuncObj {
    private String id;
    /**
     * Both lists are final and never null. Only add is offered, so entries keep their order,
     * duplicates are kept, and nothing is removed.
     */
    private final List<FuncParam> showParams = new ArrayList<FuncParam>();
    private final List<FuncParam> detailParams = new ArrayList<FuncParam>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void addShowParam(FuncParam param) {
        showParams.add(param);
    }

    public void addDetailParam(FuncParam param) {
        detailParams.add(param);
    }
}
