/* Stand-in for the Umeng share SDK (not served by any registry; the share service is not rebuilt here): only the members the app calls. */
package com.umeng.socialize.shareboard;

/** The board item handed to a ShareBoardlistener; the stand-in's board shows none. */
public class SnsPlatform {
}
