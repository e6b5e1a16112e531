package com.wellebex.common.model;

public class DealDetails53 {
}
