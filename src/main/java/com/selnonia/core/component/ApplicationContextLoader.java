/*
 * Creates a Spring application context from XML definition files found by file system path; the
 * single-name overload wraps its argument in a one-element array.
 */
package com.selnonia.core.component;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

public class ApplicationContextLoader {

    public static ApplicationContext load(String[] fileNames) {
        return new FileSystemXmlApplicationContext(fileNames);
    }

    public static ApplicationContext load(String fileName) {
        return new FileSystemXmlApplicationContext(new String[] {fileName});
    }

}
