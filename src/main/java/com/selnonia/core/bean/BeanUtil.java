package com.selnonia.core.bean;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Stack;

/**
 * Implements some common functions used by beans.
 * 
 */
public abstract class BeanUtil {

    /**
     * hidden constructor
     */
    private BeanUtil() {
    }

    /**
     * Formats bean data to string representation.
     * @param _object
     *            Object to format
     * @return String representation of this bean.
     */
    public static String formaToString(final Object _object) {
        return formaToStringInternal(_object, "\n");
    }

    /**
     * Formats bean data to string representation.
     * @param _object
     *            Object to format
     * @return String representation of this bean.
     */
    public static String formaToStringLine(final Object _object) {
        return formaToStringInternal(_object, " , ");
    }
    
   /**
    * Per-thread stack of the objects being formatted, so a getter leading back to one of them
    * prints a marker instead of recursing forever.
    */
   private static ThreadLocal formatingStack = new ThreadLocal();
    
    /**
     * Formats bean data to string representation.
     * @param _object
     *            Object to format
     * @return String representation of this bean.
     */
   @SuppressWarnings("unchecked")
   public static String formaToStringInternal(final Object _object, final String itemSeparator) {
       
       // Created on first use on each thread and kept on that thread afterwards.
       Stack frmStack = ((Stack) formatingStack.get());
       
       if(frmStack==null) {
           formatingStack.set(frmStack = new Stack());
       }else if(frmStack.search(_object)!=-1)
       {
           // Stack.search matches with equals, so a nested bean equal to one being formatted also
           // prints as a recursive reference.
           return "<recursive reference>";
       }
       
       // Pushed before any getter runs so nested formatting sees it; popped once the text is
       // built.
       frmStack.push(_object);
       
        final StringBuffer result = new StringBuffer();
        result.append(" Object {");
        // True only when the separator equals the platform line separator exactly; the "\n" from
        // formaToString matches only where that separator is "\n".
        if (System.getProperty("line.separator").equals(itemSeparator)) {
            result.append(itemSeparator);
        }
        final Method[] methods = _object.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            final String mthName = methods[i].getName();
            boolean isBoolean = false;
            // isBoolean is set only when the name does not start with "get". For example,
            // "getObjid" prints "Objid" and "isActive" prints "Active". getClass is included.
            if (mthName.startsWith("get") || (isBoolean = mthName.startsWith("is") )) {
                final Method method = methods[i];
                try {
                    result.append( method.getName().substring(isBoolean ? 2 : 3  ));
                    result.append(": ");
                    final Object resultget = method.invoke(_object);
                    // Concatenation turns a null result into "null".
                    result.append(resultget + "");
                    result.append(itemSeparator);
                } catch (final IllegalArgumentException e) {
                    result.append("Not printed");
                } catch (final IllegalAccessException e) {
                result.append("Not printed");
                } catch (final InvocationTargetException e) {
                 result.append("Not printed");
                }
            }
        }
        result.append("}");
        
        frmStack.pop();
        
        return result.toString();
    }

    /**
     * Null safe string trimming.
     * 
     * @param value
     * @return trimmed string or null if value == null
     */
    public static String trimString(final String value) {
        return value != null ? value.trim() : null;
    }

    /**
     * Checks is paramete null or empty. If is does thows
     * IllegalArgumentExeption.
     * 
     * @param key
     *            key
     * @param value
     *            value to test
     * @throws IllegalArgumentException
     *             if value is null or empty.
     */
    public static void validateNullOrEmpty(final String key,
            final String value) {
        validateNullOrEmpty(key, value, "can't be null or empty");
    }

    /**
     * Checks is paramete null or empty. If is does thows
     * IllegalArgumentExeption.
     * 
     * @param key
     *            key
     * @param value
     *            value to test
     * @param message_tail
     *            message suffix
     * @throws IllegalArgumentException
     *             if value is null or empty.
     */
    public static void validateNullOrEmpty(final String key,
            final String value, final String message_tail) {
        // A whitespace-only value counts as empty.
        if (value == null || value.trim().length() == 0) {
            throw new IllegalArgumentException(key + " " + message_tail);
        }
    }

    /**
     * 
     * @param key
     *            key
     * @param value
     *            value to test
     * @throws IllegalArgumentException
     *             if value is null
     */
    public static void validateNull(final String key, final Object value) {
        if (value == null) {
            throw new IllegalArgumentException(key + " can't be null");
        }
    }
    
   
}
