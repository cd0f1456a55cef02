package com.selnonia.core.bean;

/**
 * A key and its value, as the key-value DAOs read them from a row.
 */
public class KeyValueBean extends BaseBean {

    private static final long serialVersionUID = 1L;

    private String key;

    private String value;

    public KeyValueBean(final String key) {
        this.key = key;
    }

    public KeyValueBean(final String key, final String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(final String value) {
        this.value = value;
    }
}
