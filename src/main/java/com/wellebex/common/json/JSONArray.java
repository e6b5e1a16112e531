package com.wellebex.common.json;

public class JSONArray {
}
