package com.wellebex.common.model;

public class StockTrend53 {
}
