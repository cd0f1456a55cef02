/*
 * Pins down the contracts of the bean classes. Equality and hashing must follow every getter. set
 * copies properties from another bean, and toString prints one line per getter. An id can be set
 * only once, with different rules for clearing it in User and in BaseEntity. EntityGroup keys
 * entities by id. BeanUtil trims and validates text and stops on self-reference, and
 * CollectionUtil sorts, searches, filters and removes empty data.
 */
package com.selnonia.core.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.selnonia.core.info.LogInfo;

public class BeansTest {

    /**
     * Sets only the id and login, so every other property stays null.
     */
    private static User user(String id, String login) {
        User user = new User(id);
        user.setLogin(login);
        return user;
    }

    @Test
    public void beansAreEqualOnlyWhenEveryGetterAgrees() {
        User a = user("1", "ann");
        assertFalse(a.equals(user("2", "ann")));
        assertFalse(user("1", "ann").equals(user("1", "bob")));
        assertTrue(a.equals(user("1", "ann")));
        assertEquals(a.hashCode(), user("1", "ann").hashCode());
        // A password set on one side only must break equality in both directions, so equals has to
        // compare nulls too.
        User withPassword = user("1", "ann");
        withPassword.setPassword("pw");
        assertFalse(a.equals(withPassword));
        assertFalse(withPassword.equals(a));
        assertFalse(a.equals(null));
        // A bean of another class is never equal, even when it is built from the same id text.
        assertFalse(a.equals(new KeyValueBean("1")));

        LogInfo one = new LogInfo();
        LogInfo two = new LogInfo();
        // Two fresh LogInfo beans are equal because all of their properties are null.
        assertTrue(one.equals(two));
        two.setEsnImei("100");
        assertFalse(one.equals(two));

        // Passing null as the value explicitly equals the one-argument constructor, which leaves
        // the value unset.
        assertTrue(new KeyValueBean("k", null).equals(new KeyValueBean("k")));
        assertFalse(new KeyValueBean("k", null).equals(new KeyValueBean("k", "v")));
    }

    @Test
    public void setCopiesPropertiesAndToStringListsGetters() {
        LogInfo source = new LogInfo();
        source.setEsnImei("100");
        source.setAction("ACT");
        LogInfo copy = new LogInfo();
        // set copies each property of the source, so the copy then equals the source.
        copy.set(source);
        assertTrue(copy.equals(source));

        ApplicationProfile profile = new ApplicationProfile();
        profile.setChannel("WEB");
        ApplicationProfile other = new ApplicationProfile();
        other.set(profile);
        assertEquals("WEB", other.getChannel());

        String text = user("7", "ann").toString();
        // Each getter gives a "Name: value" line ending in a newline, and unset properties print
        // as "null".
        assertTrue(text, text.contains("Login: ann\n") && text.contains("Id: 7\n") && text.contains("Password: null"));
        // toStringLine puts every property on one line, separated by " , ".
        assertTrue(new KeyValueBean("k", "v").toStringLine().contains("Key: k , "));
    }

    @Test
    public void idIsSetOnceAndCredentialsAreTrimmed() {
        // A blank id counts as unset, so the first setId succeeds, and any later change or
        // clearing throws.
        User user = new User(" ");
        user.setId("5");
        try {
            user.setId("6");
            fail();
        } catch (IllegalStateException expected) {
        }
        try {
            user.setId(null);
            fail("a user id can't be cleared");
        } catch (IllegalStateException expected) {
        }
        assertEquals("5", user.getId());

        // An empty anonymous subclass is enough to create an entity here.
        BaseEntity entity = new BaseEntity("1") {
        };
        try {
            entity.setId("2");
            fail();
        } catch (IllegalStateException expected) {
        }
        // Unlike User, a plain entity may clear its id and then take a new one.
        entity.setId(null);
        entity.setId("3");
        assertEquals("3", entity.getId());

        // Login and password setters trim their input.
        user.setLogin(" ann ");
        user.setPassword("  secret ");
        assertEquals("ann", user.getLogin());
        assertEquals("secret", user.getPassword());
    }

