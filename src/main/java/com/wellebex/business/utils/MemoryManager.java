package com.wellebex.business.utils;

/**
 * 内存状况判断
 */
public class MemoryManager {

    /** 可用堆上限不低于此值（字节）时视为内存充足 */
    private static final long ENOUGH_MEMORY = 64L * 1024 * 1024;

    /**
     * Checks the heap cap, not free memory; a cap of 64 MB or more counts as enough.
     */
    public static boolean isMemoryEnough() {
        return Runtime.getRuntime().maxMemory() >= ENOUGH_MEMORY;
    }
}
