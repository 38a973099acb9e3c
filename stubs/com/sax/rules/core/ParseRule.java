/*
 * Stand-in for the SAX rules library that no registry serves: one rule bound to an element path.
 * Paths are '/'-joined element names, each 'local' or '[namespaceURI]local'; attribute names use
 * the same form.
 */
package com.sax.rules.core;

public abstract class ParseRule {
    final RuleType type;
    final String path;
    final String[] attrNames;

    protected ParseRule(RuleType type, String path, String... attrNames) {
        this.type = type;
        this.path = path;
        this.attrNames = attrNames;
    }

    public abstract void onParsed(int index, String value, Object target);
}