    @Test
    public void entityGroupKeysEntitiesById() {
        EntityGroup group = new EntityGroup();
        User ann = user("1", "ann");
        // add keys the entity by its id and returns the entity that had that id before, or null
        // when none did.
        assertNull(group.add(ann));
        // With an explicit key, the entity is stored under "other", so contains("2") is false.
        group.add("other", user("2", "bob"));
        Map more = new HashMap();
        more.put("ignored", user("3", "cy"));
        more.put("notAnEntity", "x");
        // putAll keys each entity by its own id rather than the map's key, and skips non-entity
        // values, which is why size is 3.
        group.putAll(more);

        assertEquals(3, group.size());
        assertSame(ann, group.getById("1"));
        assertTrue(group.contains("3"));
        assertFalse(group.contains("2"));
        assertEquals("bob", ((User) group.remove("other")).getLogin());
        // Replacing id "1" returns the earlier entity, ann.
        assertSame(ann, group.add(user("1", "new")));
        assertEquals(2, group.values().size());

        Map same = new HashMap();
        same.put("1", group.getById("1"));
        same.put("3", group.getById("3"));
        // Equality needs another EntityGroup with the same entries; a plain map with the same
        // entries is not equal.
        assertTrue(group.equals(new EntityGroup(same)));
        assertFalse(group.equals(same));
    }

    /**
     * Its getter returns the node itself, which exercises the recursion guard in formaToString.
     */
    public static class Node {
        private Node next;

        public Node getNext() {
            return next;
        }

        public String toString() {
            return BeanUtil.formaToString(this);
        }
    }

    @Test
    public void beanUtilTrimsValidatesAndStopsRecursion() {
        assertNull(BeanUtil.trimString(null));
        assertEquals("a", BeanUtil.trimString(" a "));
        try {
            // Whitespace alone counts as empty, and the message is "<name> can't be null or
            // empty".
            BeanUtil.validateNullOrEmpty("login", "  ");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("login can't be null or empty", e.getMessage());
        }
        BeanUtil.validateNullOrEmpty("login", "a");
        try {
            BeanUtil.validateNull("id", null);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("id can't be null", e.getMessage());
        }

        Node node = new Node();
        node.next = node;
        // A self-reference prints as a placeholder instead of recursing without end.
        assertTrue(node.toString().contains("Next: <recursive reference>"));
    }

    @Test
    public void collectionsSortSearchFilterAndDropNulls() {
        Comparator byLogin = new Comparator() {
            public int compare(Object a, Object b) {
                return ((User) a).getLogin().compareTo(((User) b).getLogin());
            }
        };
        List users = new ArrayList(Arrays.asList(user("1", "cy"), user("2", "ann"), user("3", "bob")));
        CollectionUtil.sort(users, byLogin);
        assertEquals("ann", ((User) users.get(0)).getLogin());
        // Sorted order is ann, bob, cy, so cy is found at index 2.
        assertEquals(2, CollectionUtil.binarySearch(users, user(null, "cy"), byLogin));
        // "bz" would be inserted at index 2, so the result is -(2) - 1 = -3.
        assertEquals(-3, CollectionUtil.binarySearch(users, user(null, "bz"), byLogin));

        // filter keeps only elements that compare equal to the key, and returns a read-only list.
        List filtered = CollectionUtil.filter(users, user(null, "bob"), byLogin);
        assertEquals(1, filtered.size());
        try {
            filtered.add(user("4", "dan"));
            fail("the filtered list is read-only");
        } catch (UnsupportedOperationException expected) {
        }

        Map data = new HashMap();
        data.put("a", "1");
        data.put("b", null);
        // removeEmptyData drops map entries whose value is null, and null elements from lists.
        CollectionUtil.removeEmptyData(data);
        assertEquals(Arrays.asList("a"), new ArrayList(data.keySet()));
        List list = new ArrayList(Arrays.asList(null, "x", null));
        CollectionUtil.removeEmptyData(list);
        assertEquals(Arrays.asList("x"), list);
    }
}
