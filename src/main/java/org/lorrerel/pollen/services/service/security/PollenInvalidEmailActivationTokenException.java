/*
 * Unchecked exception with only the implicit no-argument constructor, so it carries no message.
 */
package org.lorrerel.pollen.services.service.security;

@SuppressWarnings("serial")
public class PollenInvalidEmailActivationTokenException extends RuntimeException {

    private static final long serialVersionUID = 1L;

}
