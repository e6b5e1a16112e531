package com.wellebex.servicegmu;

/**
 * Result of a signed Light gateway GET, in the same form as LightPostCallBack.
 */
abstract class LightGetCallBack extends LightPostCallBack {
}
