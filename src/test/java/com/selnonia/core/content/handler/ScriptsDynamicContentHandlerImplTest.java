/*
 * Shows how the handler fills bracketed tokens. A token found in the data map takes that entry's
 * value. Mapping names can redirect a token to a rule name. A rule written "key$path" reads a
 * getter path from a data object, and a "rule-value:" rule gives literal text. Tokens that match
 * nothing stay in the text.
 */
package com.selnonia.core.content.handler;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ScriptsDynamicContentHandlerImplTest {

    public static class Plan {
        public String getMinutes() {
            return "120";
        }

        public Integer getDays() {
            return 28;
        }
    }

    public static class Subscriber {
        public Plan getPlan() {
            return new Plan();
        }
    }

    @Test
    public void fillsTokensFromMapRulesAndLiterals() {
        Map names = new HashMap();
        names.put("minutes", "min");
        Map rules = new HashMap();
        // Reads data entry "sub", then calls getPlan().getMinutes() on it.
        rules.put("min", "sub$plan.minutes");
        rules.put("wait", "rule-value: 30");
        // The Integer 28 that this path returns is written as "28".
        rules.put("days", "sub$plan.days");
        ScriptsDynamicContentHandlerImpl handler = new ScriptsDynamicContentHandlerImpl();
        handler.setMappingNames(names);
        handler.setMappingRules(rules);
        Map data = new HashMap();
        data.put("name", "Ann");
        data.put("sub", new Subscriber());

        String script = handler.applyDynamicContent(
                "Hi [name], [min] left ([minutes]) for [days] days; wait [wait] days [unknown].", data);

        // [minutes] becomes "min" through the names map, and that rule yields 120; [wait] becomes
        // the literal "30".
        assertEquals("Hi Ann, 120 left (120) for 28 days; wait 30 days [unknown].", script);
    }
}
