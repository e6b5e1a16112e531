/*
 * Holds a width and height as plain public fields, with no checks.
 */
package com.wellebex.gmubase.bean.imageAdapter;

public class DrawableStrategy {
    public int height;
    public int width;
}
