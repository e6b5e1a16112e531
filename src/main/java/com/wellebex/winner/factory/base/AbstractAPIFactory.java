/*
 * Base for factories that build an object of type T from a name.
 */
package com.wellebex.winner.factory.base;

public abstract class AbstractAPIFactory<T> {
    public abstract T create(String name) throws IllegalArgumentException;
}
