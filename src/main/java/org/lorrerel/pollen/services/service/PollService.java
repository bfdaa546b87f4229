/*
 * Polls are stored and queried through Panache. Searches build a JPQL string over Poll, with
 * optional clauses that bind the connected user as :user, then sort and page it through
 * PaginationQueries. createPoll, clonePoll and editPoll all funnel into edit. edit reconciles the
 * poll's choices, its voter list tree and its members with the given beans, matching them by id.
 * Every poll keeps one main voter list, the one without a parent, as the root under which other
 * lists and unplaced members go. findPoll is the shared lookup that VoteService also uses.
 */
package org.lorrerel.pollen.services.service;

import io.quarkus.panache.common.Parameters;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.NotFoundException;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.lorrerel.pollen.persistence.entity.Choice;
import org.lorrerel.pollen.persistence.entity.Poll;
import org.lorrerel.pollen.persistence.entity.PollenUser;
import org.lorrerel.pollen.persistence.entity.VoterList;
import org.lorrerel.pollen.persistence.entity.VoterListMember;
import org.lorrerel.pollen.services.bean.PollBean;
import org.lorrerel.pollen.services.bean.PollSummaryBean;
import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.lorrerel.pollen.services.bean.PollenEntityRef;
import org.lorrerel.pollen.services.bean.VoterListBean;
import org.lorrerel.pollen.services.bean.VoterListMemberBean;
import org.lorrerel.pollen.services.service.security.SecurityService;
import org.nuiton.util.pagination.PaginationParameter;
import org.nuiton.util.pagination.PaginationResult;

/**
 * Polls: creation, search, edition and life.
 */
@ApplicationScoped
public class PollService {

    /**
     * Order keys a caller may name; createDate is the default.
     */
    private static final Set<String> SORT_KEYS = Set.of("title", "creatorName", "createDate", "closeDate");

    /**
     * The usage clauses refer to the poll as p and to the connected user as :user, so they only
     * fit the query that search builds.
     */
    private static final String CREATED = "p.creator = :user";

    /**
     * Matches a member of any voter list of the poll whose email equals one of the user's
     * registered addresses, validated or not.
     */
    private static final String INVITED = "exists (select m from VoterListMember m where m.voterList.poll = p"
            + " and m.email in (select a.emailAddress from PollenUserEmailAddress a where a.user = :user))";

    private static final String PARTICIPATED = "exists (select v from Vote v where v.poll = p and v.voter = :user)";

    @Inject
    SecurityService securityService;

    /**
     * A null id gives 404 without a query.
     */
    public static Poll findPoll(String pollId) {
        Poll poll = pollId == null ? null : Poll.<Poll>findById(pollId);
        if (poll == null) {
            throw new NotFoundException();
        }
        return poll;
    }

    /**
     * Every poll whose title holds the given one, whoever asks.
     */
    public PaginationResult<PollSummaryBean> searchPolls(PaginationParameter pagination, String title) {
        return search(pagination, title, null, null);
    }

    /**
     * The polls that the connected user created, is invited to or voted on.
     */
    public PaginationResult<PollSummaryBean> searchAllPolls(PaginationParameter pagination, String title, String filter) {
        // The parentheses keep the three alternatives together; without them the final or would
        // bind looser than the title condition's and, and would drop the title filter.
        return search(pagination, title, filter, "(" + CREATED + " or " + INVITED + " or " + PARTICIPATED + ")");
    }

    /**
     * The polls where a voter list member has one of the connected user's email addresses.
     */
    public PaginationResult<PollSummaryBean> searchInvitedPolls(PaginationParameter pagination, String title, String filter) {
        return search(pagination, title, filter, INVITED);
    }

    /**
     * Polls holding a vote whose voter is the connected user.
     */
    public PaginationResult<PollSummaryBean> searchParticipatedPolls(PaginationParameter pagination, String title, String filter) {
        return search(pagination, title, filter, PARTICIPATED);
    }

