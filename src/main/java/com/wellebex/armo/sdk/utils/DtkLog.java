package com.wellebex.armo.sdk.utils;

import java.io.PrintStream;

/**
 * Flushes the log output so a packet dump is complete before the next one starts.
 */
public class DtkLog {

	public static void flush() {
		// Flushes both standard streams, since a dump may go to either.
		PrintStream out = System.out;
		out.flush();
		System.err.flush();
	}
}
