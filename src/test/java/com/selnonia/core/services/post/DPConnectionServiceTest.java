/*
 * Runs DPConnectionService against the local CryptoService HTTP server, started once on a free
 * port. The service is wired with one HttpClient and one PostMethod per endpoint. The tests
 * round-trip text through encrypt, decrypt and migrate, and expect an unknown target or a 500
 * reply to throw. They also check that registerHttpsProtocol installs the configured Protocol. The
 * server and the service are static and shared by all tests, and the server's AES key exists only
 * while it runs, so ciphertext never carries over between runs.
 */
package com.selnonia.core.services.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.protocol.DefaultProtocolSocketFactory;
import org.apache.commons.httpclient.protocol.Protocol;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import cryptoservice.CryptoService;

/**
 * DPConnectionService against the crypto service stand-in under stubs/, on a free local port.
 */
public class DPConnectionServiceTest {

    private static HttpServer server;
    private static DPConnectionService service;

    @BeforeClass
    public static void startCryptoService() throws Exception {
        // Port 0 takes a free port, and a new random key is generated on each start.
        server = CryptoService.start(0);
        String base = "http://localhost:" + server.getAddress().getPort();
        service = new DPConnectionService();
        service.setHttpclientCrypto(new HttpClient());
        // The second argument of post picks one of these three methods, which are reused across
        // every call in the class.
        service.setPostMethodEncrypt(new PostMethod(base + "/encrypt"));
        service.setPostMethodDecrypt(new PostMethod(base + "/decrypt"));
        service.setPostMethodMigrate(new PostMethod(base + "/migrate"));
    }

    @AfterClass
    public static void stopCryptoService() {
        server.stop(0);
    }

    @Test
    public void encryptedTextDecryptsAndMigratesToTheSamePlainText() throws Exception {
        String card = service.post("4111111111111111", "/encrypt");
        // The upper-case and mixed-case targets show that target matching ignores case. Text with
        // non-ASCII characters must also survive the round trip through the server's UTF-8
        // replies.
        String pin = service.post("Zoë pays 5€", "/ENCRYPT");
        // Encrypted output must differ from its input.
        assertNotEquals("4111111111111111", card);
        assertEquals("4111111111111111", service.post(card, "/decrypt"));
        assertEquals("Zoë pays 5€", service.post(pin, "/Decrypt"));

        // /migrate decrypts and then encrypts again under a fresh random IV, so the output differs
        // from its input yet still decrypts to the same card number.
        String migrated = service.post(card, "/migrate");
        assertNotEquals(card, migrated);
        assertEquals("4111111111111111", service.post(migrated, "/decrypt"));
    }

    @Test
    public void unknownTargetsAndFailedRepliesThrow() throws Exception {
        try {
            // A target with no matching method is expected to fail with a message starting
            // "Invalid UrlTarget".
            service.post("x", "/sign");
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage().startsWith("Invalid UrlTarget"));
        }
        try {
            // A fixed Base64 literal cannot carry a valid GCM tag under a key made at server
            // start, so the server answers 500. post is expected to report that status code in its
            // message.
            service.post("bm90IG1hZGUgYnkgdGhlIHNlcnZpY2U=", "/decrypt");
            fail();
        } catch (Exception e) {
            assertEquals("Crypto service http response code is [500]", e.getMessage());
        }
        // A full round trip after both failures shows the shared client and methods are still
        // usable.
        assertEquals("still works", service.post(service.post("still works", "/encrypt"), "/decrypt"));
    }

    @Test
    public void registersTheGivenHttpsProtocol() {
        Protocol https = new Protocol("https", new DefaultProtocolSocketFactory(), 8443);
        // commons-httpclient keeps protocols in a static, process-wide registry, so the finally
        // block unregisters "https" to keep this socket factory and port 8443 from leaking into
        // other tests.
        service.setProtocolForHttpClient(https);
        service.registerHttpsProtocol();
        try {
            assertSame(https, Protocol.getProtocol("https"));
        } finally {
            Protocol.unregisterProtocol("https");
        }
    }
}
