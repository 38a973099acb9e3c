/*
 * Lists five image update kinds: Center, Move, Zoom, Layout and Reset.
 */
package com.mivorio.dev393814.app388028;

public enum ImageUpdateType {

    Center,
    Move,
    Zoom,
    Layout,
    Reset;

}
