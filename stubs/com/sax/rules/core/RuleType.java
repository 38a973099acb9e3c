/*
 * Stand-in for the SAX rules library that no registry serves: the kinds of rule the engine knows.
 */
package com.sax.rules.core;

public enum RuleType {
    /** One onParsed call per listed attribute, in the listed order, with null where it is absent. */
    ATTRIBUTE,
    /** One onParsed call with the element's trimmed text at its end, index 0. */
    TEXT,
    /** One onParsed call at the element's start, index 0, value null. */
    ELEMENT_START,
    /** One onParsed call at the element's end, index 0, value null. */
    ELEMENT_END
}
