/*
 * Pins down the exception formats. The runtime exception nests its cause in the message and writes
 * no output of its own. The stored-procedure exception keeps an error code and a context map. The
 * checked exception's text shows its code and any context. ExceptionUtil renders stack traces as
 * text or HTML.
 */
package com.selnonia.core.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.selnonia.core.persistence.dao.exception.StoredProcedureRuntimeException;

public class ExceptionsTest {

    @Test
    public void runtimeExceptionNestsItsCause() {
        IOException cause = new IOException("disk full");
        SelnoniaRuntimeException e = new SelnoniaRuntimeException("E1", "Load failed", cause);
        // The message appends "; nested exception is " and then the cause's toString.
        assertEquals("Load failed; nested exception is java.io.IOException: disk full", e.getMessage());
        assertSame(cause, e.getCause());
        // System.err is swapped for a buffer so the check at the end can prove that toString
        // writes nothing there; the finally block restores it.
        PrintStream err = System.err;
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        System.setErr(new PrintStream(written));
        try {
            assertEquals("SelnoniaRuntimeException E1: Load failed\nnested exception disk full\n", e.toString());
        } finally {
            System.setErr(err);
        }
        assertEquals("", written.toString());

        SelnoniaRuntimeException plain = new SelnoniaRuntimeException("Load failed");
        assertEquals("Load failed", plain.getMessage());
        assertNull(plain.getCause());
        // Without a cause, toString ends with the no-cause text.
        assertTrue(plain.toString().endsWith("(no inner cause exception available)\n"));
    }

    @Test
    public void storedProcedureExceptionKeepsItsContext() {
        Object input = new Object();
        Map inParams = new HashMap();
        inParams.put("p_esn", "100");
        StoredProcedureRuntimeException e = new StoredProcedureRuntimeException(
                StoredProcedureRuntimeException.STORED_PROCEDURE_UNSUCCESSFUL_ERROR, "failed", input, inParams);
        // STORED_PROCEDURE_UNSUCCESSFUL_ERROR is 200, and the constructor files the input object
        // under "inputObject" and the parameter map under "inParams".
        assertEquals(200, e.getErrorCode());
        assertSame(input, e.getExceptionContext().get("inputObject"));
        assertSame(inParams, e.getExceptionContext().get("inParams"));
        assertTrue(e.toString().startsWith("ErrorCode=200\nErrorMessage=failed\n*** ExceptionContext ***\n"));

        StoredProcedureRuntimeException bare = new StoredProcedureRuntimeException(201);
        // With only a code, the message prints as null and there is no context section.
        assertEquals("ErrorCode=201\nErrorMessage=null\n", bare.toString());
        bare.addToExceptionContext("key", "value");
        assertEquals("value", bare.getExceptionContext().get("key"));
    }

    @Test
    public void checkedExceptionCodeAndText() {
        SelnoniaException e = new SelnoniaException(5, "m") {
        };
        // setCode replaces the code 5 passed to the constructor.
        e.setCode(7);
        assertEquals(7, e.getErrorCode());
        assertEquals("\nErrorCode=7\n", e.toString());
        e.setExceptionContext(new ExceptionContext());
        // An empty context is appended after its header as "{}".
        assertEquals("\nErrorCode=7\n\n*** ExceptionContext ***{}\n", e.toString());
    }

    @Test
    public void stackTraceAsTextAndHtml() {
        String trace = ExceptionUtil.getStackTrace(new IllegalStateException("broken"));
        assertTrue(trace.startsWith("java.lang.IllegalStateException: broken"));
        assertTrue(trace.contains("at com.selnonia.core.exception.ExceptionsTest"));
        // Each "\n" becomes "<br/>", while "\r" is kept as it is; null gives an empty string.
        assertEquals("a<br/>b\r<br/>", ExceptionUtil.formatForHTML("a\nb\r\n"));
        assertEquals("", ExceptionUtil.formatForHTML(null));
    }
}
