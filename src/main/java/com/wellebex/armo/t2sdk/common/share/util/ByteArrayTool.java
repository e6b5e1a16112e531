package com.wellebex.armo.t2sdk.common.share.util;

/**
 * The same little-endian conversions as ByteArrayUtil, under the name part of the quote
 * structures use.
 */
public class ByteArrayTool extends ByteArrayUtil {
}
