package org.lorrerel.pollen.rest.api.v2.model;

/**
 * An edit carries what a creation does; the poll's id says which poll it changes.
 */
public class PollEditRequestDto extends PollRequestDto {

}