    /**
     * Polls whose creator is the connected user.
     */
    public PaginationResult<PollSummaryBean> searchCreatedPolls(PaginationParameter pagination, String title, String filter) {
        return search(pagination, title, filter, CREATED);
    }

    /**
     * The filter OPENED keeps the polls with no close date, CLOSED the others.
     */
    private PaginationResult<PollSummaryBean> search(PaginationParameter pagination, String title, String filter, String usage) {
        StringBuilder query = new StringBuilder("from Poll p where lower(p.title) like :title");
        // The match is case-insensitive and can fall anywhere in the title; a null title gives %%,
        // which keeps every poll with a title.
        Parameters parameters = Parameters.with("title", "%" + Objects.requireNonNullElse(title, "").toLowerCase() + "%");
        // The user parameter is bound only with a usage clause, since only those clauses name
        // :user; the anonymous search needs no connected user.
        if (usage != null) {
            query.append(" and ").append(usage);
            parameters.and("user", securityService.requireConnectedUser());
        }
        // Any other filter value, null included, adds no condition.
        if ("OPENED".equals(filter)) {
            query.append(" and p.closeDate is null");
        } else if ("CLOSED".equals(filter)) {
            query.append(" and p.closeDate is not null");
        }
        // Sorting defaults to createDate, with ties broken by id.
        return PaginationQueries.page(Poll.find(query.toString(), PaginationQueries.sort(pagination, "createDate", SORT_KEYS), parameters),
                pagination, PollService::toSummaryBean);
    }

    private static PollSummaryBean toSummaryBean(Poll poll) {
        PollSummaryBean bean = new PollSummaryBean();
        bean.setId(poll.id);
        bean.setTitle(poll.title);
        // The creator is null for a poll made with nobody connected, or one whose creator was
        // anonymized or reassigned away.
        bean.setCreatorId(poll.creator == null ? null : poll.creator.id);
        bean.setCreatorName(poll.creatorName);
        bean.setCreateDate(poll.createDate);
        bean.setCloseDate(poll.closeDate);
        return bean;
    }

    private static PollBean toBean(Poll poll) {
        PollBean bean = new PollBean();
        bean.setId(poll.id);
        bean.setTitle(poll.title);
        bean.setDescription(poll.description);
        bean.setCreatorId(poll.creator == null ? null : poll.creator.id);
        bean.setCreatorName(poll.creatorName);
        bean.setCreatorEmail(poll.creatorEmail);
        bean.setCreateDate(poll.createDate);
        bean.setCloseDate(poll.closeDate);
        // A new list, so changing the bean's list leaves the entity's collection alone; its
        // elements are the same Choice entities.
        bean.setChoices(new ArrayList<>(poll.choices));
        return bean;
    }

    public PollBean getPoll(String pollId) {
        return toBean(findPoll(pollId));
    }

    /**
     * Creates the poll, with the connected user as creator when there is one, and its main voter
     * list; the given lists and members are added to it as in an edit.
     */
    @Transactional
    public PollenEntityRef<Poll> createPoll(PollBean pollBean, List<VoterListBean> voterLists, List<VoterListMemberBean> voterListMembers) {
        Poll poll = new Poll();
        // Null when nobody is connected; the poll then has no creator.
        poll.creator = securityService.getConnectedUser();
        poll.createDate = Instant.now();
        VoterList mainList = new VoterList();
        mainList.poll = poll;
        // The main list must exist before edit, which looks up the list without a parent and
        // throws when there is none.
        poll.voterLists.add(mainList);
        // edit validates the title and fills in the fields, so a poll without a title fails before
        // anything is persisted.
        edit(poll, pollBean, voterLists, voterListMembers);
        // Named after edit, because edit is what sets the title.
        mainList.name = poll.title;
        poll.persist();
        return PollenEntityRef.of(poll.id);
    }

