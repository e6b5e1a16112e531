package com.wellebex.common.json;

public class JSONObject {
}
