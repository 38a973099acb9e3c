/*
 * Three choices handed to a banner's show call; NONE means the banner does not slide.
 */
package com.mivorio.dev393814.app388028;

/**
 * Where a shown banner slides away to, if anywhere.
 */
public enum AdConfig {
    DOWN,
    UP,
    NONE
}
