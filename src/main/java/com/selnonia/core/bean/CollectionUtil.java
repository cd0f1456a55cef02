package com.selnonia.core.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Utilites for collections sorting - searching - filtering.
 * 
 *  
 */
public class CollectionUtil {

    /**
     * Util class.
     */
    private CollectionUtil() {
        super();
    }

    /**
     * Sorts set of beans using provided comparator.
     * 
     * @param beans
     *            list of beans
     * @param comparator
     *            Bean comparator.
     */
    @SuppressWarnings("unchecked")
    public static void sort(final List beans, final Comparator comparator) {
        // Sorts the given list in place, so it must be modifiable; a null comparator means natural
        // ordering.
        Collections.sort(beans, comparator);
    }

    /**
     * 
     * @param beans
     *            alphabetic collection of beans
     * @param key
     *            key to search
     * @param comparator
     *            comparator to use
     * @return index of element matching to to key in alphabetic set.
     */
    @SuppressWarnings("unchecked")
    public static int binarySearch(final List beans, final Object key,
            final Comparator comparator) {
        // The list must already be sorted by the same comparator. A missing key gives -(insertion
        // point) - 1, e.g. -3 when it would go at index 2.
        return Collections.binarySearch(beans, key, comparator);
    }

    /**
     * Filters elements from input set using provide key.
     * @param beans Input set of beans that should be filtered.
     * @param key   Key used for filtering
     * @param comparator comparator used for filtering. Should return 0 if elemnt mathces
     * to the key.
     * @return filtered and then unmodifible bean set.
     */
    @SuppressWarnings("unchecked")
    public static List filter(final List beans, final Object key, final Comparator comparator) {
       
        final List filtered = new ArrayList();
        // Iterate over all filtered objects.
        for(Iterator iter = beans.iterator(); iter.hasNext(); ) {
            final Object current = iter.next();
            // The element is passed first and the key second; only a result of 0 keeps it.
            final int cmp = comparator.compare(current, key);
            if(cmp == 0) {
                filtered.add(current);
            }
        }
        
        // A new read-only list; the input list is not changed.
        return Collections.unmodifiableList(filtered);
        
    }
    
    /**
     * Removes from input map all entries with null values.
     * @param data
     */
    @SuppressWarnings("unchecked")
    public static void removeEmptyData(final Map data) {
        // Null-valued keys are collected first and removed after the loop, since removing from the
        // map during keySet iteration would fail. Keys are cast to String.
        final Set emptys = new HashSet();
        
        // A null map leaves emptys empty, so the removal loop does nothing.
        if (data != null) {
            for (Iterator iter = data.keySet().iterator(); iter.hasNext();)
            {
                String key = (String) iter.next();                
                Object o = data.get(key);
                if (o == null)
                {
                    emptys.add(key);
                }
            }
        }
        
        for (Iterator iter = emptys.iterator(); iter.hasNext();)
        {
            String key = (String) iter.next();
            data.remove(key);
        }
    }
    
    /**
     * Removes from input collection all entries with null values.
     * @param data
     */
    @SuppressWarnings("unchecked")
    public static void removeEmptyData(final List data) {
        // Only null is ever added, so this set holds at most one element.
        final Set emptys = new HashSet();
        
        if (data != null) {
            for (Iterator iter = data.iterator(); iter.hasNext();)
            {
                Object o = iter.next();                
                if (o == null)
                {
                    emptys.add(o);
                }
            }
        }
        
        for (Iterator iter = emptys.iterator(); iter.hasNext();)
        {
            Object key = iter.next();
            // remove every occurrence, not only the first one
            data.removeAll(Collections.singleton(key));
        }
    }
    
    
}
