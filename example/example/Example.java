/*
 * Loads a Spring context from a file-system path and uses three of its beans. It prints each value
 * read by the "colors" table DAO, then prints the message that the error-code resolver returns for
 * "101". It then fills a script template with values taken from a map. The context file decides
 * how each bean is built, so the output depends on that file.
 */
package example;

import java.util.HashMap;
import java.util.Map;

import org.springframework.context.ApplicationContext;

import com.selnonia.core.bean.KeyValueBean;
import com.selnonia.core.bean.User;
import com.selnonia.core.component.ApplicationContextLoader;
import com.selnonia.core.content.handler.ScriptsDynamicContentHandler;
import com.selnonia.core.persistence.dao.GenericTableDao;
import com.selnonia.core.persistence.dao.StoredProcedureErrorCodeResolver;

/**
 * The library's example: loads example-context.xml from the file system, as callers do, and uses
 * the beans it wires. Run from the project's root: mvn -q -B test-compile exec:java
 */
public class Example {

    public static void main(String[] args) {
        ApplicationContext context = ApplicationContextLoader.load("example/example-context.xml");

        // getValues returns untyped objects, and each one is cast to KeyValueBean to print its
        // value.
        for (Object color : ((GenericTableDao) context.getBean("colors")).getValues()) {
            System.out.println("Color: " + ((KeyValueBean) color).getValue());
        }
        StoredProcedureErrorCodeResolver resolver = (StoredProcedureErrorCodeResolver) context.getBean("errorCodeResolver");
        System.out.println("Error 101: " + resolver.getErrorMessage("101"));

        User user = new User("1");
        user.setLogin("ann");
        // The handler takes an untyped map keyed by the names that its tokens and rules refer to.
        Map data = new HashMap();
        data.put("user", user);
        data.put("plan", "Unlimited");
        ScriptsDynamicContentHandler scripts = (ScriptsDynamicContentHandler) context.getBean("scripts");
        // Per the handler test, a bracketed token with no data entry and no rule is left as
        // written.
        System.out.println(scripts.applyDynamicContent("Hello [customer], your [plan] plan renews in [days] days.", data));
    }
}
