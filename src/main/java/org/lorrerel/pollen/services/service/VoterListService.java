/*
 * Looks up a poll's voter lists by poll id and list id, and mails vote invitations to list
 * members. Every lookup goes through findList, which turns a missing row into NotFoundException,
 * so a wrong poll or list id is answered 404. The two public invitation methods each run in one
 * transaction, so the invitationSent flags set while mailing are saved with the loaded members. A
 * list is invited recursively, its own members first and then each sublist, and the number of
 * mails sent is added up. A member already invited is skipped unless resend is true, and a member
 * whose address fails EMAIL is always skipped.
 */
package org.lorrerel.pollen.services.service;

import io.quarkus.mailer.Mail;
import io.quarkus.mailer.Mailer;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import jakarta.ws.rs.NotFoundException;

import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.lorrerel.pollen.persistence.entity.Poll;
import org.lorrerel.pollen.persistence.entity.VoterList;
import org.lorrerel.pollen.persistence.entity.VoterListMember;

/**
 * A poll's voter lists and the invitations mailed to their members.
 */
@ApplicationScoped
public class VoterListService {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    @Inject
    Mailer mailer;

    @ConfigProperty(name = "pollen.url")
    String url;

    /**
     * Null is refused before matching, since Pattern.matcher throws on null.
     */
    static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public Set<VoterListMember> getVoterListMembers(String pollId, String voterListId) {
        return getVoterList(pollId, voterListId).members;
    }

    public List<VoterList> getVoterSublists(String pollId, String voterListId) {
        return getVoterList(pollId, voterListId).sublists;
    }

    public VoterList getMainVoterList(String pollId) {
        // The main list is the poll's list with no parent; if several match, firstResult keeps
        // only one.
        return findList("poll.id = ?1 and parent is null", pollId);
    }

    public VoterList getVoterList(String pollId, String voterListId) {
        // The list must belong to the poll named in the path: a list id from another poll gives
        // 404 even though the list exists.
        return findList("poll.id = ?1 and id = ?2", pollId, voterListId);
    }

    private static VoterList findList(String query, Object... parameters) {
        VoterList list = VoterList.find(query, parameters).firstResult();
        if (list == null) {
            throw new NotFoundException();
        }
        return list;
    }

    /**
     * Mails the member an invitation, unless one was sent before and resend is not true; answers
     * whether it was sent.
     */
    @Transactional
    public Boolean sendInvitationMember(String pollId, String voterListId, String memberId, Boolean resend) {
        // Only this list's direct members are searched, so the id of a member of one of its
        // sublists gives 404 here.
        VoterListMember member = getVoterList(pollId, voterListId).members.stream()
                .filter(listMember -> listMember.id.equals(memberId)).findFirst().orElseThrow(NotFoundException::new);
        // A null resend counts as false.
        return invite(member, Boolean.TRUE.equals(resend));
    }

    /**
     * Invites the members of the list and of its sublists; answers how many were sent.
     */
    @Transactional
    public Integer sendInvitationVoterList(String pollId, String voterListId, Boolean resend) {
        return invite(getVoterList(pollId, voterListId), Boolean.TRUE.equals(resend));
    }

    /**
     * Depth first over the tree. For example, a main list with one valid member, whose sublist
     * Team has one valid member and whose sublist Sub has one more, answers 3.
     */
    private int invite(VoterList list, boolean resend) {
        int sent = 0;
        for (VoterListMember member : list.members) {
            sent += invite(member, resend) ? 1 : 0;
        }
        for (VoterList sublist : list.sublists) {
            sent += invite(sublist, resend);
        }
        return sent;
    }

    /**
     * A member without a valid address gets no mail.
     */
    private boolean invite(VoterListMember member, boolean resend) {
        // && binds tighter than ||, so a member is skipped when invited before without resend, and
        // also whenever the address is invalid, even with resend.
        if (member.invitationSent && !resend || !isValidEmail(member.email)) {
            return false;
        }
        Poll poll = member.voterList.poll;
        mailer.send(Mail.withText(member.email, "Pollen: you are invited to vote on " + poll.title,
                "Vote on " + url + "/v2/polls/" + poll.id + " with your vote token: " + member.voteToken));
        // The flag is set only after send returns, so a failing send leaves the member marked as
        // not invited.
        member.invitationSent = true;
        return true;
    }
}
