/*
 * Tests ConfigurableHttpInvokerProxyFactoryBean, which is configured only through a Properties
 * object holding a service URL and an interface name. One test exports a Greeter with
 * SimpleHttpInvokerServiceExporter on the JDK HTTP server and calls it through the factory's
 * proxy. The other expects a class name that cannot be loaded to fail during afterPropertiesSet
 * with an IllegalStateException.
 */
package com.selnonia.core.remoting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Properties;

import org.junit.Test;
import org.springframework.remoting.httpinvoker.SimpleHttpInvokerServiceExporter;

import com.sun.net.httpserver.HttpServer;

public class ConfigurableHttpInvokerProxyFactoryBeanTest {

    public interface Greeter {
        String greet(String name);
    }

    /**
     * Calls afterPropertiesSet itself, so configuration errors surface here, before getObject is
     * reached.
     */
    private static ConfigurableHttpInvokerProxyFactoryBean factory(String url, String className) {
        Properties properties = new Properties();
        properties.setProperty(ConfigurableHttpInvokerProxyFactoryBean.URL, url);
        properties.setProperty(ConfigurableHttpInvokerProxyFactoryBean.SERVICE_CLASS_NAME, className);
        ConfigurableHttpInvokerProxyFactoryBean factory = new ConfigurableHttpInvokerProxyFactoryBean(properties);
        factory.afterPropertiesSet();
        return factory;
    }

    @Test
    public void proxyCallsTheRemoteService() throws Exception {
        SimpleHttpInvokerServiceExporter exporter = new SimpleHttpInvokerServiceExporter();
        exporter.setServiceInterface(Greeter.class);
        // Appends the serving thread's name, so the test can tell the call ran in a server handler
        // thread rather than on the caller's thread.
        exporter.setService((Greeter) name -> "Hello " + name + " from " + Thread.currentThread().getName());
        exporter.afterPropertiesSet();
        // Port 0 takes a free port on the loopback address, and a backlog of 0 leaves the queue
        // length to the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/greeter", exporter);
        server.start();
        try {
            // Uses the port the server actually bound, not the 0 it was asked for.
            String url = "http://localhost:" + server.getAddress().getPort() + "/greeter";
            Greeter greeter = (Greeter) factory(url, Greeter.class.getName()).getObject();
            String answer = greeter.greet("Ann");
            // The answer doubles as the failure message. It must start with the greeting and must
            // not end with the caller's own thread name.
            assertTrue(answer, answer.startsWith("Hello Ann from ") && !answer.endsWith(Thread.currentThread().getName()));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void unknownServiceClassIsRefused() {
        try {
            factory("http://localhost:1/none", "com.example.Missing");
            fail();
        } catch (IllegalStateException e) {
            // Compares the exact text, in which the URL follows "URL" with no separator, so any
            // change to that message's wording breaks this test.
            assertEquals("Can't initialize ConfigurableHttpInvokerProxyFactoryBean. URLhttp://localhost:1/none, class=com.example.Missing",
                    e.getMessage());
        }
    }
}
