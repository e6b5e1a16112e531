package com.wellebex.message.template;

public class TemplateParser {
}
