package com.wellebex.trade.home.model;

/**
 * Base of the row models shown by TAdapter; each list keeps its own subclass.
 */
public class TModel {
}
