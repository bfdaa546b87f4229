/*
 * Creates, edits, deletes and pages a poll's comments, each write inside a transaction. addComment
 * and getComments resolve the poll through PollService.findPoll. updateComment and deleteComment
 * go through findComment, which matches the comment id together with the poll id, so a comment id
 * paired with the wrong poll id gives 404. Add and update share the blank-text check in checkText.
 * The connected user from SecurityService is read only when adding.
 */
package org.lorrerel.pollen.services.service;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.NotFoundException;

import java.time.Instant;
import java.util.Set;
import java.util.function.Function;

import org.lorrerel.pollen.persistence.entity.Comment;
import org.lorrerel.pollen.persistence.entity.PollenUser;
import org.lorrerel.pollen.services.service.security.SecurityService;
import org.nuiton.util.pagination.PaginationParameter;
import org.nuiton.util.pagination.PaginationResult;

/**
 * The comments posted on a poll.
 */
@ApplicationScoped
public class CommentService {

    /**
     * Sort names handed to PaginationQueries.sort, alongside postDate as the default.
     */
    private static final Set<String> SORT_KEYS = Set.of("postDate", "authorName");

    @Inject
    SecurityService securityService;

    /**
     * Stores the comment; the connected user, when there is one, is its author.
     */
    @Transactional
    public Comment addComment(String pollId, String authorName, String text) {
        Comment comment = new Comment();
        comment.poll = PollService.findPoll(pollId);
        // May be null when nobody is connected; the comment is then stored without an author.
        PollenUser author = securityService.getConnectedUser();
        comment.author = author;
        // A given name wins. Only a null name with a connected user takes the user's name, while
        // an empty string stays empty.
        comment.authorName = authorName == null && author != null ? author.name : authorName;
        // Blank text, e.g. three spaces, raises 400 before persist, so nothing is stored.
        comment.text = checkText(text);
        // Server time, so any post date the client might send plays no part.
        comment.postDate = Instant.now();
        comment.persist();
        return comment;
    }

    private static String checkText(String text) {
        // isBlank treats whitespace-only text like a missing text.
        if (text == null || text.isBlank()) {
            throw new BadRequestException("A comment needs a text");
        }
        return text;
    }

    @Transactional
    public Comment updateComment(String pollId, String commentId, String text) {
        // Only the text changes; the author, author name and post date stay as first stored.
        Comment comment = findComment(pollId, commentId);
        comment.text = checkText(text);
        return comment;
    }

    @Transactional
    public void deleteComment(String pollId, String commentId) {
        findComment(pollId, commentId).delete();
    }

    private static Comment findComment(String pollId, String commentId) {
        // Matching on both ids ties the comment to the poll named in the path.
        Comment comment = Comment.find("id = ?1 and poll.id = ?2", commentId, pollId).firstResult();
        if (comment == null) {
            // A plain 404 with no message, raised both for an unknown comment id and for a comment
            // of another poll.
            throw new NotFoundException();
        }
        return comment;
    }

    /**
     * The poll's comments, ordered by post date unless the pagination names authorName.
     */
    public PaginationResult<Comment> getComments(String pollId, PaginationParameter pagination) {
        // The result is discarded; the call makes the poll lookup run before the comment query.
        PollService.findPoll(pollId);
        // Panache's field-name shorthand matches poll.id to pollId. Function.identity() keeps the
        // Comment entities themselves as the page elements.
        return PaginationQueries.page(Comment.find("poll.id", PaginationQueries.sort(pagination, "postDate", SORT_KEYS), pollId),
                pagination, Function.identity());
    }
}
