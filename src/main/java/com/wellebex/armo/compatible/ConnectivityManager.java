package com.wellebex.armo.compatible;

/**
 * The connectivity service Context.getSystemService hands out; nothing asks it anything yet.
 */
public class ConnectivityManager {
}
