/*
 * Lists three swipe sides: NONE, LEFT and RIGHT.
 */
package com.mivorio.dev393814.app388028;

enum SwipeSide {
    NONE,
    LEFT,
    RIGHT;

}
