/*
 * Declares an empty class with no fields or methods.
 */
package com.selnonia.core.services.transaction;

public class ArrayStoredProcedureTxHandler {
}
