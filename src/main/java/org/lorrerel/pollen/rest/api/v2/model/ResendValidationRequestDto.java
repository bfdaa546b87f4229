package org.lorrerel.pollen.rest.api.v2.model;

/**
 * The body of a validation resend; the address is named by the path.
 */
public class ResendValidationRequestDto {

}
