/*
 * Directory paths under the app sandbox: a lightstream root and its streamdifftemp and streamdiff
 * subfolders.
 */
package com.wellebex.servicegmu;

import com.wellebex.gmubase.utils.GmuUtils;

public class Constant {

    public static final String LightStreamDirectory = GmuUtils.getSandBoxPathNoSlash() + "/lightstream";
    public static final String StreamDiffTempDirectory = LightStreamDirectory + "/streamdifftemp";
    public static final String StreamDiffDirectory = LightStreamDirectory + "/streamdiff";
}
