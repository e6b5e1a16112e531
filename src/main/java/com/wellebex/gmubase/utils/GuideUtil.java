package com.wellebex.gmubase.utils;

/**
 * Guide overlay of a page (PageBaseFragment keeps a reference; none is shown yet).
 */
public class GuideUtil {
}
