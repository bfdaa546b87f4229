package org.lorrerel.pollen.services.service;

import jakarta.enterprise.context.ApplicationScoped;

import org.lorrerel.pollen.persistence.entity.Choice;
import org.lorrerel.pollen.services.bean.PollenEntityRef;

/**
 * A poll's choices. Its body is the work of the polls issue.
 */
@ApplicationScoped
public class ChoiceService {

    public PollenEntityRef<Choice> addChoice(String pollId, Choice choice) {
        throw new UnsupportedOperationException();
    }
}
