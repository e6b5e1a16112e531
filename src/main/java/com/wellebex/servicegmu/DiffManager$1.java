package com.wellebex.servicegmu;

/**
 * Empty class with no members.
 */
class DiffManager$1 {
}
