/*
 * Checks that ApplicationContextLoader builds a new context from one or more XML file paths. A
 * multi-file context holds the beans of every file, and two contexts never share a bean instance.
 */
package com.selnonia.core.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.springframework.context.ApplicationContext;

import com.selnonia.core.bean.KeyValueBean;

public class ApplicationContextLoaderTest {

    /**
     * The path is relative, so the tests must run from the project root.
     */
    private static final String DIR = "src/test/resources/com/selnonia/core/component/";

    @Test
    public void loadsNewContextsFromFiles() {
        ApplicationContext one = ApplicationContextLoader.load(DIR + "first.xml");
        assertEquals("first", ((KeyValueBean) one.getBean("first")).getKey());
        assertFalse(one.containsBean("second"));

        ApplicationContext both = ApplicationContextLoader.load(new String[] { DIR + "first.xml", DIR + "second.xml" });
        assertEquals("second", ((KeyValueBean) both.getBean("second")).getKey());
        assertNotSame(one.getBean("first"), both.getBean("first"));
        assertNotSame(one, ApplicationContextLoader.load(DIR + "first.xml"));
    }
}
