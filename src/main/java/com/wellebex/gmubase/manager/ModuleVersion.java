package com.wellebex.gmubase.manager;

/**
 * Version of the hybrid framework, sent in the user agent and crash reports.
 */
public class ModuleVersion {
    /**
     * This compile-time constant is inlined into callers, so changing it needs those callers
     * rebuilt.
     */
    public static final String version = "1.0.0";
}