    /**
     * A new poll with the poll's choices, voter lists and members; the members get new vote
     * tokens and are not invited yet.
     */
    @Transactional
    public PollenEntityRef<Poll> clonePoll(String pollId) {
        Poll poll = findPoll(pollId);
        List<VoterListBean> voterLists = new ArrayList<>();
        List<VoterListMemberBean> members = new ArrayList<>();
        for (VoterList list : poll.voterLists) {
            // The main list is not sent as a list; its members get a null list id and so land in
            // the new poll's main list.
            String listId = list.parent == null ? null : list.id;
            if (listId != null) {
                VoterListBean listBean = new VoterListBean();
                listBean.setId(listId);
                listBean.setName(list.name);
                // A list directly under the main list gets a null parent id, and so goes under the
                // new main list.
                listBean.setParentId(list.parent.parent == null ? null : list.parent.id);
                voterLists.add(listBean);
            }
            for (VoterListMember member : list.members) {
                VoterListMemberBean memberBean = new VoterListMemberBean();
                memberBean.setName(member.name);
                memberBean.setEmail(member.email);
                // Old list ids become keys for the new lists: in edit, an id matching none of the
                // new poll's lists creates a list recorded under that id, so these members and
                // parent ids reach the copies.
                memberBean.setVoterListId(listId);
                members.add(memberBean);
            }
        }
        // The new poll has no choices yet, so every choice of toBean's copy is created afresh with
        // the same name and description.
        return createPoll(toBean(poll), voterLists, members);
    }

    @Transactional
    public PollenEntityRef<Poll> editPoll(String pollId, PollBean pollBean, List<VoterListBean> voterLists, List<VoterListMemberBean> voterListMembers) {
        // Checked before the lookup, so a missing bean gives 400 even for an unknown poll.
        if (pollBean == null) {
            throw new BadRequestException("No poll");
        }
        Poll poll = findPoll(pollId);
        edit(poll, pollBean, voterLists, voterListMembers);
        return PollenEntityRef.of(poll.id);
    }

