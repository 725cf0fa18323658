/*
 * Declares an empty class with no fields or methods.
 */
package net.galrizo.common;

public class LoggingMessages {

}
