package com.wellebex.common.model;

public class StockTickItem53 {
}
