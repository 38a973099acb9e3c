/*
 * Package-private class with no members, so it holds no state and no behavior.
 */
package com.mivorio.dev393814.app388028;

final class ContentActionSwitchMap {

}
