/*
 * Adds a choice to a poll inside one transaction. addChoice looks the poll up through
 * PollService.findPoll, appends a fresh Choice through newChoice and copies the given choice's
 * name and description onto it.
 */
package org.lorrerel.pollen.services.service;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.transaction.Transactional;

import org.lorrerel.pollen.persistence.entity.Choice;
import org.lorrerel.pollen.persistence.entity.Poll;
import org.lorrerel.pollen.services.bean.PollenEntityRef;

/**
 * A poll's choices.
 */
@ApplicationScoped
public class ChoiceService {

    /**
     * Adds a choice with the given one's name and description at the end of the poll's choices.
     */
    @Transactional
    public PollenEntityRef<Choice> addChoice(String pollId, Choice choice) {
        // Only the name and description come from the argument; its id, poll and position are
        // ignored.
        Choice added = newChoice(PollService.findPoll(pollId));
        added.name = choice.name;
        added.description = choice.description;
        return PollenEntityRef.of(added.id);
    }

    /**
     * Links the new choice both ways, to the poll and into poll.choices. Its position is the list
     * size taken before adding, e.g. a poll already holding 3 choices gives the new one position
     * 3.
     */
    static Choice newChoice(Poll poll) {
        Choice choice = new Choice();
        choice.poll = poll;
        choice.position = poll.choices.size();
        poll.choices.add(choice);
        return choice;
    }
}
