package com.wellebex.common.model;

/** The user's sales department, kept in the runtime config as "id;name;address;telephone;zip". */
public class SaleDepartmentModel {
    /**
     * Field order follows the five parts of the config string.
     */
    public String departmentId;
    public String departmentName;
    public String address;
    public String telephone;
    public String zipCode;
}
