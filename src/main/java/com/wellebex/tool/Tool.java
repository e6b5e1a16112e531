package com.wellebex.tool;

public class Tool {
}
