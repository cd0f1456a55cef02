/*
 * Stand-in for the crypto service that DPConnectionService posts to, an outside server that can't
 * be had here. An HTTP server on localhost that answers POST /encrypt with the body encrypted
 * (AES-GCM under a key made at start, as Base64 text), /decrypt with the plain text of a body that
 * /encrypt made, and /migrate with such a body encrypted anew; a body it cannot decrypt gets
 * HTTP 500. Not part of the library's jar.
 *
 * Run by hand: java -cp target/test-classes -Dcrypto.port=8099 cryptoservice.CryptoService
 */
package cryptoservice;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class CryptoService {

    private static final int IV_LENGTH = 12;

    private static final int TAG_BITS = 128;

    private final SecretKey key;

    private final SecureRandom random = new SecureRandom();

    private CryptoService() throws GeneralSecurityException {
        key = KeyGenerator.getInstance("AES").generateKey();
    }

    /** Starts the service on localhost; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException, GeneralSecurityException {
        CryptoService service = new CryptoService();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", service::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Integer.getInteger("crypto.port", 8099));
        System.out.println("Crypto service on http://localhost:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        int status = 200;
        try {
            if (path.equals("/encrypt")) {
                reply = encrypt(body);
            } else if (path.equals("/decrypt")) {
                reply = decrypt(body);
            } else if (path.equals("/migrate")) {
                reply = encrypt(decrypt(body));
            } else {
                status = 404;
                reply = new byte[0];
            }
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            status = 500;
            reply = ("Cannot decrypt: " + e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private byte[] encrypt(byte[] plain) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
        byte[] sealed = cipher.doFinal(plain);
        return Base64.getEncoder().encode(ByteBuffer.allocate(IV_LENGTH + sealed.length).put(iv).put(sealed).array());
    }

    private byte[] decrypt(byte[] text) throws GeneralSecurityException {
        byte[] data = Base64.getDecoder().decode(text);
        if (data.length < IV_LENGTH + TAG_BITS / 8) {
            throw new GeneralSecurityException("too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
        return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
    }
}
