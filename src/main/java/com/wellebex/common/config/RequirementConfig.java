package com.wellebex.common.config;

public class RequirementConfig {
}
