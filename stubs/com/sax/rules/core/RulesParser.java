/*
 * Stand-in for the SAX rules library that no registry serves: parses a document with the JDK's
 * namespace-aware SAX parser and calls the rules whose path matches the current element. At an
 * element's start the ELEMENT_START and ATTRIBUTE rules run, at its end the TEXT and ELEMENT_END
 * rules, each in the order of the rule list.
 */
package com.sax.rules.core;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

public final class RulesParser {
    private final Map<String, List<ParseRule>> rulesByPath = new HashMap<String, List<ParseRule>>();

    public RulesParser(List<? extends ParseRule> rules) {
        for (ParseRule rule : rules) {
            List<ParseRule> list = rulesByPath.get(rule.path);
            if (list == null) {
                list = new ArrayList<ParseRule>();
                rulesByPath.put(rule.path, list);
            }
            list.add(rule);
        }
    }

    public void parse(InputStream in, final Object target) throws IOException, SAXException {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        try {
            factory.newSAXParser().parse(in, new Handler(target));
        } catch (ParserConfigurationException e) {
            throw new SAXException(e);
        }
    }

    private static String qualify(String uri, String localName) {
        return uri == null || uri.isEmpty() ? localName : "[" + uri + "]" + localName;
    }

    private final class Handler extends DefaultHandler {
        private final Object target;
        private final StringBuilder path = new StringBuilder();
        private final List<Integer> pathLengths = new ArrayList<Integer>();
        /** One entry per open element: its text so far, or null when no TEXT rule wants it. */
        private final List<StringBuilder> texts = new ArrayList<StringBuilder>();

        Handler(Object target) {
            this.target = target;
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            pathLengths.add(path.length());
            path.append('/').append(qualify(uri, localName));
            List<ParseRule> rules = rulesByPath.get(path.toString());
            StringBuilder text = null;
            if (rules != null) {
                for (ParseRule rule : rules) {
                    if (rule.type == RuleType.ELEMENT_START) {
                        rule.onParsed(0, null, target);
                    } else if (rule.type == RuleType.ATTRIBUTE) {
                        for (int i = 0; i < rule.attrNames.length; i++) {
                            rule.onParsed(i, attributeValue(attributes, rule.attrNames[i]), target);
                        }
                    } else if (rule.type == RuleType.TEXT) {
                        text = new StringBuilder();
                    }
                }
            }
            texts.add(text);
        }

        private String attributeValue(Attributes attributes, String name) {
            if (name.startsWith("[")) {
                int end = name.indexOf(']');
                return attributes.getValue(name.substring(1, end), name.substring(end + 1));
            }
            return attributes.getValue("", name);
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            for (StringBuilder text : texts) {
                if (text != null) {
                    text.append(ch, start, length);
                }
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) {
            List<ParseRule> rules = rulesByPath.get(path.toString());
            StringBuilder text = texts.remove(texts.size() - 1);
            if (rules != null) {
                for (ParseRule rule : rules) {
                    if (rule.type == RuleType.TEXT) {
                        rule.onParsed(0, text.toString().trim(), target);
                    } else if (rule.type == RuleType.ELEMENT_END) {
                        rule.onParsed(0, null, target);
                    }
                }
            }
            path.setLength(pathLengths.remove(pathLengths.size() - 1));
        }
    }
}
