package com.selnonia.core.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Iterates, in order, over the parts of a text that match a regular expression, and, when
 * returnDelims is true, over the text between them as well.
 */
public class DelimiterTokenizer implements Iterator {

    private final Iterator tokens;

    public DelimiterTokenizer(String text, String regExp, boolean returnDelims) {
        List list = new ArrayList();
        Matcher matcher = Pattern.compile(regExp).matcher(text);
        int end = 0;
        while (matcher.find()) {
            if (returnDelims && matcher.start() > end) {
                list.add(text.substring(end, matcher.start()));
            }
            list.add(matcher.group());
            end = matcher.end();
        }
        if (returnDelims && end < text.length()) {
            list.add(text.substring(end));
        }
        tokens = list.iterator();
    }

    public boolean hasNext() {
        return tokens.hasNext();
    }

    public Object next() {
        return tokens.next();
    }
}
