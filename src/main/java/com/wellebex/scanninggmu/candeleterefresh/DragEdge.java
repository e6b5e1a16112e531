/*
 * Names the four edges left, right, top and bottom as constants.
 */
package com.wellebex.scanninggmu.candeleterefresh;

 public enum DragEdge {
 	Left, Right, Top, Bottom;
 }