    /**
     * Sets the poll's fields and choices as the bean gives them: a choice with the id of one of
     * the poll's is that choice, one without is new, and the poll's choices not given are
     * removed. Voter lists and members with the id of one of the poll's are updated, the others
     * added; a list without parent id goes under the main list, a member without list id in it.
     */
    private static void edit(Poll poll, PollBean pollBean, List<VoterListBean> voterLists, List<VoterListMemberBean> voterListMembers) {
        if (pollBean == null || pollBean.getTitle() == null || pollBean.getTitle().isBlank()) {
            throw new BadRequestException("A poll needs a title");
        }
        poll.title = pollBean.getTitle();
        poll.description = pollBean.getDescription();
        poll.creatorName = pollBean.getCreatorName();
        poll.creatorEmail = pollBean.getCreatorEmail();
        // A null choice list leaves the choices untouched; an empty one removes them all.
        if (pollBean.getChoices() != null) {
            // Indexed by id before clearing, so the choices kept can be found and put back.
            Map<String, Choice> choices = poll.choices.stream().collect(Collectors.toMap(choice -> choice.id, choice -> choice));
            poll.choices.clear();
            for (Choice given : pollBean.getChoices()) {
                // An id that belongs to no choice of this poll, null included, gives a new choice.
                Choice choice = choices.get(given.id);
                if (choice == null) {
                    // New choices come from ChoiceService.newChoice with the poll.
                    choice = ChoiceService.newChoice(poll);
                } else {
                    // Positions follow the given order from 0: keeping choices b then a gives b
                    // position 0 and a position 1.
                    choice.position = poll.choices.size();
                    poll.choices.add(choice);
                }
                choice.name = given.name;
                choice.description = given.description;
            }
        }

        // The root list that unplaced lists and members attach to; it always exists, since
        // createPoll adds it first.
        VoterList mainList = poll.voterLists.stream().filter(list -> list.parent == null).findFirst().orElseThrow();
        Map<String, VoterList> lists = new HashMap<>();
        // Includes lists with an unpersisted id, so lookups use the same map for old and new
        // lists.
        poll.voterLists.forEach(list -> lists.put(list.id, list));
        List<VoterList> givenLists = new ArrayList<>();
        // A null list of lists changes no list.
        for (VoterListBean listBean : Objects.requireNonNullElse(voterLists, List.<VoterListBean>of())) {
            VoterList list = lists.get(listBean.getId());
            if (list == null) {
                list = new VoterList();
                list.poll = poll;
                poll.voterLists.add(list);
                // A new list is recorded under its given id, so later list beans and members can
                // refer to it in the same call.
                if (listBean.getId() != null) {
                    lists.put(listBean.getId(), list);
                }
            }
            list.name = listBean.getName();
            givenLists.add(list);
        }
        // Parents are resolved only after every given list exists, so a list may name a parent
        // that appears later in the input; givenLists and voterLists share indexes.
        for (int i = 0; i < givenLists.size(); i++) {
            VoterList list = givenLists.get(i);
            // The main list keeps no parent even when it is among the given lists, so it stays the
            // root.
            if (list != mainList) {
                list.parent = findList(lists, voterLists.get(i).getParentId(), mainList);
            }
        }

        Map<String, VoterListMember> members = new HashMap<>();
        // Members of every list of the poll, so a member is matched by id whichever list holds it.
        poll.voterLists.forEach(list -> list.members.forEach(member -> members.put(member.id, member)));
        for (VoterListMemberBean memberBean : Objects.requireNonNullElse(voterListMembers, List.<VoterListMemberBean>of())) {
            VoterListMember member = members.get(memberBean.getId());
            // A member already known keeps its list; only new members are placed by their list id.
            if (member == null) {
                member = new VoterListMember();
                // A null list id puts the member in the main list; an id that resolves to no list
                // gives 400.
                member.voterList = findList(lists, memberBean.getVoterListId(), mainList);
                member.voterList.members.add(member);
            }
            member.name = memberBean.getName();
            member.email = memberBean.getEmail();
        }
    }

    private static VoterList findList(Map<String, VoterList> lists, String listId, VoterList mainList) {
        VoterList list = listId == null ? mainList : lists.get(listId);
        if (list == null) {
            throw new BadRequestException("Unknown voter list: " + listId);
        }
        return list;
    }

    @Transactional
    public void deletePoll(String pollId) {
        findPoll(pollId).delete();
    }

    @Transactional
    public void reopenPoll(String pollId) {
        // With the close date cleared, votes are accepted again and the OPENED filter matches the
        // poll.
        findPoll(pollId).closeDate = null;
    }

    @Transactional
    public Instant closePoll(String pollId) {
        Poll poll = findPoll(pollId);
        // The same millisecond-truncated instant is stored and returned.
        poll.closeDate = Instant.now().truncatedTo(ChronoUnit.MILLIS);
        return poll.closeDate;
    }

    /**
     * The addresses of the poll's members that are not valid email addresses.
     */
    public Set<String> getInvalidEmails(PollenEntityId<Poll> pollId) {
        // Members with no email are skipped, and an invalid address found in several lists appears
        // once.
        return findPoll(pollId.getEntityId()).voterLists.stream().flatMap(list -> list.members.stream())
                .map(member -> member.email).filter(email -> email != null && !VoterListService.isValidEmail(email))
                .collect(Collectors.toSet());
    }

    @Transactional
    public PollBean assignPollToConnectedUser(String pollId) {
        Poll poll = findPoll(pollId);
        PollenUser user = securityService.requireConnectedUser();
        poll.creator = user;
        // The creator email is left as it was.
        poll.creatorName = user.name;
        return toBean(poll);
    }
}
